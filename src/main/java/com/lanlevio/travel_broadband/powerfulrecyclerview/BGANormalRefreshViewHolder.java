/*
 * Stores the refresh header's texts, background colour resource and the load-more flag as plain
 * fields. The constructor takes the context and the flag, and each setter only stores its value.
 * The class has no getters, so nothing here reads the values back or checks them.
 */
package com.lanlevio.travel_broadband.powerfulrecyclerview;

import android.content.Context;

/**
 * Texts and background colour of the refresh header of a BGARefreshLayout; isLoadingMoreEnabled
 * tells whether the list may load more at its end.
 */
public class BGANormalRefreshViewHolder {

    private Context mContext;
    private boolean mIsLoadingMoreEnabled;
    /**
     * A colour resource id; it stays 0 until setRefreshViewBackgroundColorRes is called.
     */
    private int mRefreshViewBackgroundColorRes;
    private String mPullDownRefreshText;
    private String mReleaseRefreshText;
    private String mRefreshingText;
    private String mLoadingMoreText;

    public BGANormalRefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        mContext = context;
        mIsLoadingMoreEnabled = isLoadingMoreEnabled;
    }

    public void setRefreshViewBackgroundColorRes(int colorRes) {
        mRefreshViewBackgroundColorRes = colorRes;
    }

    public void setPullDownRefreshText(String pullDownRefreshText) {
        mPullDownRefreshText = pullDownRefreshText;
    }

    public void setReleaseRefreshText(String releaseRefreshText) {
        mReleaseRefreshText = releaseRefreshText;
    }

    public void setRefreshingText(String refreshingText) {
        mRefreshingText = refreshingText;
    }

    public void setLoadingMoreText(String loadingMoreText) {
        mLoadingMoreText = loadingMoreText;
    }
}
