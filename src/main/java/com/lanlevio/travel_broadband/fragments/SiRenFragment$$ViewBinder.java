/*
 * Binds SiRenFragment's layout. bind looks up the web view, seven ClearEditText inputs, the back
 * icon and the title and stores them in the fragment's fields. It also sends clicks on the date
 * input, the date row and the submit button to the fragment's onClick. unbind nulls every field
 * that bind assigned, but the click listeners stay attached to their views.
 */
package com.lanlevio.travel_broadband.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanlevio.travel_broadband.R;
import com.lanlevio.travel_broadband.customview.ClearEditText;
import com.lanlevio.travel_broadband.customview.Html5Webview;

public class SiRenFragment$$ViewBinder<T extends SiRenFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
    // edit_data is both stored as a field and given a click listener, so one lookup serves both
    // uses, and the description string names both for the error message.
    view = finder.findRequiredView(source, R.id.edit_data, "field 'edit_data' and method 'onClick'");
    target.edit_data = finder.castView(view, R.id.edit_data, "field 'edit_data'");
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending, so a quick double tap runs onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.edit_where, "field 'edit_where'");
    target.edit_where = finder.castView(view, R.id.edit_where, "field 'edit_where'");
    view = finder.findRequiredView(source, R.id.edit_name, "field 'edit_name'");
    target.edit_name = finder.castView(view, R.id.edit_name, "field 'edit_name'");
    view = finder.findRequiredView(source, R.id.edit_Id, "field 'edit_Id'");
    target.edit_Id = finder.castView(view, R.id.edit_Id, "field 'edit_Id'");
    view = finder.findRequiredView(source, R.id.edit_num, "field 'edit_num'");
    target.edit_num = finder.castView(view, R.id.edit_num, "field 'edit_num'");
    view = finder.findRequiredView(source, R.id.edit_days, "field 'edit_days'");
    target.edit_days = finder.castView(view, R.id.edit_days, "field 'edit_days'");
    view = finder.findRequiredView(source, R.id.edit_money, "field 'edit_money'");
    target.edit_money = finder.castView(view, R.id.edit_money, "field 'edit_money'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    // ll_data gets a listener but no field, so only its click reaches the fragment.
    view = finder.findRequiredView(source, R.id.ll_data, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // btn_get starts the validation and submit path in the fragment's onClick.
    view = finder.findRequiredView(source, R.id.btn_get, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.webview = null;
    target.edit_data = null;
    target.edit_where = null;
    target.edit_name = null;
    target.edit_Id = null;
    target.edit_num = null;
    target.edit_days = null;
    target.edit_money = null;
    target.iv_back = null;
    target.title = null;
  }
}
