/*
 * Connects a MyCouponFragment to its inflated layout. bind looks up six views by id and casts each
 * into the matching target field. It also sends taps on the all and tv_btn views to the target's
 * onClick(View). unbind clears those six fields again, so bind must run before the target reads
 * any of them.
 */
package com.lanlevio.travel_broadband.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanlevio.travel_broadband.R;

public class MyCouponFragment$$ViewBinder<T extends MyCouponFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent from source, so every
    // id used here must exist in the layout being bound.
    view = finder.findRequiredView(source, R.id.tip_view, "field 'mTipView'");
    target.mTipView = finder.castView(view, R.id.tip_view, "field 'mTipView'");
    view = finder.findRequiredView(source, R.id.rl_botton, "field 'rl_botton'");
    target.rl_botton = finder.castView(view, R.id.rl_botton, "field 'rl_botton'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.rl_nodata, "field 'rl_nodata'");
    target.rl_nodata = finder.castView(view, R.id.rl_nodata, "field 'rl_nodata'");
    view = finder.findRequiredView(source, R.id.rv_news, "field 'mRvNews'");
    target.mRvNews = finder.castView(view, R.id.rv_news, "field 'mRvNews'");
    view = finder.findRequiredView(source, R.id.checkImg, "field 'checkImg'");
    target.checkImg = finder.castView(view, R.id.checkImg, "field 'checkImg'");
    // Both click targets share one handler; the fragment's onClick(View) tells them apart by view
    // id.
    view = finder.findRequiredView(source, R.id.all, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.mTipView = null;
    target.rl_botton = null;
    target.mRefreshLayout = null;
    target.rl_nodata = null;
    target.mRvNews = null;
    target.checkImg = null;
  }
}
