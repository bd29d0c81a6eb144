/*
 * Adds nothing to AppCompatImageView; its only constructor is the two-argument one used when
 * inflating from XML.
 */
package com.pritania.util;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The image view of the app's cards and of the drawer's avatar.
 */
public class GridItemImageView extends AppCompatImageView {
    public GridItemImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
