/*
 * Connects SearchNewsAct to its views for ButterKnife. bind looks up eight views by id, casts each
 * one to the type of the matching activity field and stores it there. It then puts click listeners
 * on three more views, and all three forward to the activity's single onClick, which tells them
 * apart by view id. unbind nulls the eight fields but does not remove the click listeners.
 */
package com.lanlevio.travel_broadband.activitys;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanlevio.travel_broadband.R;

public class SearchNewsAct$$ViewBinder<T extends com.lanlevio.travel_broadband.activitys.SearchNewsAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from the
    // activity's content view, so every id below must exist there.
    view = finder.findRequiredView(source, R.id.tip_view, "field 'mTipView'");
    target.mTipView = finder.castView(view, R.id.tip_view, "field 'mTipView'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.rv_news, "field 'mRvNews'");
    target.mRvNews = finder.castView(view, R.id.rv_news, "field 'mRvNews'");
    view = finder.findRequiredView(source, R.id.fl_keyword, "field 'flKeyword'");
    target.flKeyword = finder.castView(view, R.id.fl_keyword, "field 'flKeyword'");
    view = finder.findRequiredView(source, R.id.NestedScrollView, "field 'mNestedScrollView'");
    target.mNestedScrollView = finder.castView(view, R.id.NestedScrollView, "field 'mNestedScrollView'");
    view = finder.findRequiredView(source, R.id.ll_search, "field 'll_search'");
    target.ll_search = finder.castView(view, R.id.ll_search, "field 'll_search'");
    view = finder.findRequiredView(source, R.id.edit_query, "field 'edit_query'");
    target.edit_query = finder.castView(view, R.id.edit_query, "field 'edit_query'");
    view = finder.findRequiredView(source, R.id.rl_nodata, "field 'rl_nodata'");
    target.rl_nodata = finder.castView(view, R.id.rl_nodata, "field 'rl_nodata'");
    // The three click targets below have no field. Each DebouncingOnClickListener ignores a click
    // that comes right after another one, then passes the clicked view on so onClick can switch on
    // its id.
    view = finder.findRequiredView(source, R.id.rl_address, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_kefu, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_del, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here; the listeners stay on the views and still hold the target.
    target.mTipView = null;
    target.mRefreshLayout = null;
    target.mRvNews = null;
    target.flKeyword = null;
    target.mNestedScrollView = null;
    target.ll_search = null;
    target.edit_query = null;
    target.rl_nodata = null;
  }
}
