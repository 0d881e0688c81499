/*
 * Wires the limited-time list screen to its layout. bind casts three required views into the
 * target's fields and puts debounced click listeners on the left icon and on the customer-service
 * view, and both forward to the target's onClick, which branches on the id. unbind clears only the
 * three view fields.
 */
package com.lanlevio.travel_broadband.activitys;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanlevio.travel_broadband.R;
import com.lanlevio.travel_broadband.powerfulrecyclerview.BGARefreshLayout;
import com.lanlevio.travel_broadband.powerfulrecyclerview.PowerfulRecyclerView;
import com.lanlevio.travel_broadband.powerfulrecyclerview.TipView;

public class LimitedTimeAct$$ViewBinder<T extends LimitedTimeAct> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A missing id makes findRequiredView fail during binding, using this description text in
        // the error.
        target.mTipView = finder.castView(finder.findRequiredView(source, R.id.tip_view, "field 'mTipView'"), R.id.tip_view, "field 'mTipView'");
        target.mRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'"), R.id.refresh_layout, "field 'mRefreshLayout'");
        target.mRvNews = finder.castView(finder.findRequiredView(source, R.id.rv_news, "field 'mRvNews'"), R.id.rv_news, "field 'mRvNews'");
        ((View) finder.findRequiredView(source, R.id.iv_left_view, "method 'onClick'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    // Both listeners forward to one onClick, so the target must handle
                    // iv_left_view and iv_left by id.
                    @Override public void doClick(
                            View p0) {
                        target.onClick(p0);
                    }
                });
        ((View) finder.findRequiredView(source, R.id.iv_left, "method 'onClick'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0) {
                        target.onClick(p0);
                    }
                });
    }

    /**
     * The click listeners are not removed; only the field references are cleared.
     */
    @Override public void unbind(T target) {
        target.mTipView = null;
        target.mRefreshLayout = null;
        target.mRvNews = null;
    }
}
