/*
 * Hides the fragment's keyboard on every touch event of the view it is set on, without consuming
 * the event.
 */
package touch;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import ui.search.SearchFragment;

/**
 * Touching the search page outside the field hides the keyboard; the touch goes on to the views.
 */
public class SearchTouchListener implements View.OnTouchListener {
    public final SearchFragment fragment;

    public SearchTouchListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouch(View view, MotionEvent event) {
        // Runs for each event of a gesture, so the down, every move and the up all call it.
        fragment.hideKeyboard();
        return false;
    }
}
