/*
 * Binds AddressAct's address form views to its fields and sends clicks on four views to the
 * activity's single onClick. Eight views are stored. iv_moren and tv_right are both stored and
 * clickable, while rl_chooseaddress and rl_left are only clickable. Each lookup is required, so a
 * layout without one of these ids makes bind fail. unbind clears the eight stored fields.
 */
package com.lanlevio.travel_broadband.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanlevio.travel_broadband.R;
import com.lanlevio.travel_broadband.customview.ClearEditText;

public class AddressAct$$ViewBinder<T extends AddressAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_adress, "field 'tv_adress'");
    target.tv_adress = finder.castView(view, R.id.tv_adress, "field 'tv_adress'");
    view = finder.findRequiredView(source, R.id.mainLayoutId, "field 'mainLayoutId'");
    // mainLayoutId is declared as a plain View, so the found view is stored as is with no cast.
    target.mainLayoutId = view;
    view = finder.findRequiredView(source, R.id.edit_query, "field 'edit_query'");
    target.edit_query = finder.castView(view, R.id.edit_query, "field 'edit_query'");
    view = finder.findRequiredView(source, R.id.edit_tel, "field 'edit_tel'");
    target.edit_tel = finder.castView(view, R.id.edit_tel, "field 'edit_tel'");
    view = finder.findRequiredView(source, R.id.edit_nowadress, "field 'edit_nowadress'");
    target.edit_nowadress = finder.castView(view, R.id.edit_nowadress, "field 'edit_nowadress'");
    // The description names both the field and the method, so a failure message for this id covers
    // both uses.
    view = finder.findRequiredView(source, R.id.iv_moren, "field 'iv_moren' and method 'onClick'");
    target.iv_moren = finder.castView(view, R.id.iv_moren, "field 'iv_moren'");
    // Clicks are debounced, so a fast double tap on the default-address toggle flips it once, not
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    target.tv_right = finder.castView(view, R.id.tv_right, "field 'tv_right'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_moren, "field 'rl_moren'");
    target.rl_moren = finder.castView(view, R.id.rl_moren, "field 'rl_moren'");
    view = finder.findRequiredView(source, R.id.rl_chooseaddress, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_left, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The listeners stay on the views; only the activity's references are dropped.
   */
  @Override public void unbind(T target) {
    target.tv_adress = null;
    target.mainLayoutId = null;
    target.edit_query = null;
    target.edit_tel = null;
    target.edit_nowadress = null;
    target.iv_moren = null;
    target.tv_right = null;
    target.rl_moren = null;
  }
}
