/*
 * One test opens the order list for a new user on the shipped tab and confirms receipt of the
 * single shipped order, which moves it to finished on the server. It then checks that a finished
 * row's button opens product 8 and that tapping the row itself opens the order details.
 */
package com.lanlevio.travel_broadband.activitys;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.lanlevio.travel_broadband.R;
import com.lanlevio.travel_broadband.ShopTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MyOrderListActTest extends ShopTest {

    /**
     * Returns the view of the fragment whose "status" argument matches, and fails with the status
     * as the message when no page has it.
     */
    private static View page(MyOrderListAct act, String status) {
        for (Fragment f : act.getSupportFragmentManager().getFragments()) {
            if (status.equals(f.getArguments().getString("status"))) {
                return f.getView();
            }
        }
        throw new AssertionError(status);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void confirmReceiptReloadsAndRowsOpenProductOrDetails() {
        int uid = login(newMobile());
        // The "status" extra chooses the tab selected on open, as the assertion on the selected
        // tab shows.
        Intent intent = new Intent(context(), MyOrderListAct.class).putExtra("flag", 2).putExtra("status", "已发货");
        MyOrderListAct act = Robolectric.buildActivity(MyOrderListAct.class, intent).setup().get();
        TabLayout tabs = act.findViewById(R.id.tab);
        assertEquals(4, tabs.getTabCount());
        assertEquals("已发货", String.valueOf(tabs.getTabAt(tabs.getSelectedTabPosition()).getText()));

        View shipped = page(act, "已发货");
        ViewGroup list = shipped.findViewById(R.id.rv_news);
        ViewGroup finished = page(act, "已完成").findViewById(R.id.rv_news);
        // Both pages load asynchronously, so the test waits until each holds its one row.
        waitFor(() -> list.getChildCount() == 1 && finished.getChildCount() == 1);
        assertEquals("已发货", text(list.getChildAt(0), R.id.tv_type));
        assertEquals("确认收货", text(list.getChildAt(0), R.id.btn_order));
        list.getChildAt(0).findViewById(R.id.btn_order).performClick();
        // After confirmation, the shipped page reloads with no rows and shows the no-data view.
        waitFor(() -> shipped.findViewById(R.id.rl_nodata).getVisibility() == View.VISIBLE);
        assertEquals("确认收货成功", toast());
        String done = post("portal/findByOrderfp", "uid", String.valueOf(uid), "status", "已完成");
        // Splitting on "ordernum" gives one more piece than there are matches, so the count of 2
        // is the order that was already finished plus the one just confirmed.
        assertEquals(2, done.split("\"ordernum\"").length - 1);

        View row = finished.getChildAt(0);
        assertEquals("再来一单", text(row, R.id.btn_order));
        row.findViewById(R.id.btn_order).performClick();
        Intent product = shadowOf(act).getNextStartedActivity();
        assertEquals(NongCPListDetailsAct.class, classOf(product));
        assertEquals("8", product.getStringExtra("id"));
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MyOrderDetailsAct.class, started(act));
        // Builds the details screen without extras; this passes as long as its setup does not
        // throw.
        Robolectric.buildActivity(MyOrderDetailsAct.class).setup();
    }
}
