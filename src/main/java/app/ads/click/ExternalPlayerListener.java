/*
 * Click handler that hands one selected stream url to an external video player app through an
 * explicit VIEW intent. The intent carries the title, the poster and the user agent from settings
 * as headers. Kinds 0 and 1 build the same intent and differ only in the target package. If that
 * package is not installed, startActivity throws ActivityNotFoundException and the handler opens
 * the store page for the same package instead. The dialog is hidden only after a successful
 * launch.
 */
package app.ads.click;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.pritania.data.local.entity.History;
import com.pritania.ui.animes.AnimeMovieHolder;

import streams.EpisodeItem;

import java.util.ArrayList;

public final class ExternalPlayerListener implements View.OnClickListener {
    /**
     * 0 targets the first player package and 1 the second; any other value makes a click do
     * nothing.
     */
    public  final int kind;
      public  final AnimeMovieHolder owner;
    public  final ArrayList items;
    public  final int index;
    public  final History history;
    public  final Dialog dialog;
    @Override
    public final void onClick(View v) {
        switch (kind){
            case 0: {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setDataAndType(Uri.parse(((EpisodeItem)items.get(index)).url), "video/*");
                intent.setPackage("org.videolan.vlc");
                intent.putExtra("title", history.getTitle());
                intent.putExtra("poster", history.getPoster());
                Bundle bundle = new Bundle();
                // The user agent is read when the click happens, so a settings change made after
                // the dialog opened still applies.
                bundle.putString("User-Agent", owner.binder.outer.settingsManager.getSettings().getUserAgent());
                // The same header bundle is sent under two keys, the platform HTTP_HEADERS extra
                // and a plain "headers" extra, so a player reading either key receives the user
                // agent.
                intent.putExtra("android.media.intent.extra.HTTP_HEADERS", bundle);
                intent.putExtra("headers", bundle);
                intent.putExtra("secure_uri", true);
                try {
                    owner.binder.outer.startActivity(intent);
                    // Hidden only after a successful launch. If the launch fails, the dialog stays
                    // up so another option can be picked.
                    dialog.hide();
                } catch (ActivityNotFoundException ex) {
                    // Player not installed: open its store page
                    Intent marketIntent = new Intent("android.intent.action.VIEW");
                    marketIntent.setData(Uri.parse("market://details?id=org.videolan.vlc"));
                    // The store intent itself can also throw if no app handles market links. That
                    // exception is caught and the dialog stays open.
                    try {
                        owner.binder.outer.startActivity(marketIntent);
                    } catch (ActivityNotFoundException ignored) {
                    }
                }
                break;
            }
            case 1: {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setDataAndType(Uri.parse(((EpisodeItem)items.get(index)).url), "video/*");
                // Same intent as kind 0 apart from the package and its store fallback.
                intent.setPackage("com.mxtech.videoplayer.ad");
                intent.putExtra("title", history.getTitle());
                intent.putExtra("poster", history.getPoster());
                Bundle bundle = new Bundle();
                bundle.putString("User-Agent", owner.binder.outer.settingsManager.getSettings().getUserAgent());
                intent.putExtra("android.media.intent.extra.HTTP_HEADERS", bundle);
                intent.putExtra("headers", bundle);
                intent.putExtra("secure_uri", true);
                try {
                    owner.binder.outer.startActivity(intent);
                    dialog.hide();
                } catch (ActivityNotFoundException ex) {
                    // Player not installed: open its store page
                    Intent marketIntent = new Intent("android.intent.action.VIEW");
                    marketIntent.setData(Uri.parse("market://details?id=com.mxtech.videoplayer.ad"));
                    // As in kind 0, a missing store handler is swallowed and the dialog stays
                    // open.
                    try {
                        owner.binder.outer.startActivity(marketIntent);
                    } catch (ActivityNotFoundException ignored) {
                    }
                }

                break;
            }



        }
    }
    public ExternalPlayerListener(AnimeMovieHolder animeAdapt, ArrayList episodeList, int pos,  History history, Dialog dialog1, int type){
        this.kind = type;
        this.owner = animeAdapt;
        this.items = episodeList;
        this.index = pos;
        this.history = history;
        this.dialog = dialog1;
    }
}
