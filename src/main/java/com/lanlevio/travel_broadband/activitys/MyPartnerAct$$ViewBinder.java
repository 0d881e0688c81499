/*
 * Binds MyPartnerAct's back control. bind finds the required rl_left view in the source and sends
 * each click to the target's onClick through a debouncing listener. unbind has nothing to clear,
 * because no fields are set.
 */
package com.lanlevio.travel_broadband.activitys;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanlevio.travel_broadband.R;

public class MyPartnerAct$$ViewBinder<T extends MyPartnerAct> implements ButterKnife.ViewBinder<T> {

    @Override
    public void unbind(T target) {
    }

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        ((View) finder.findRequiredView(source, R.id.rl_left, "method 'onClick'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    public void doClick(View view) {
                        target.onClick(view);
                    }
                });
    }
}
