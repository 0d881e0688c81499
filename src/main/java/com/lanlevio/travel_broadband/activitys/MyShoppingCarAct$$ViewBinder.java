/*
 * Wires the views of a MyShoppingCarAct screen into that activity. bind looks up each required
 * view in source by resource id and casts four of them into the target's fields. It attaches
 * debounced click listeners to four other views, and every one of them forwards to the target's
 * single onClick(View), which tells them apart by view id. unbind clears only the four view
 * fields. bind must run before the target reads any of these fields.
 */
package com.lanlevio.travel_broadband.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanlevio.travel_broadband.R;

/**
 * The fields written here have no access modifier in the activity, so this binder has to sit in
 * the same package to assign them.
 */
public class MyShoppingCarAct$$ViewBinder<T extends MyShoppingCarAct> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // If the id is absent from the layout, findRequiredView fails, and the quoted text names
        // the field or method in the failure message.
        view = finder.findRequiredView(source, R.id.total_tv, "field 'totalTv'");
        target.totalTv = finder.castView(view, R.id.total_tv, "field 'totalTv'");
        view = finder.findRequiredView(source, R.id.checkImg, "field 'checkImg'");
        target.checkImg = finder.castView(view, R.id.checkImg, "field 'checkImg'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.rl_nodata, "field 'rl_nodata'");
        target.rl_nodata = finder.castView(view, R.id.rl_nodata, "field 'rl_nodata'");
        view = finder.findRequiredView(source, R.id.rl_left, "method 'onClick'");
        // DebouncingOnClickListener filters rapid repeated clicks, so a burst of taps runs onClick
        // once instead of several times.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.all, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_right, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are dropped; the click listeners set in bind stay on their
        // views.
        target.totalTv = null;
        target.checkImg = null;
        target.recyclerView = null;
        target.rl_nodata = null;
    }
}
