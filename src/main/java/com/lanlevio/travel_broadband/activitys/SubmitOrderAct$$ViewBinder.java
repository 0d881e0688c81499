/*
 * Binds the discount row of the order layout to the activity's rl_youhui field, failing at bind
 * time if that id is missing, and clears the field on unbind.
 */
package com.lanlevio.travel_broadband.activitys;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.lanlevio.travel_broadband.R;

/**
 * 功能：butterknife生成的视图绑定代码
 */

public class SubmitOrderAct$$ViewBinder<T extends SubmitOrderAct> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.rl_youhui = finder.castView(finder.findRequiredView(source, R.id.rl_youhui, "field 'rl_youhui'"), R.id.rl_youhui, "field 'rl_youhui'");
    }

    @Override
    public void unbind(T target) {
        target.rl_youhui = null;
    }
}
