/*
 * Binds MainActivity's five tab icons and five tab labels to the activity's fields, and sends
 * clicks on five tab containers to its onClick, which picks the tab by the clicked view's id. bind
 * has to run after the content view is set, because every lookup is required: a missing id makes
 * the finder fail, and the quoted field or method text goes into its message. unbind clears the
 * ten view fields, while the click listeners stay on the views.
 */
package com.lanlevio.travel_broadband;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field takes two steps: findRequiredView finds the view by id in source, and castView
    // turns it into the field's declared type, here ImageView or TextView.
    view = finder.findRequiredView(source, R.id.iv_home, "field 'iv_home'");
    target.iv_home = finder.castView(view, R.id.iv_home, "field 'iv_home'");
    view = finder.findRequiredView(source, R.id.tv_home, "field 'tv_home'");
    target.tv_home = finder.castView(view, R.id.tv_home, "field 'tv_home'");
    view = finder.findRequiredView(source, R.id.iv_publish, "field 'iv_publish'");
    target.iv_publish = finder.castView(view, R.id.iv_publish, "field 'iv_publish'");
    view = finder.findRequiredView(source, R.id.tv_publish, "field 'tv_publish'");
    target.tv_publish = finder.castView(view, R.id.tv_publish, "field 'tv_publish'");
    view = finder.findRequiredView(source, R.id.iv_subsidy, "field 'iv_subsidy'");
    target.iv_subsidy = finder.castView(view, R.id.iv_subsidy, "field 'iv_subsidy'");
    view = finder.findRequiredView(source, R.id.tv_subsidy, "field 'tv_subsidy'");
    target.tv_subsidy = finder.castView(view, R.id.tv_subsidy, "field 'tv_subsidy'");
    view = finder.findRequiredView(source, R.id.tv_dynamic, "field 'tv_dynamic'");
    target.tv_dynamic = finder.castView(view, R.id.tv_dynamic, "field 'tv_dynamic'");
    view = finder.findRequiredView(source, R.id.iv_dynamic, "field 'iv_dynamic'");
    target.iv_dynamic = finder.castView(view, R.id.iv_dynamic, "field 'iv_dynamic'");
    view = finder.findRequiredView(source, R.id.iv_personal, "field 'iv_personal'");
    target.iv_personal = finder.castView(view, R.id.iv_personal, "field 'iv_personal'");
    view = finder.findRequiredView(source, R.id.tv_personal, "field 'tv_personal'");
    target.tv_personal = finder.castView(view, R.id.tv_personal, "field 'tv_personal'");
    // The tab containers are wired for clicks but never stored. All five listeners call the same
    // target.onClick with the clicked view, so onClick has to tell them apart by id.
    view = finder.findRequiredView(source, R.id.rl_dynamic, "method 'onClick'");
    // DebouncingOnClickListener drops clicks that come in the same burst as the first one, so a
    // quick double tap switches the tab only once.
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
    view = finder.findRequiredView(source, R.id.rl_personal, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the ten stored fields are cleared, so the activity no longer holds the views after
   * unbinding. The containers were never stored and need no clearing.
   */
  @Override public void unbind(T target) {
    target.iv_home = null;
    target.tv_home = null;
    target.iv_publish = null;
    target.tv_publish = null;
    target.iv_subsidy = null;
    target.tv_subsidy = null;
    target.tv_dynamic = null;
    target.iv_dynamic = null;
    target.iv_personal = null;
    target.tv_personal = null;
  }
}
