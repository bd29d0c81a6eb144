/*
 * Handles two actions on the media shown in the anime details screen, picked by the action code.
 * Code 0 opens the system share chooser with a plain-text message about the title. Any other code
 * starts a download of the media's link, server, embed and referer. The download path first checks
 * the Wi-Fi-only preference and shows a warning instead when the device is on mobile data.
 */
package app.ads.click;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.pritania.data.local.entity.Media;
import com.pritania.ui.animes.AnimeDetailsActivity;

import java.util.Objects;

import util.DrawableUtil;
import util.MessageHelper;
import util.NetworkUtils;

public final class MediaActionClickListener implements View.OnClickListener {
    private final int action;
    private final AnimeDetailsActivity activity;
    private final Media media;

    public MediaActionClickListener(AnimeDetailsActivity activity, Media media, int action) {
        this.action = action;
        this.activity = activity;
        this.media = media;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                int i = AnimeDetailsActivity.REQUEST_CODE;
                Objects.requireNonNull(activity);
                // An ACTION_SEND intent of type text/plain with EXTRA_TEXT lets the user pick any
                // app that accepts shared text. startActivity throws ActivityNotFoundException if
                // no app can take it.
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                Bundle bundle = new Bundle();
                // The text joins the title, the app name from session settings, a link ending in
                // the media id, and the app URL from settings.
                bundle.putString("android.intent.extra.TEXT",
                        "Seen  '" + media.getTitle() + "' on " + activity.session.getSettings().getAppName() + "  yet ?"
                        + Uri.parse("https://share.example/animes/" + media.getId())
                        + " -  Install the application via " + Uri.parse(activity.session.getSettings().getAppUrl()));
                intent.putExtras(bundle);
                intent.setType("text/plain");
                activity.startActivity(intent);
                break;
            }
            default: {
                int i = AnimeDetailsActivity.REQUEST_CODE;
                Objects.requireNonNull(activity);
                String link = media.getLink();
                String server = media.getServer();
                String embed = String.valueOf(media.getEmbed());
                String referer = media.getReferer();
                // Respect the Wi-Fi-only setting before starting a download
                if (activity.preferences.getBoolean("wifi_check", false) && NetworkUtils.isOnMobileData(activity)) {
                    MessageHelper.showWifiWarning(activity);
                } else {
                    DrawableUtil.startDownload(activity, link, server, embed, activity.session, referer);
                }
                break;
            }
        }
    }
}
