/*
 * Binds MyFragment's views and clicks to the fragment. bind looks up each id in the source through
 * the Finder. For six ids it casts the view into a field on the target. For twelve ids it attaches
 * a DebouncingOnClickListener that passes the clicked view to the target's single onClick, which
 * branches on the view id. unbind clears the six fields so the fragment holds no view references
 * after its views go away.
 */
package com.lanlevio.travel_broadband.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanlevio.travel_broadband.R;

/**
 * Type parameter T lets the same binder serve MyFragment or any subclass; fields are written
 * directly, so they must stay non-private in MyFragment.
 */
public class MyFragment$$ViewBinder<T extends MyFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the layout has no view with this id, so every id here must exist
    // in the inflated layout; the text names the field and method for that failure message.
    view = finder.findRequiredView(source, R.id.btn_kait, "field 'btn_kait' and method 'onClick'");
    // castView casts to the field's declared type; Button is a TextView, so a button view can fill
    // a TextView field.
    target.btn_kait = finder.castView(view, R.id.btn_kait, "field 'btn_kait'");
    // The debouncing listener drops a repeat tap that arrives before the previous click has been
    // handled, so a quick double tap triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_mydata, "field 'rl_mydata' and method 'onClick'");
    target.rl_mydata = finder.castView(view, R.id.rl_mydata, "field 'rl_mydata'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three text views are fields only, with no click handling.
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
    target.tv_phone = finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
    view = finder.findRequiredView(source, R.id.tv_scjnum, "field 'tv_scjnum'");
    target.tv_scjnum = finder.castView(view, R.id.tv_scjnum, "field 'tv_scjnum'");
    view = finder.findRequiredView(source, R.id.tv_yhznum, "field 'tv_yhznum'");
    target.tv_yhznum = finder.castView(view, R.id.tv_yhznum, "field 'tv_yhznum'");
    view = finder.findRequiredView(source, R.id.btn_tuichu, "field 'btn_tuichu' and method 'onClick'");
    target.btn_tuichu = finder.castView(view, R.id.btn_tuichu, "field 'btn_tuichu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here each id is only a click target with no field, so the view is looked up, given a
    // listener and then the local variable is reused.
    view = finder.findRequiredView(source, R.id.rl_shoppingcar, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_adress, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_about, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_youhuijuan, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_shoucang, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_linear, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_home, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_subsidy, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_publish, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only fields are cleared; the listeners set in bind stay on the views and still hold the target
   * until the views themselves are dropped.
   */
  @Override public void unbind(T target) {
    target.btn_kait = null;
    target.rl_mydata = null;
    target.tv_phone = null;
    target.tv_scjnum = null;
    target.tv_yhznum = null;
    target.btn_tuichu = null;
  }
}
