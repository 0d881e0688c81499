/*
 * Connects MyPurchaseAct's layout to its fields and its click handler. bind looks up each required
 * view in the source and casts it into a target field, then attaches debouncing listeners that
 * forward clicks to the target's onClick; unbind nulls the same fields. The two tier images are
 * both stored and clickable. The badge, price and title are only stored, and the back and submit
 * rows are only clickable.
 */
package com.lanlevio.travel_broadband.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.androidkun.xtablayout.XTabLayout;
import com.lanlevio.travel_broadband.R;

public class MyPurchaseAct$$ViewBinder<T extends MyPurchaseAct> implements ButterKnife.ViewBinder<T> {

    @Override
    public void unbind(T target) {
        // Clears every field that bind assigned, so the target drops its references to the views;
        // any later access to them finds null.
        target.mTabChannel = null;
        target.mVpContent = null;
        target.iv_10 = null;
        target.iv_20 = null;
        target.iv_tequan = null;
        target.price = null;
        target.title = null;
    }

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.mTabChannel = finder.castView(finder.findRequiredView(source, R.id.tab, "field 'mTabChannel'"), R.id.tab, "field 'mTabChannel'");
        target.mVpContent = finder.castView(finder.findRequiredView(source, R.id.viewPager, "field 'mVpContent'"), R.id.viewPager, "field 'mVpContent'");
        // One lookup serves both the field cast and the listener, because this id is both stored
        // and clicked.
        View view = finder.findRequiredView(source, R.id.iv_10, "field 'iv_10' and method 'onClick'");
        target.iv_10 = finder.castView(view, R.id.iv_10, "field 'iv_10'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // Reuses the same local for the 20 tier, again casting it and attaching a listener.
        view = finder.findRequiredView(source, R.id.iv_20, "field 'iv_20' and method 'onClick'");
        target.iv_20 = finder.castView(view, R.id.iv_20, "field 'iv_20'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // These three views get no listener; onClick changes them, but they are never its
        // argument.
        target.iv_tequan = finder.castView(finder.findRequiredView(source, R.id.iv_tequan, "field 'iv_tequan'"), R.id.iv_tequan, "field 'iv_tequan'");
        target.price = finder.castView(finder.findRequiredView(source, R.id.price, "field 'price'"), R.id.price, "field 'price'");
        target.title = finder.castView(finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
        ((View) finder.findRequiredView(source, R.id.rl_left, "method 'onClick'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    public void doClick(View view) {
                        target.onClick(view);
                    }
                });
        ((View) finder.findRequiredView(source, R.id.rl_submit, "method 'onClick'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    public void doClick(View view) {
                        target.onClick(view);
                    }
                });
    }
}
