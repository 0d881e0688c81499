/*
 * Binds MyCouponSecondFragment's views for ButterKnife. bind looks up six views in source by id,
 * casts each into the matching target field, and routes clicks on the R.id.all and R.id.tv_btn
 * views to target.onClick. unbind sets those six fields back to null.
 */
package com.lanlevio.travel_broadband.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanlevio.travel_broadband.R;
import com.lanlevio.travel_broadband.powerfulrecyclerview.BGARefreshLayout;
import com.lanlevio.travel_broadband.powerfulrecyclerview.PowerfulRecyclerView;
import com.lanlevio.travel_broadband.powerfulrecyclerview.TipView;

public class MyCouponSecondFragment$$ViewBinder<T extends com.lanlevio.travel_broadband.fragments.MyCouponSecondFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from source, naming the quoted field in the
    // message, so every one of these views must exist in the inflated layout; castView then casts
    // to the field's declared type.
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
    // Both click targets call the same target.onClick(View), which tells them apart by switching
    // on the clicked view's id.
    view = finder.findRequiredView(source, R.id.all, "method 'onClick'");
    // DebouncingOnClickListener suppresses repeated clicks that arrive in quick succession before
    // calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the view fields are cleared here; the click listeners set in bind remain attached to
    // the views.
    target.mTipView = null;
    target.rl_botton = null;
    target.mRefreshLayout = null;
    target.rl_nodata = null;
    target.mRvNews = null;
    target.checkImg = null;
  }
}
