package com.lanlevio.travel_broadband.powerfulrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Vertical layout around a list (id refresh_layout). It keeps the refresh settings given by
 * initRefreshView; every screen turns pull-down off, so it does no pulling or loading more and
 * simply shows its child list.
 */
public class BGARefreshLayout extends LinearLayout {

    private BGANormalRefreshViewHolder mRefreshViewHolder;
    /**
     * Both flags start true, and the setters only store them.
     */
    private boolean mIsShowLoadingMoreView = true;
    private boolean mPullDownRefreshEnable = true;

    public BGARefreshLayout(Context context) {
        // Delegates so that both constructors set the vertical orientation.
        this(context, null);
    }

    public BGARefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * The same holder object is kept, so later changes to it are seen here.
     */
    public void setRefreshViewHolder(BGANormalRefreshViewHolder refreshViewHolder) {
        mRefreshViewHolder = refreshViewHolder;
    }

    public void setIsShowLoadingMoreView(boolean isShowLoadingMoreView) {
        mIsShowLoadingMoreView = isShowLoadingMoreView;
    }

    public void setPullDownRefreshEnable(boolean pullDownRefreshEnable) {
        mPullDownRefreshEnable = pullDownRefreshEnable;
    }
}
