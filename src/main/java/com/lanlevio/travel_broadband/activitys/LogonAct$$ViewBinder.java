/*
 * Wires LogonAct's views. bind looks up the two input fields and the two buttons by id, stores
 * each in the target's field, and gives getTestNum and login a debouncing click listener that
 * calls target.onClick. unbind clears those four fields.
 */
package com.lanlevio.travel_broadband.activitys;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanlevio.travel_broadband.R;

public class LogonAct$$ViewBinder<T extends LogonAct> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.inputTelNum, "field 'inputTelNum'");
    target.inputTelNum = finder.castView(view, R.id.inputTelNum, "field 'inputTelNum'");
    view = finder.findRequiredView(source, R.id.inputTestNum, "field 'inputTestNum'");
    target.inputTestNum = finder.castView(view, R.id.inputTestNum, "field 'inputTestNum'");
    // One lookup serves both the field and the listener, and the quoted text names both in the
    // message shown when the view is missing.
    view = finder.findRequiredView(source, R.id.getTestNum, "field 'getTestNum' and method 'onClick'");
    target.getTestNum = finder.castView(view, R.id.getTestNum, "field 'getTestNum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login, "field 'login' and method 'onClick'");
    target.login = finder.castView(view, R.id.login, "field 'login'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.inputTelNum = null;
    target.inputTestNum = null;
    target.getTestNum = null;
    target.login = null;
  }
}
