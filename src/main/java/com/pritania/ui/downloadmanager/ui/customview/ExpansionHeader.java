/*
 * A text view whose whole text is the arrow. The constructor sets the closed state after super, so
 * any text from the layout attributes is replaced.
 */
package com.pritania.ui.downloadmanager.ui.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The header of a section that opens and closes: its arrow points down while the section is
 * closed and up while it is open.
 */
public class ExpansionHeader extends AppCompatTextView {
    public boolean expanded;

    public ExpansionHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setExpanded(false, false);
    }

    /** Marks the section open or closed; the animate flag is taken but the arrow flips at once. */
    public void setExpanded(boolean expanded, boolean animate) {
        this.expanded = expanded;
        setText(expanded ? "\u25B2" : "\u25BC");
    }
}
