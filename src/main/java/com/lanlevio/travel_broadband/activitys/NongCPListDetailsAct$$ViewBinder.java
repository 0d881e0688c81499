/*
 * Connects the product detail activity to its layout for ButterKnife: bind finds each required
 * view by id in the source, casts it into the matching field of the target, and sends every
 * clickable view to the target's single onClick, which tells them apart by view id. unbind clears
 * the same fields afterwards. bind must run before the activity reads any of these fields, since
 * they stay null until then.
 */
package com.lanlevio.travel_broadband.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanlevio.travel_broadband.R;

public class NongCPListDetailsAct$$ViewBinder<T extends NongCPListDetailsAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is what ButterKnife reports when the id is missing from the layout,
    // so a layout without rl_linear1 makes bind fail here rather than leave a null field.
    view = finder.findRequiredView(source, R.id.rl_linear1, "field 'rl_linear1' and method 'onClick'");
    target.rl_linear1 = finder.castView(view, R.id.rl_linear1, "field 'rl_linear1'");
    // DebouncingOnClickListener forwards through doClick and drops a click that arrives before the
    // previous one has been handled, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.register_bt_next, "field 'register_bt_next' and method 'onClick'");
    target.register_bt_next = finder.castView(view, R.id.register_bt_next, "field 'register_bt_next'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The activity only reads or updates these views, so each one is looked up and cast into its
    // field with no listener.
    target.tv_youhui22 = finder.castView(finder.findRequiredView(source, R.id.tv_youhui22, "field 'tv_youhui22'"), R.id.tv_youhui22, "field 'tv_youhui22'");
    target.mMZBanner = finder.castView(finder.findRequiredView(source, R.id.banner, "field 'mMZBanner'"), R.id.banner, "field 'mMZBanner'");
    target.tv_progress = finder.castView(finder.findRequiredView(source, R.id.tv_progress, "field 'tv_progress'"), R.id.tv_progress, "field 'tv_progress'");
    target.tv_miaos = finder.castView(finder.findRequiredView(source, R.id.tv_miaos, "field 'tv_miaos'"), R.id.tv_miaos, "field 'tv_miaos'");
    target.tv_image22 = finder.castView(finder.findRequiredView(source, R.id.tv_image22, "field 'tv_image22'"), R.id.tv_image22, "field 'tv_image22'");
    target.tv_right22 = finder.castView(finder.findRequiredView(source, R.id.tv_right22, "field 'tv_right22'"), R.id.tv_right22, "field 'tv_right22'");
    target.iv_publish = finder.castView(finder.findRequiredView(source, R.id.iv_publish, "field 'iv_publish'"), R.id.iv_publish, "field 'iv_publish'");
    // castView returns whatever type the field declares; the activity declares pdfView as an
    // ImageView and loads the detail picture into it.
    target.pdfView = finder.castView(finder.findRequiredView(source, R.id.pdfView, "field 'pdfView'"), R.id.pdfView, "field 'pdfView'");
    target.tv_publish = finder.castView(finder.findRequiredView(source, R.id.tv_publish, "field 'tv_publish'"), R.id.tv_publish, "field 'tv_publish'");
    // These five views get click handling but no field, so the activity never holds them and
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.register_bt, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_home, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_subsidy, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_publish, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Resets only the eleven fields that bind assigned; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.rl_linear1 = null;
    target.register_bt_next = null;
    target.tv_youhui22 = null;
    target.mMZBanner = null;
    target.tv_progress = null;
    target.tv_miaos = null;
    target.tv_image22 = null;
    target.tv_right22 = null;
    target.iv_publish = null;
    target.pdfView = null;
    target.tv_publish = null;
  }
}
