/*
 * start binds the engine and its shared download list once. Later calls keep both, even with
 * another context, and the ViewModel holds them across recreations of its screen.
 */
package com.pritania.ui.downloadmanager.ui.main;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.pritania.ui.downloadmanager.core.DownloadEngine;
import com.pritania.ui.downloadmanager.core.model.data.entity.DownloadInfo;

import java.util.List;

/**
 * The downloads page's state: the download engine and the list of downloads.
 */
public class DownloadsViewModel extends ViewModel {
    public DownloadEngine engine;
    public LiveData<List<DownloadInfo>> downloads;

    /** Joins the download engine of the context's app, once. */
    public void start(Context context) {
        if (engine == null) {
            engine = DownloadEngine.getInstance(context);
            downloads = engine.observeDownloads();
        }
    }
}
