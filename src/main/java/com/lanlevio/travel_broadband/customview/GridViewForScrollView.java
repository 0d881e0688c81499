/*
 * Measures itself with an almost unlimited height, so every row is laid out and the parent scrolls
 * instead of the grid.
 */
package com.lanlevio.travel_broadband.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 显示全部行的GridView，用于嵌套在ListView/ScrollView中
 */
public class GridViewForScrollView extends GridView {

    public GridViewForScrollView(Context context) {
        super(context);
    }

    public GridViewForScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridViewForScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 高度不限，让所有行都展开
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // With AT_MOST and Integer.MAX_VALUE >> 2, the largest size that fits beside the two mode
        // bits, the grid takes the full height of all its rows.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
