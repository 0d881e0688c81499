/*
 * Wires the seven view fields of MianFeiFragment to views in the inflated layout and clears them
 * again: bind looks up each id in source, casts the view to the field's type and stores it on
 * target, and unbind nulls the same seven fields so the fragment no longer holds the views.
 */
package com.lanlevio.travel_broadband.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.lanlevio.travel_broadband.R;

public class MianFeiFragment$$ViewBinder<T extends MianFeiFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when an id is absent, so every one
    // of these ids must exist in the layout passed as source.
    view = finder.findRequiredView(source, R.id.tip_view, "field 'mTipView'");
    target.mTipView = finder.castView(view, R.id.tip_view, "field 'mTipView'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.rv_news, "field 'mRvNews'");
    target.mRvNews = finder.castView(view, R.id.rv_news, "field 'mRvNews'");
    view = finder.findRequiredView(source, R.id.include_list, "field 'include_list'");
    target.include_list = finder.castView(view, R.id.include_list, "field 'include_list'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.rl_nodata, "field 'rl_nodata'");
    target.rl_nodata = finder.castView(view, R.id.rl_nodata, "field 'rl_nodata'");
  }

  @Override
  public void unbind(T target) {
    target.mTipView = null;
    target.mRefreshLayout = null;
    target.mRvNews = null;
    target.include_list = null;
    target.iv_back = null;
    target.title = null;
    target.rl_nodata = null;
  }
}
