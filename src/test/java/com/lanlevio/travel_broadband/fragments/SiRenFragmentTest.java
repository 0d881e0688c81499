/*
 * Robolectric tests for the custom-trip request form on tab 1, whose fragment also shows a local
 * HTML page in a WebView. One test fills every field, picks today's date from a popup and submits,
 * then checks that the request reached the test server with the user's mobile. Another submits
 * after filling one field at a time and checks that each attempt stops at the first missing or
 * invalid field. The last checks the static ID-number check.
 */
package com.lanlevio.travel_broadband.fragments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanlevio.travel_broadband.MainActivity;
import com.lanlevio.travel_broadband.R;
import com.lanlevio.travel_broadband.ShopTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SiRenFragmentTest extends ShopTest {


    /**
     * Sets text directly on the field, without key events.
     */
    private static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /**
     * Held so each test can tear down the activity it built through form().
     */
    private ActivityController<MainActivity> main;

    /**
     * Tab index 1 is the form. Its fragment is found by type, and the test fails if none is there.
     */
    private View form() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().setTabSelection(1);
        waitFor(() -> true);
        for (Object f : main.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof SiRenFragment) {
                return ((SiRenFragment) f).getView();
            }
        }
        throw new AssertionError("no SiRenFragment");
    }

    @Test
    public void filledFormWithPickedDateIsSubmitted() {
        String mobile = newMobile();
        login(mobile);
        View root = form();
        assertEquals("file:///android_asset/cs1.html", shadowOf((android.webkit.WebView) root.findViewById(R.id.webview)).getLastLoadedUrl());
        type(root, R.id.edit_where, "黄山");
        type(root, R.id.edit_name, "李四");
        // A valid 18-character ID with a final "X".
        type(root, R.id.edit_Id, "11010519491231002X");
        type(root, R.id.edit_num, "3");
        type(root, R.id.edit_days, "2");
        type(root, R.id.edit_money, "3000");
        // Tapping the date field shows a popup; its first child picks today and closes it.
        tap(root.findViewById(R.id.edit_data));
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(((ViewGroup) picker.getContentView()).getChildAt(0));
        LocalDate today = LocalDate.now();
        // The date is written as year-month-day without zero padding, for example 2030-5-1.
        assertEquals(today.getYear() + "-" + today.getMonthValue() + "-" + today.getDayOfMonth(),
                ((TextView) root.findViewById(R.id.edit_data)).getText().toString());
        assertFalse(picker.isShowing());
        tap(root.findViewById(R.id.btn_get));
        waitFor(() -> "提交成功".equals(toast()));
        // The test server's private "demands" list is read by reflection; the newest entry must
        // carry the logged-in mobile.
        List<Map<String, String>> demands = ReflectionHelpers.getField(SERVER, "demands");
        assertEquals(mobile, demands.get(demands.size() - 1).get("mobile"));
        main.pause().stop().destroy();
    }

    @Test
    public void formStopsAtFirstMissingField() {
        View root = form();
        // fields, values and toasts are parallel. Step i fills fields[i] (0 means fill nothing)
        // and then expects toasts[i], the message for the next missing or invalid field. The short
        // ID "1101051949" gives "请输入正确的身份证号码"; the full one moves on to the head count.
        int[] fields = {0, R.id.edit_where, R.id.edit_name, R.id.edit_Id, R.id.edit_Id, R.id.edit_num,
                R.id.edit_data, R.id.edit_days};
        String[] values = {null, "黄山", "李四", "1101051949", "110105194912310021", "3", "2030-5-1", "2"};
        String[] toasts = {"请输入目的地名称", "请输入姓名", "请输入身份证号", "请输入正确的身份证号码",
                "请输入旅游人数", "请选择出游日期", "请输入出游天数", "请输入出游金额"};
        for (int i = 0; i < fields.length; i++) {
            if (fields[i] != 0) {
                type(root, fields[i], values[i]);
            }
            tap(root.findViewById(R.id.btn_get));
            assertEquals(toasts[i], toast());
        }
        main.pause().stop().destroy();
    }

    @Test
    public void idNumberRules() {
        // The first argument is passed as null. Accepted inputs are 18 characters ending in a
        // digit, "X" or "x", with embedded spaces ignored. Rejected inputs include 17 or 19
        // characters, a final "Y", year 1899 (1900 passes), month 13 and day 32.
        assertTrue(SiRenFragment.isIdNO(null, "11010519491231002X"));
        assertTrue(SiRenFragment.isIdNO(null, "11010519491231002x"));
        assertTrue(SiRenFragment.isIdNO(null, "110105 19000101 0021"));
        assertTrue(SiRenFragment.isIdNO(null, "110105200012310021"));
        assertFalse(SiRenFragment.isIdNO(null, "11010519491231002"));
        assertFalse(SiRenFragment.isIdNO(null, "1101051949123100211"));
        assertFalse(SiRenFragment.isIdNO(null, "11010519491231002Y"));
        assertFalse(SiRenFragment.isIdNO(null, "110105189912310021"));
        assertFalse(SiRenFragment.isIdNO(null, "110105194913010021"));
        assertFalse(SiRenFragment.isIdNO(null, "110105194912320021"));
    }
}
