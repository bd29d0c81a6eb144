/*
 * Wraps one ScrollColorListener built from the screen's scroll view and toolbar and forwards every
 * scroll change to it; the media field is stored but not read here.
 */
package app.movie.callbacks;

import android.view.ViewTreeObserver;

import com.pritania.data.local.entity.Media;
import com.pritania.ui.vallevo.ValleVoActivity;

import app.ads.click.ScrollColorListener;

/**
 * The series screen's scroll: tints its toolbar by the scroll position, as ScrollColorListener
 * does for a scroll view and its toolbar. The serie is kept for the screen's caller.
 */
public final class MovieScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final ValleVoActivity activity;
    public final Media media;
    private final ScrollColorListener tint;

    public MovieScrollListener(ValleVoActivity activity, Media media) {
        this.activity = activity;
        this.media = media;
        // Built once in the constructor, so the activity's binding must already be set when this
        // listener is created.
        this.tint = new ScrollColorListener(activity.binding.scrollView, activity.binding.toolbar);
    }

    @Override
    public void onScrollChanged() {
        tint.onScrollChanged();
    }
}
