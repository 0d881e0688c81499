/*
 * Connects the search screen's layout to its activity. bind looks up seven views by resource id,
 * casts each to the type of its field and stores it on the target. It then routes clicks on the
 * back area, the search icon and the delete icon to the activity's single onClick, which tells
 * them apart by view id. unbind clears only the seven view fields and leaves the click listeners
 * on their views.
 */
package com.lanlevio.travel_broadband.activitys;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanlevio.travel_broadband.R;
import com.lanlevio.travel_broadband.customview.ClearEditText;
import com.lanlevio.travel_broadband.powerfulrecyclerview.BGARefreshLayout;
import com.lanlevio.travel_broadband.powerfulrecyclerview.PowerfulRecyclerView;
import com.lanlevio.travel_broadband.powerfulrecyclerview.TipView;
import com.lanlevio.travel_broadband.utils.FlowLayout;

public class SearchNongCPSAct$$ViewBinder<T extends SearchNongCPSAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is not in the source, so
    // every view listed here must exist in the inflated layout.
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
    // The description names a method rather than a field because this view is used only for its
    // listener and is never stored on the target.
    view = finder.findRequiredView(source, R.id.rl_address, "method 'onClick'");
    // DebouncingOnClickListener ignores further clicks that come in quick succession, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_kefu, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_del, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // After unbinding, the target's view fields are null and must not be read until bind runs
    // again.
    target.mTipView = null;
    target.mRefreshLayout = null;
    target.mRvNews = null;
    target.flKeyword = null;
    target.mNestedScrollView = null;
    target.ll_search = null;
    target.edit_query = null;
  }
}
