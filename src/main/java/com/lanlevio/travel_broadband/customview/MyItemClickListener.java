/*
 * SearchNongCPAdapter passes the position that was captured when the tapped row was bound.
 */
package com.lanlevio.travel_broadband.customview;

import android.view.View;

/**
 * 列表条目点击回调
 */
public interface MyItemClickListener {
    void onItemClick(View view, int position);
}
