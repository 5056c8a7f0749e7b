/*
 * Plain RelativeLayout subclass providing the three standard view constructors. Each shorter
 * constructor delegates to the next longer one.
 */
package com.tallafen.toolbox.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The base of the home screen's tiles.
 */
public class BamRelativeLayout extends RelativeLayout {
    public BamRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BamRelativeLayout(Context context, AttributeSet attrs) {
        // A default style attribute of zero means only the XML attributes and the theme style the
        // view.
        this(context, attrs, 0);
    }

    public BamRelativeLayout(Context context) {
        this(context, null);
    }
}
