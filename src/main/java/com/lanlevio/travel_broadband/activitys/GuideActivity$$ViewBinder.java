/*
 * Binds the splash image into GuideActivity's iv_guide field on bind, and clears that field on
 * unbind.
 */
package com.lanlevio.travel_broadband.activitys;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.lanlevio.travel_broadband.R;

public class GuideActivity$$ViewBinder<T extends GuideActivity> implements ButterKnife.ViewBinder<T> {


    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        target.iv_guide = finder.castView(finder.findRequiredView(source, R.id.iv_guide, "field 'iv_guide'"), R.id.iv_guide, "field 'iv_guide'");

    }

    @Override
    public void unbind(T target) {
        target.iv_guide = null;

    }
}
