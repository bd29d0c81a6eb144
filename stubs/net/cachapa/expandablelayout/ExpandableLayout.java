// Stand-in for net.cachapa's ExpandableLayout (not served at the version tried): a frame whose
// body is shown when expanded and hidden when collapsed, without the library's animation.
package net.cachapa.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class ExpandableLayout extends FrameLayout {
    private boolean expanded;

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Always starts collapsed, ignoring the el_expanded attribute in attrs that the library
        // reads.
        setVisibility(View.GONE);
    }

    /** Whether the body is expanded. */
    public boolean a() {
        return expanded;
    }

    /** Expands or collapses the body; the animate flag is taken but nothing is animated. */
    public void b(boolean expand, boolean animate) {
        expanded = expand;
        setVisibility(expand ? View.VISIBLE : View.GONE);
    }
}
