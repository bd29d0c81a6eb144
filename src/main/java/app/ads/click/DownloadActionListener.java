/*
 * Click handler for one download option in a dialog. It takes the stream at index, passes its url,
 * the episode and the adapter's current media to one of three DownloadUtils routines, and then
 * hides the dialog. Context and current media are read through the owner chain when the click
 * happens, not when the listener is built.
 */
package app.ads.click;

import android.app.Dialog;
import android.view.View;

import downloads.DownloadUtils;
import episodes.EpisodeItem;

import java.util.ArrayList;

public final class DownloadActionListener implements View.OnClickListener {
/**
 * 0 downloads with the default route, 1 with an external app and 2 with the browser; any other
 * value starts nothing and leaves the dialog open.
 */
public  final int kind;
    public  final EpisodeDownloadAdapter.EpisodeViewHolder.QualityListener owner;
    public  final ArrayList items;
    public  final  int index;
    public  final EpisodeItem source;
    public  final Dialog dialog;



    @Override
    public final void onClick(View v) {
        switch (kind){
            case 0:
                // The element at index must be a streams.EpisodeItem. A wrong type or an
                // out-of-range index throws before hide() runs, so the dialog stays on screen.
                DownloadUtils.downloadWithDefault(owner.this$1.this$0.context, ((streams.EpisodeItem)items.get(index)).url, source
                        , owner.this$1.this$0.currentMedia    );
                dialog.hide();

                break;
            case 1:
                DownloadUtils.downloadWithExternal(owner.this$1.this$0.context, ((streams.EpisodeItem)items.get(index)).url, source
                        , owner.this$1.this$0.currentMedia    );
                dialog.hide();

                break;
            case 2:
                DownloadUtils.downloadWithBrowser(owner.this$1.this$0.context, ((streams.EpisodeItem)items.get(index)).url, source
                        , owner.this$1.this$0.currentMedia    );
                dialog.hide();

                break;


        }

    }
    public DownloadActionListener(EpisodeDownloadAdapter.EpisodeViewHolder.QualityListener listener, ArrayList arrayList, int position, EpisodeItem episodeItem, Dialog dialog1, int type){
        this.kind = type;
        this.owner = listener;
        this.items = arrayList;
        this.index = position;
        this.source = episodeItem;
        this.dialog = dialog1;
    }



}
