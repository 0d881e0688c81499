/*
 * Looks up each view of the order-confirmation layout by id, stores it in the matching field of
 * the target activity, and sends clicks on five of those views to the activity's single
 * onClick(View) method. bind must run after the activity's content view is set, because every
 * lookup is required: a missing id or a view of the wrong type fails at bind time, and the quoted
 * description names the field or method involved. unbind clears the stored fields but leaves the
 * click listeners attached to the views.
 */
package com.lanlevio.travel_broadband.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanlevio.travel_broadband.R;

/**
 * 功能：butterknife生成的视图绑定代码
 */

public class SubmitNongCPOrderAct$$ViewBinder<T extends SubmitNongCPOrderAct> implements ButterKnife.ViewBinder<T> {
    /**
     * When a view is both a field and a click target, one lookup feeds both the cast and the
     * listener through the shared view variable, so the view is found only once.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rl_change, "field 'rl_change' and method 'onClick'");
        target.rl_change = finder.castView(view, R.id.rl_change, "field 'rl_change'");
        // DebouncingOnClickListener ignores further clicks until its re-enable step, posted to the
        // main thread, has run, so rapid taps reach onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_change_nodata, "field 'rl_change_nodata' and method 'onClick'");
        target.rl_change_nodata = finder.castView(view, R.id.rl_change_nodata, "field 'rl_change_nodata'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Display-only views need no listener, so the lookup and the cast are nested in one
        // expression.
        target.iv_img = finder.castView(finder.findRequiredView(source, R.id.iv_img, "field 'iv_img'"), R.id.iv_img, "field 'iv_img'");
        target.tv_title = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
        target.tv_prices = finder.castView(finder.findRequiredView(source, R.id.tv_prices, "field 'tv_prices'"), R.id.tv_prices, "field 'tv_prices'");
        target.tv_message = finder.castView(finder.findRequiredView(source, R.id.tv_message, "field 'tv_message'"), R.id.tv_message, "field 'tv_message'");
        // The field tv_message1 takes the view whose id is tv_message2, so renaming either the
        // field or the layout id means changing this pair together.
        target.tv_message1 = finder.castView(finder.findRequiredView(source, R.id.tv_message2, "field 'tv_message1'"), R.id.tv_message2, "field 'tv_message1'");
        target.tv_nums = finder.castView(finder.findRequiredView(source, R.id.tv_nums, "field 'tv_nums'"), R.id.tv_nums, "field 'tv_nums'");
        target.tv_youxqs = finder.castView(finder.findRequiredView(source, R.id.tv_youxqs, "field 'tv_youxqs'"), R.id.tv_youxqs, "field 'tv_youxqs'");
        target.tv_youhqs = finder.castView(finder.findRequiredView(source, R.id.tv_youhqs, "field 'tv_youhqs'"), R.id.tv_youhqs, "field 'tv_youhqs'");
        target.tv_zongprices = finder.castView(finder.findRequiredView(source, R.id.tv_zongprices, "field 'tv_zongprices'"), R.id.tv_zongprices, "field 'tv_zongprices'");
        target.tv_phones = finder.castView(finder.findRequiredView(source, R.id.tv_phones, "field 'tv_phones'"), R.id.tv_phones, "field 'tv_phones'");
        target.edit_where = finder.castView(finder.findRequiredView(source, R.id.edit_where, "field 'edit_where'"), R.id.edit_where, "field 'edit_where'");
        target.tv_number = finder.castView(finder.findRequiredView(source, R.id.tv_number, "field 'tv_number'"), R.id.tv_number, "field 'tv_number'");
        target.tv_pricees = finder.castView(finder.findRequiredView(source, R.id.tv_pricees, "field 'tv_pricees'"), R.id.tv_pricees, "field 'tv_pricees'");
        // The submit button is stored and click-wired the same way as rl_change above.
        view = finder.findRequiredView(source, R.id.register_bt_next, "field 'register_bt_next' and method 'onClick'");
        target.register_bt_next = finder.castView(view, R.id.register_bt_next, "field 'register_bt_next'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_guize, "field 'tv_guize' and method 'onClick'");
        target.tv_guize = finder.castView(view, R.id.tv_guize, "field 'tv_guize'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_name = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'"), R.id.tv_name, "field 'tv_name'");
        target.tv_tel = finder.castView(finder.findRequiredView(source, R.id.tv_tel, "field 'tv_tel'"), R.id.tv_tel, "field 'tv_tel'");
        target.tv_adress = finder.castView(finder.findRequiredView(source, R.id.tv_adress, "field 'tv_adress'"), R.id.tv_adress, "field 'tv_adress'");
        ((View) finder.findRequiredView(source, R.id.rl_left, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // rl_left has no field in the activity, so only its click is wired, and unbind has
                // nothing to clear for it.
                target.onClick(p0);
            }
        });
    }

    /**
     * Nulling the fields lets the activity drop its view references; the listeners set in bind
     * stay on the views.
     */
    @Override
    public void unbind(T target) {
        target.rl_change = null;
        target.rl_change_nodata = null;
        target.iv_img = null;
        target.tv_title = null;
        target.tv_prices = null;
        target.tv_message = null;
        target.tv_message1 = null;
        target.tv_nums = null;
        target.tv_youxqs = null;
        target.tv_youhqs = null;
        target.tv_zongprices = null;
        target.tv_phones = null;
        target.edit_where = null;
        target.tv_number = null;
        target.tv_pricees = null;
        target.register_bt_next = null;
        target.tv_guize = null;
        target.tv_name = null;
        target.tv_tel = null;
        target.tv_adress = null;
    }
}
