/*
 * Provides three shared ad-click callback instances tagged with kinds 0, 1 and 2, so callers reuse
 * a constant instead of allocating one; the movie details observer attaches DEFAULT to its
 * interstitial.
 */
package app.movie.callbacks;

import com.appnext.core.callbacks.OnAdClicked;

// Ad clicks are ignored for every kind.
public final class AdClickedListener implements OnAdClicked {
  public static final AdClickedListener MOVIE_DETAILS = new AdClickedListener(0);
  public static final AdClickedListener STREAMING = new AdClickedListener(1);
  public static final AdClickedListener DEFAULT = new AdClickedListener(2);
  public final int kind;

  @Override
  public final void adClicked() {
    // Any kind other than 0 or 1 reaches the default case, so every int is accepted.
    switch (kind) {
      case 0: {
        return;
      }
      case 1: {
        return;
      }
      default: {
        return;
      }
    }
  }

  public AdClickedListener(int kind) {
    this.kind = kind;
  }
}
