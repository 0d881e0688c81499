/*
 * Wires the address list screen to its layout. bind looks up four required views by id and casts
 * each into the matching field of the target. It then puts debounced click listeners on the back
 * and add views, and both forward to the target's onClick, which branches on the view id. unbind
 * clears only the four view fields and leaves the listeners on their views, so bind must run
 * before the target touches any of these fields.
 */
package com.lanlevio.travel_broadband.activitys;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanlevio.travel_broadband.R;
import com.lanlevio.travel_broadband.powerfulrecyclerview.BGARefreshLayout;
import com.lanlevio.travel_broadband.powerfulrecyclerview.PowerfulRecyclerView;
import com.lanlevio.travel_broadband.powerfulrecyclerview.TipView;

public class AddressListAct$$ViewBinder<T extends AddressListAct> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with this description text when the id is missing from the
        // layout, so removing one of these ids breaks binding as soon as the screen starts.
        target.mTipView = finder.castView(finder.findRequiredView(source, R.id.tip_view, "field 'mTipView'"), R.id.tip_view, "field 'mTipView'");
        target.mRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'"), R.id.refresh_layout, "field 'mRefreshLayout'");
        target.mRvNews = finder.castView(finder.findRequiredView(source, R.id.rv_news, "field 'mRvNews'"), R.id.rv_news, "field 'mRvNews'");
        target.rl_nodata =  finder.castView(finder.findRequiredView(source, R.id.rl_nodata, "field 'rl_nodata'"), R.id.rl_nodata, "field 'rl_nodata'");
        ((View) finder.findRequiredView(source, R.id.rl_left, "method 'onClick'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    // The debouncing listener drops a repeat click that lands before it re-enables
                    // itself, so a quick double tap does not run onClick twice.
                    @Override public void doClick(
                            View p0) {
                        target.onClick(p0);
                    }
                });
        ((View) finder.findRequiredView(source, R.id.btn_add, "method 'onClick'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0) {
                        target.onClick(p0);
                    }
                });
    }

    /**
     * Clears only the four fields that bind set.
     */
    @Override public void unbind(T target) {
        target.mTipView = null;
        target.mRefreshLayout = null;
        target.mRvNews = null;
        target.rl_nodata = null;
    }
}
