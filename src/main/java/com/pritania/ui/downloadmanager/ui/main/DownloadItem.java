/*
 * Wraps one DownloadInfo for a downloads row; the info is fixed at construction.
 */
package com.pritania.ui.downloadmanager.ui.main;

import com.pritania.ui.downloadmanager.core.model.data.entity.DownloadInfo;

/**
 * A row of the downloads list: the download it shows.
 */
public class DownloadItem {
    public final DownloadInfo info;

    public DownloadItem(DownloadInfo info) {
        this.info = info;
    }
}
