/*
 * Wires the collection screen's views into its activity: bind looks up five required views by id
 * and casts each into the matching field of the target, then attaches a debounced click listener
 * on rl_left that forwards to target.onClick, which in the activity finishes the screen. unbind
 * clears the five fields so the activity stops holding those views.
 */
package com.lanlevio.travel_broadband.activitys;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanlevio.travel_broadband.R;
import com.lanlevio.travel_broadband.powerfulrecyclerview.BGARefreshLayout;
import com.lanlevio.travel_broadband.powerfulrecyclerview.PowerfulRecyclerView;
import com.lanlevio.travel_broadband.powerfulrecyclerview.TipView;

public class MyCollectionAct$$ViewBinder<T extends MyCollectionAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is not in the source view
    // tree, so every id bound here must exist in the layout.
    view = finder.findRequiredView(source, R.id.tip_view, "field 'mTipView'");
    target.mTipView = finder.castView(view, R.id.tip_view, "field 'mTipView'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.rv_news, "field 'mRvNews'");
    target.mRvNews = finder.castView(view, R.id.rv_news, "field 'mRvNews'");
    view = finder.findRequiredView(source, R.id.tv_title1, "field 'tv_title1'");
    target.tv_title1 = finder.castView(view, R.id.tv_title1, "field 'tv_title1'");
    view = finder.findRequiredView(source, R.id.rl_nodata, "field 'rl_nodata'");
    target.rl_nodata = finder.castView(view, R.id.rl_nodata, "field 'rl_nodata'");
    // rl_left gets only a listener and no field, so unbind has nothing to clear for it; the
    // debouncing wrapper drops repeated taps that arrive in quick succession.
    view = finder.findRequiredView(source, R.id.rl_left, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears each field that bind set; the click listener stays attached to its view.
    target.mTipView = null;
    target.mRefreshLayout = null;
    target.mRvNews = null;
    target.tv_title1 = null;
    target.rl_nodata = null;
  }
}
