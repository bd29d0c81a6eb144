package app.ads.click;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.pritania.ui.animes.AnimeDetailsActivity;

import java.util.Objects;

public final class ExternalPlayerClickListener implements View.OnClickListener {
    
    /**
     * Only 0 is tested; every other value takes the default branch.
     */
    public final int kind;
    public final AnimeDetailsActivity.StreamHandler owner;
    public final cast.CastMediaInfo response;
    /**
     * Index into the first episode's video list; if it is out of range, get throws
     * IndexOutOfBoundsException on click.
     */
    public final int position;
    /**
     * Hidden, not dismissed, once the player activity has started.
     */
    public final Dialog dialog;

    public ExternalPlayerClickListener(AnimeDetailsActivity.StreamHandler streamHandler, cast.CastMediaInfo response, int position, Dialog dialog, int i) {
        this.kind = i;
        this.owner = streamHandler;
        this.response = response;
        this.position = position;
        this.dialog = dialog;
    }

            
        @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            case 0: {
                final AnimeDetailsActivity.StreamHandler streamHandler = this.owner;
                final cast.CastMediaInfo castMediaInfo = this.response;
                final int n = this.position;
                final Dialog dialog = this.dialog;
                // Throws NullPointerException at once if no handler was passed, before any intent
                // is built.
                Objects.requireNonNull(streamHandler);
                final Intent intent = new Intent("android.intent.action.VIEW");
                // Episode 0 is always used; only the video index varies.
                intent.setDataAndType(Uri.parse(castMediaInfo.getEpisodes().get(0).getVideos().get(n).getLink()), "video/*");
                // setPackage limits delivery to that one app, so if it is not installed
                // startActivity throws ActivityNotFoundException.
                intent.setPackage("org.videolan.vlc");
                intent.putExtra("title", castMediaInfo.getEpisodes().get(0).getName());
                intent.putExtra("poster", castMediaInfo.getEpisodes().get(0).getPoster());
                final Bundle bundle = new Bundle();
                bundle.putString("User-Agent", streamHandler.outer.settingsManager.getSettings().getUserAgent());
                // The same Bundle is put under two keys, the platform HTTP-headers extra and a
                // plain headers extra, so the User-Agent is present under either name.
                intent.putExtra("android.media.intent.extra.HTTP_HEADERS", bundle);
                intent.putExtra("headers", bundle);
                intent.putExtra("secure_uri", true);
                try {
                    streamHandler.outer.startActivity(intent);
                    // Reached only when startActivity did not throw.
                    dialog.hide();
                }
                catch (ActivityNotFoundException ex) {
                    final Intent storeIntent = new Intent("android.intent.action.VIEW");
                    storeIntent.setData(Uri.parse("market://details?id=org.videolan.vlc"));
                    try {
                        streamHandler.outer.startActivity(storeIntent);
                    } catch (ActivityNotFoundException ignored) {
                    }
                }
                return;
            }
            // Same steps as case 0, with the other package name in both the player intent and the
            // store intent.
            default: {
                final AnimeDetailsActivity.StreamHandler streamHandler = this.owner;
                final cast.CastMediaInfo castMediaInfo = this.response;
                final int n = this.position;
                final Dialog dialog = this.dialog;
                Objects.requireNonNull(streamHandler);
                final Intent intent = new Intent("android.intent.action.VIEW");
                intent.setDataAndType(Uri.parse(castMediaInfo.getEpisodes().get(0).getVideos().get(n).getLink()), "video/*");
                intent.setPackage("com.mxtech.videoplayer.ad");
                intent.putExtra("title", castMediaInfo.getEpisodes().get(0).getName());
                intent.putExtra("poster", castMediaInfo.getEpisodes().get(0).getPoster());
                final Bundle bundle = new Bundle();
                bundle.putString("User-Agent", streamHandler.outer.settingsManager.getSettings().getUserAgent());
                intent.putExtra("android.media.intent.extra.HTTP_HEADERS", bundle);
                intent.putExtra("headers", bundle);
                intent.putExtra("secure_uri", true);
                try {
                    streamHandler.outer.startActivity(intent);
                    dialog.hide();
                }
                catch (ActivityNotFoundException ex) {
                    final Intent storeIntent = new Intent("android.intent.action.VIEW");
                    storeIntent.setData(Uri.parse("market://details?id=com.mxtech.videoplayer.ad"));
                    try {
                        streamHandler.outer.startActivity(storeIntent);
                    } catch (ActivityNotFoundException ignored) {
                    }
                }
                return;
            }
        }
    }
}
