/*
 * Wires the order list screen: bind casts the required tab and pager views into mTabChannel and
 * mVpContent and sends debounced rl_left clicks to target.onClick. unbind nulls both fields while
 * the listener stays on its view.
 */
package com.lanlevio.travel_broadband.activitys;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.google.android.material.tabs.TabLayout;
import com.lanlevio.travel_broadband.R;

public class MyOrderListAct$$ViewBinder<T extends MyOrderListAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab, "field 'mTabChannel'");
    target.mTabChannel = finder.castView(view, R.id.tab, "field 'mTabChannel'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'mVpContent'");
    target.mVpContent = finder.castView(view, R.id.viewPager, "field 'mVpContent'");
    // rl_left has no field, so unbind has nothing to clear for it.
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
    target.mTabChannel = null;
    target.mVpContent = null;
  }
}
