/*
 * Click handler for the two external-player rows of the stream picker sheet. On click it builds an
 * ACTION_VIEW intent for the chosen stream's URL with a video MIME type and pins it to one player
 * package chosen by type. It adds title, poster and the configured User-Agent, then launches the
 * intent through the holder's activity. If that package is not installed, it opens the store page
 * for the same package instead.
 */
package app.ads.click;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.pritania.data.local.entity.History;
import com.pritania.ui.animes.AnimeEpisodeHolder;

import streams.EpisodeItem;

import java.util.ArrayList;
import java.util.Objects;

public final class PlayerLaunchClickListener implements View.OnClickListener {
    /**
     * 0 selects the first player package; every other value selects the second.
     */
    public final int type;
    public final AnimeEpisodeHolder holder;
    /**
     * Raw list of EpisodeItem; position indexes into it, so it must still be in range when the
     * click happens.
     */
    public final ArrayList streams;
    public final int position;
    public final History history;
    public final Dialog dialog;

    public PlayerLaunchClickListener(AnimeEpisodeHolder animeEpisodeHolder, ArrayList arrayList, int position, History history, Dialog dialog, int i) {
        this.type = i;
        this.holder = animeEpisodeHolder;
        this.streams = arrayList;
        this.position = position;
        this.history = history;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                AnimeEpisodeHolder animeEpisodeHolder = this.holder;
                ArrayList arrayList = this.streams;
                int i = this.position;
                History history = this.history;
                Dialog dialog = this.dialog;
                // Throws NullPointerException early, before the holder's activity chain is used
                // below.
                Objects.requireNonNull(animeEpisodeHolder);
                Intent intent = new Intent("android.intent.action.VIEW");
                // get(i) throws IndexOutOfBoundsException for a stale position, and the cast
                // throws if the element is not an EpisodeItem.
                intent.setDataAndType(Uri.parse(((EpisodeItem) arrayList.get(i)).url), "video/*");
                // Naming a package delivers the intent only to that app, so a missing player
                // raises ActivityNotFoundException instead of showing a chooser.
                intent.setPackage("org.videolan.vlc");
                intent.putExtra("title", history.getTitle());
                intent.putExtra("poster", history.getPoster());
                Bundle bundle = new Bundle();
                // One Bundle holding the User-Agent from settings is stored under two extra keys,
                // so the player finds it under whichever key it reads.
                bundle.putString("User-Agent", animeEpisodeHolder.binder.outer.settingsManager.getSettings().getUserAgent());
                intent.putExtra("android.media.intent.extra.HTTP_HEADERS", bundle);
                intent.putExtra("headers", bundle);
                intent.putExtra("secure_uri", true);
                try {
                    animeEpisodeHolder.binder.outer.startActivity(intent);
                    // hide() runs only after a successful launch; on the store fallback the sheet
                    // stays visible.
                    dialog.hide();
                } catch (ActivityNotFoundException unused) {
                    // The store fallback may also find no handler; that second exception is
                    // swallowed so the click never crashes.
                    Intent marketIntent = new Intent("android.intent.action.VIEW");
                    marketIntent.setData(Uri.parse("market://details?id=org.videolan.vlc"));
                    try {
                        animeEpisodeHolder.binder.outer.startActivity(marketIntent);
                    } catch (ActivityNotFoundException ignored) {
                    }
                }
                return;
            }
            // Same flow as case 0, but with the second player's package in both the launch intent
            // and the store link.
            default: {
                AnimeEpisodeHolder animeEpisodeHolder = this.holder;
                ArrayList arrayList = this.streams;
                int i = this.position;
                History history = this.history;
                Dialog dialog = this.dialog;
                Objects.requireNonNull(animeEpisodeHolder);
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setDataAndType(Uri.parse(((EpisodeItem) arrayList.get(i)).url), "video/*");
                intent.setPackage("com.mxtech.videoplayer.ad");
                intent.putExtra("title", history.getTitle());
                intent.putExtra("poster", history.getPoster());
                Bundle bundle = new Bundle();
                bundle.putString("User-Agent", animeEpisodeHolder.binder.outer.settingsManager.getSettings().getUserAgent());
                intent.putExtra("android.media.intent.extra.HTTP_HEADERS", bundle);
                intent.putExtra("headers", bundle);
                intent.putExtra("secure_uri", true);
                try {
                    animeEpisodeHolder.binder.outer.startActivity(intent);
                    dialog.hide();
                } catch (ActivityNotFoundException unused) {
                    Intent marketIntent = new Intent("android.intent.action.VIEW");
                    marketIntent.setData(Uri.parse("market://details?id=com.mxtech.videoplayer.ad"));
                    try {
                        animeEpisodeHolder.binder.outer.startActivity(marketIntent);
                    } catch (ActivityNotFoundException ignored) {
                    }
                }
                return;
            }
        }
    }
}
