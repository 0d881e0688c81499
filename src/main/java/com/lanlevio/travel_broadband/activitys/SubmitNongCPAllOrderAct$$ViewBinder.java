/*
 * Binds the order activity's layout to its fields and click handling. bind looks up each required
 * view by id in the source, casts it to the field's type and stores it on the target. For four ids
 * it also attaches a listener that forwards the click to target.onClick. unbind clears the same
 * sixteen fields. bind must run after the layout is set, because every lookup expects the view to
 * exist already.
 */
package com.lanlevio.travel_broadband.activitys;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanlevio.travel_broadband.R;

public class SubmitNongCPAllOrderAct$$ViewBinder<T extends SubmitNongCPAllOrderAct> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for each view that needs both a field and a listener, so the
        // listener goes on the same instance that was stored.
        View view;
        // The description string names both the field and the method, so a failed lookup reports
        // every member that depended on this id.
        view = finder.findRequiredView(source, R.id.rl_change, "field 'rl_change' and method 'onClick'");
        target.rl_change = finder.castView(view, R.id.rl_change, "field 'rl_change'");
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap does not reach
        // onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four listeners call the same onClick, which tells the views apart by their
                // id.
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
        // Views that have no listener are found and cast in a single expression, because the view
        // is not needed again.
        target.tv_nums = finder.castView(finder.findRequiredView(source, R.id.tv_nums, "field 'tv_nums'"), R.id.tv_nums, "field 'tv_nums'");
        target.tv_youxqs = finder.castView(finder.findRequiredView(source, R.id.tv_youxqs, "field 'tv_youxqs'"), R.id.tv_youxqs, "field 'tv_youxqs'");
        target.tv_youhqs = finder.castView(finder.findRequiredView(source, R.id.tv_youhqs, "field 'tv_youhqs'"), R.id.tv_youhqs, "field 'tv_youhqs'");
        target.tv_zongprices = finder.castView(finder.findRequiredView(source, R.id.tv_zongprices, "field 'tv_zongprices'"), R.id.tv_zongprices, "field 'tv_zongprices'");
        target.tv_phones = finder.castView(finder.findRequiredView(source, R.id.tv_phones, "field 'tv_phones'"), R.id.tv_phones, "field 'tv_phones'");
        // edit_where is cast to the TextView type declared on its field, not to an edit widget.
        target.edit_where = finder.castView(finder.findRequiredView(source, R.id.edit_where, "field 'edit_where'"), R.id.edit_where, "field 'edit_where'");
        target.tv_number = finder.castView(finder.findRequiredView(source, R.id.tv_number, "field 'tv_number'"), R.id.tv_number, "field 'tv_number'");
        target.tv_pricees = finder.castView(finder.findRequiredView(source, R.id.tv_pricees, "field 'tv_pricees'"), R.id.tv_pricees, "field 'tv_pricees'");
        view = finder.findRequiredView(source, R.id.register_bt_next, "field 'register_bt_next' and method 'onClick'");
        target.register_bt_next = finder.castView(view, R.id.register_bt_next, "field 'register_bt_next'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_name = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'"), R.id.tv_name, "field 'tv_name'");
        target.tv_tel = finder.castView(finder.findRequiredView(source, R.id.tv_tel, "field 'tv_tel'"), R.id.tv_tel, "field 'tv_tel'");
        target.tv_adress = finder.castView(finder.findRequiredView(source, R.id.tv_adress, "field 'tv_adress'"), R.id.tv_adress, "field 'tv_adress'");
        // The cast is checked against the field's declared RecyclerView type, so a layout that
        // uses another widget class under this id fails here.
        target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
        // The layout id NestedScrollView differs from the field name mNestedScrollView, so a
        // rename on either side must keep this pairing.
        target.mNestedScrollView = finder.castView(finder.findRequiredView(source, R.id.NestedScrollView, "field 'mNestedScrollView'"), R.id.NestedScrollView, "field 'mNestedScrollView'");
        // rl_left gets a listener only, with no field stored, so the description names only the
        // method.
        view = finder.findRequiredView(source, R.id.rl_left, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Nulls every field that bind set, so the activity drops its view references; the listeners
     * stay attached to the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.rl_change = null;
        target.rl_change_nodata = null;
        target.tv_nums = null;
        target.tv_youxqs = null;
        target.tv_youhqs = null;
        target.tv_zongprices = null;
        target.tv_phones = null;
        target.edit_where = null;
        target.tv_number = null;
        target.tv_pricees = null;
        target.register_bt_next = null;
        target.tv_name = null;
        target.tv_tel = null;
        target.tv_adress = null;
        target.recyclerView = null;
        target.mNestedScrollView = null;
    }
}
