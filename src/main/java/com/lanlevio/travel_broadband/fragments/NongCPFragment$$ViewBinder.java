/*
 * Binds NongCPFragment's layout in the ButterKnife style. bind finds the two list views and stores
 * them in the fragment's fields. It also sends clicks on the search field and the left header
 * layout to the fragment's onClick. unbind clears the two list fields.
 */
package com.lanlevio.travel_broadband.fragments;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanlevio.travel_broadband.R;

public class NongCPFragment$$ViewBinder<T extends NongCPFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from source, so the layout must contain every
    // id used here.
    view = finder.findRequiredView(source, R.id.lv_menu, "field 'lv_menu'");
    target.lv_menu = finder.castView(view, R.id.lv_menu, "field 'lv_menu'");
    view = finder.findRequiredView(source, R.id.lv_home, "field 'lv_home'");
    target.lv_home = finder.castView(view, R.id.lv_home, "field 'lv_home'");
    view = finder.findRequiredView(source, R.id.edit_query, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_left_layout, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.lv_menu = null;
    target.lv_home = null;
  }
}
