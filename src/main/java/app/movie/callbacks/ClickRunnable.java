/*
 * Wraps a frame layout so running it calls performClick, firing the layout's click listener as a
 * tap would.
 */
package app.movie.callbacks;

import android.widget.FrameLayout;

public final class ClickRunnable implements Runnable {
  public final int kind;
  public final FrameLayout view;

  public ClickRunnable(FrameLayout view, int kind) {
    this.kind = kind;
    this.view = view;
  }

  @Override
  public final void run() {
    view.performClick();
  }
}
