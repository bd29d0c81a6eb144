/*
 * Receives the result of loading stream qualities for one video of an episode, then either lets
 * the user pick a quality or plays at once. With the flag set, it builds a themed, cancelable
 * dialog listing each quality, whose clicks go to StreamClickListener. With the flag clear, it
 * streams the first entry through the host.
 */
package app.vallevo.callbacks;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.ads.click.StreamClickListener;

import com.pritania.R;

import episodes.EpisodeItem;
import episodes.MediaSource;
import extractor.MediaQualityLoader;
import logging.Logger;

import java.util.ArrayList;

public class QualitySelectionHandler implements MediaQualityLoader.QualityCallback {

    public final EpisodeItem source;
    public final int index;
    public final DownloadHandler.EpisodeRewardCallback host;

    public QualitySelectionHandler(DownloadHandler.EpisodeRewardCallback host, EpisodeItem episodeItem, int i) {
        this.host = host;
        this.source = episodeItem;
        this.index = i;
    }

    @Override
    public void onQualitiesLoaded(ArrayList<streams.EpisodeItem> arrayList, boolean z) {
        // The flag z chooses between asking the user and playing at once. A null list is checked
        // only on the asking path, where it shows a short toast instead of the dialog.
        if (z) {
            if (arrayList != null) {
                CharSequence[] strArr = new CharSequence[arrayList.size()];
                for (int i = 0; i < arrayList.size(); i++) {
                    strArr[i] = arrayList.get(i).quality;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(this.host.handler.context, R.style.MyAlertDialogTheme);
                builder.setTitle(host.handler.context.getString(R.string.select_qualities));
                builder.setCancelable(true);
                builder.setItems(strArr, new StreamClickListener(this, this.source, arrayList, this.index));
                builder.show();
                return;
            }
            Toast.makeText(this.host.handler.context, "NULL", Toast.LENGTH_SHORT).show();
            return;
        }
        // Expects a non-null, non-empty list on this path: the first entry's URL is played with
        // the video at index, then logged.
        this.host.playStream(this.source, this.index, arrayList.get(0).url, (MediaSource) this.source.getVideos().get(this.index));
        Logger.log("URL IS :%s", arrayList.get(0).url);
    }

    @Override
    public void onError() {
        Toast.makeText(this.host.handler.context, "Error", Toast.LENGTH_SHORT).show();
    }
}
