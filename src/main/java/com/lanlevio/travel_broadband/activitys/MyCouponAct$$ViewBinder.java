/*
 * Wires the coupon screen: bind fills mTabChannel, mVpContent and tv_right from required views and
 * routes clicks on tv_right and rl_left to target.onClick through debounced listeners. unbind
 * nulls the three fields, leaving both listeners on their views.
 */
package com.lanlevio.travel_broadband.activitys;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.google.android.material.tabs.TabLayout;
import com.lanlevio.travel_broadband.R;

public class MyCouponAct$$ViewBinder<T extends MyCouponAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab, "field 'mTabChannel'");
    target.mTabChannel = finder.castView(view, R.id.tab, "field 'mTabChannel'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'mVpContent'");
    target.mVpContent = finder.castView(view, R.id.viewPager, "field 'mVpContent'");
    // tv_right is both a field and a click source, so one lookup serves the cast and the listener.
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    target.tv_right = finder.castView(view, R.id.tv_right, "field 'tv_right'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // rl_left only gets a listener; the activity's onClick tells the two sources apart by view id.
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
    target.tv_right = null;
  }
}
