/*
 * Binds MyBuyFragment's three text fields to their ids in the given layout and nulls them in
 * unbind. Each lookup is required, so bind fails if the layout lacks any id, and castView checks
 * that each view fits its field's type.
 */
package com.lanlevio.travel_broadband.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.lanlevio.travel_broadband.R;

public class MyBuyFragment$$ViewBinder<T extends MyBuyFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_second, "field 'tv_second'");
    target.tv_second = finder.castView(view, R.id.tv_second, "field 'tv_second'");
    view = finder.findRequiredView(source, R.id.tv_third, "field 'tv_third'");
    target.tv_third = finder.castView(view, R.id.tv_third, "field 'tv_third'");
  }

  @Override
  public void unbind(T target) {
    target.tv_title = null;
    target.tv_second = null;
    target.tv_third = null;
  }
}
