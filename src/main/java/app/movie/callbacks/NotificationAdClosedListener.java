/*
 * Continues playback after an interstitial closes. The constructor chosen sets kind: the activity
 * constructor sets 0 and onAdClosed calls playMedia on it, while the view holder constructor sets
 * 1 and onAdClosed calls startPlayback. Owner is held as Object and cast back by kind; both fields
 * are final and set only by these constructors, so kind and owner always agree.
 */
package app.movie.callbacks;

import com.appnext.core.callbacks.OnAdClosed;
import com.pritania.data.local.entity.Media;
import com.pritania.ui.moviedetails.MovieNotificationLaunchActivity;

import app.ads.MediaInterstitialAdapter;

public final class NotificationAdClosedListener implements OnAdClosed {
  public final int kind;
  public final Object owner;
  public final Media media;

  @Override
  public final void onAdClosed() {
    switch (kind) {
      case 0: {
        MovieNotificationLaunchActivity activity =
            (MovieNotificationLaunchActivity) owner;
        activity.playMedia(media);
        return;
      }
      default: {
        MediaInterstitialAdapter.MediaViewHolder holder =
            (MediaInterstitialAdapter.MediaViewHolder) owner;
        holder.startPlayback(media);
        return;
      }
    }
  }

  public NotificationAdClosedListener(MovieNotificationLaunchActivity host, Media media) {
    this.kind = 0;
    this.owner = host;
    this.media = media;
  }

  public NotificationAdClosedListener(MediaInterstitialAdapter.MediaViewHolder holder, Media media) {
    this.kind = 1;
    this.owner = holder;
    this.media = media;
  }
}
