/*
 * Looks up each view by id in the source, casts it and stores it in the target's field, then
 * attaches the order button's click handler; unbind clears the stored fields again.
 * findRequiredView fails with the quoted field or method text when an id is missing, so the layout
 * and the fields must stay in step.
 */
package com.lanlevio.travel_broadband.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanlevio.travel_broadband.R;

/**
 * Binds the line detail views and routes the order button to onClick; the title bar's back is
 * wired by BaseAct.initHeaderView.
 */
public class NewsListDetailsAct$$ViewBinder<T extends NewsListDetailsAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.iv_pic = finder.castView(finder.findRequiredView(source, R.id.iv_pic, "field 'iv_pic'"), R.id.iv_pic, "field 'iv_pic'");
    target.tv_name = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'"), R.id.tv_name, "field 'tv_name'");
    target.tv_agency = finder.castView(finder.findRequiredView(source, R.id.tv_agency, "field 'tv_agency'"), R.id.tv_agency, "field 'tv_agency'");
    target.tv_vipprice = finder.castView(finder.findRequiredView(source, R.id.tv_vipprice, "field 'tv_vipprice'"), R.id.tv_vipprice, "field 'tv_vipprice'");
    target.tv_originalprice = finder.castView(finder.findRequiredView(source, R.id.tv_originalprice, "field 'tv_originalprice'"), R.id.tv_originalprice, "field 'tv_originalprice'");
    target.tv_starttime = finder.castView(finder.findRequiredView(source, R.id.tv_starttime, "field 'tv_starttime'"), R.id.tv_starttime, "field 'tv_starttime'");
    target.tv_introduce = finder.castView(finder.findRequiredView(source, R.id.tv_introduce, "field 'tv_introduce'"), R.id.tv_introduce, "field 'tv_introduce'");
    target.tv_details = finder.castView(finder.findRequiredView(source, R.id.tv_details, "field 'tv_details'"), R.id.tv_details, "field 'tv_details'");
    // The order view is only needed for its listener, so it is not stored on the target.
    view = finder.findRequiredView(source, R.id.tv_order, "method 'onClick'");
    // DebouncingOnClickListener ignores further taps until the main thread runs its posted
    // re-enable, so a quick double tap fires once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listener stays on the order view.
   */
  @Override public void unbind(T target) {
    target.iv_pic = null;
    target.tv_name = null;
    target.tv_agency = null;
    target.tv_vipprice = null;
    target.tv_originalprice = null;
    target.tv_starttime = null;
    target.tv_introduce = null;
    target.tv_details = null;
  }
}
