package com.lanlevio.travel_broadband.powerfulrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Tip line above a list (id tip_view); a plain TextView.
 */
public class TipView extends TextView {

    public TipView(Context context) {
        super(context);
    }

    /**
     * Needed so that the view can be inflated from XML layouts.
     */
    public TipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
