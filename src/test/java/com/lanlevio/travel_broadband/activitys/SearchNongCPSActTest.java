/*
 * Robolectric tests for the farm-product search screen and for the list screen that searches from
 * an intent extra. Query history is stored in the "nongcp_query_history" preferences as a
 * comma-joined string, newest first. Each search builds a fresh activity, so every search sees the
 * history saved by the one before it. The tests check that an empty query is refused, the history
 * order and chips, clearing history, and the product id passed when a result row is opened.
 */
package com.lanlevio.travel_broadband.activitys;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import com.lanlevio.travel_broadband.R;
import com.lanlevio.travel_broadband.ShopTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class SearchNongCPSActTest extends ShopTest {

    /**
     * Returns the raw history string, or "" when the key is absent.
     */
    private String history() {
        return context().getSharedPreferences("nongcp_query_history", Context.MODE_PRIVATE)
                .getString("nongcp_query_history", "");
    }

    /**
     * Builds a fresh activity, types the query and presses search. A new instance is used on each
     * call, so history written by an earlier call is read back at setup.
     */
    private SearchNongCPSAct search(String query) {
        SearchNongCPSAct act = Robolectric.buildActivity(SearchNongCPSAct.class).setup().get();
        ((EditText) act.findViewById(R.id.edit_query)).setText(query);
        tap(act.findViewById(R.id.iv_kefu));
        return act;
    }

    /**
     * Waits until the adapter is set and exactly count rows are laid out as children, so
     * getChildAt can be used directly afterwards.
     */
    private static RecyclerView results(android.app.Activity act, int count) {
        RecyclerView list = act.findViewById(R.id.rv_news);
        waitFor(() -> list.getAdapter() != null && list.getChildCount() == count);
        return list;
    }

    @Test
    public void searchOpensProductAndClearsHistory() {
        SearchNongCPSAct act = search("草莓");
        View row = results(act, 1).getChildAt(0);
        assertEquals("宿迁草莓", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        row.performClick();
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(NongCPListDetailsAct.class, classOf(next));
        // The product id is passed as the string "3", not as an int extra.
        assertEquals("3", next.getStringExtra("id"));

        tap(act.findViewById(R.id.iv_del));
        tapDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals("", history());
        assertEquals(View.GONE, act.findViewById(R.id.fl_keyword).getVisibility());
    }

    @Test
    public void historyNewestFirstWithTrailingComma() {
        // An empty query gives a toast and leaves history untouched.
        search("");
        assertEquals("请输入产品名称", toast());
        assertEquals("", history());
        search("桃");
        search("鸭");
        // "鸭" was searched last, so it comes first, and each entry ends with a comma.
        assertEquals("鸭,桃,", history());
        SearchNongCPSAct act = Robolectric.buildActivity(SearchNongCPSAct.class).setup().get();
        ViewGroup chips = act.findViewById(R.id.fl_keyword);
        assertEquals(2, chips.getChildCount());
        assertEquals("鸭", ((TextView) chips.getChildAt(0)).getText().toString());
        // Clicking a chip copies its text into the query box: chip 1 is "桃".
        chips.getChildAt(1).performClick();
        assertEquals("桃", ((EditText) act.findViewById(R.id.edit_query)).getText().toString());
    }

    @Test
    public void searchByParamListsProducts() {
        // SearchNongCPAct is a separate screen from SearchNongCPSAct. Its "param" extra starts the
        // search at setup with no typing, and "南京" yields two rows, the second with id "7".
        Intent intent = new Intent(context(), SearchNongCPAct.class).putExtra("param", "南京");
        SearchNongCPAct act = Robolectric.buildActivity(SearchNongCPAct.class, intent).setup().get();
        assertEquals("农产品搜索", ((TextView) act.findViewById(R.id.title)).getText().toString());
        results(act, 2).getChildAt(1).performClick();
        assertEquals("7", shadowOf(act).getNextStartedActivity().getStringExtra("id"));
    }

}
