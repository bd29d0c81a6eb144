package app.ui.playback;

import app.ui.playback.EpisodeListHandler.RequestCodes;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.pritania.data.local.entity.Media;

import java.util.Objects;

public final class ExternalPlayerClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; only 0 is tested, so values such as 1 or -1 all go to the
     * default branch.
     */
    public final int mode;
    public final RequestCodes.PlayerChooserCallback owner;
    public final Media media;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                RequestCodes.PlayerChooserCallback playerChooser = this.owner;
                Media movie = this.media;
                final Dialog mBottomSheetDialog = this.dialog;
                // Fails fast with a NullPointerException before any intent is built if the
                // callback was constructed with null.
                Objects.requireNonNull(playerChooser);
                Intent intent = new Intent("android.intent.action.VIEW");
                // Only the first entry of getVideos is played, so the list must be non-empty.
                Uri parse = Uri.parse(movie.getVideos().get(0).getLink());
                intent.setDataAndType(parse, "video/*");
                intent.setPackage("org.videolan.vlc");
                intent.putExtra("title", movie.getTitle());
                intent.putExtra("poster", movie.getPoster());
                Bundle bundle = new Bundle();
                // The User-Agent is read from the current settings at click time, so a settings
                // change applies to the next tap.
                bundle.putString("User-Agent", playerChooser.outer.owner.settingsManager.getSettings().getUserAgent());
                intent.putExtra("android.media.intent.extra.HTTP_HEADERS", bundle);
                // The same bundle object is stored under both the platform HTTP-headers key and a
                // plain "headers" key.
                intent.putExtra("headers", bundle);
                intent.putExtra("secure_uri", true);
                try {
                    playerChooser.outer.owner.context.startActivity(intent);
                    // The dialog is hidden only after startActivity returns; if it throws, the
                    // sheet stays visible while the store fallback runs.
                    mBottomSheetDialog.hide();
                } catch (ActivityNotFoundException exception) {
                    // Fallback: opens the store listing for the same package named in setPackage
                    // above.
                    Intent intent2 = new Intent("android.intent.action.VIEW");
                    intent2.setData(Uri.parse("market://details?id=org.videolan.vlc"));
                    try {
                        playerChooser.outer.owner.context.startActivity(intent2);
                    } catch (ActivityNotFoundException storeException) {
                        // No app can open the store link; the dialog stays open.
                    }
                }
                return;
            }
            default: {
                RequestCodes.PlayerChooserCallback playerChooser = this.owner;
                Media movie = this.media;
                final Dialog mBottomSheetDialog = this.dialog;
                Objects.requireNonNull(playerChooser);
                Intent intent = new Intent("android.intent.action.VIEW");
                Uri parse = Uri.parse(movie.getVideos().get(0).getLink());
                intent.setDataAndType(parse, "video/*");
                // Same steps as mode 0 but targeting the second package; the store fallback below
                // uses the matching id.
                intent.setPackage("com.mxtech.videoplayer.ad");
                intent.putExtra("title", movie.getTitle());
                intent.putExtra("poster", movie.getPoster());
                Bundle bundle = new Bundle();
                bundle.putString("User-Agent", playerChooser.outer.owner.settingsManager.getSettings().getUserAgent());
                intent.putExtra("android.media.intent.extra.HTTP_HEADERS", bundle);
                intent.putExtra("headers", bundle);
                intent.putExtra("secure_uri", true);
                try {
                    playerChooser.outer.owner.context.startActivity(intent);
                    mBottomSheetDialog.hide();
                } catch (ActivityNotFoundException exception) {
                    Intent intent2 = new Intent("android.intent.action.VIEW");
                    intent2.setData(Uri.parse("market://details?id=com.mxtech.videoplayer.ad"));
                    try {
                        playerChooser.outer.owner.context.startActivity(intent2);
                    } catch (ActivityNotFoundException storeException) {
                        // No app can open the store link; the dialog stays open.
                    }
                }
                return;
            }
        }
    }

    public ExternalPlayerClickListener(RequestCodes.PlayerChooserCallback playerChooserCallback, Media media, Dialog dialog, int i) {
        this.mode = i;
        this.owner = playerChooserCallback;
        this.media = media;
        this.dialog = dialog;
    }
}
