/*
 * `details` opens a travel-line detail screen with flag, name and agency extras. A known line
 * shows its agency and prices, and ordering passes the name on to the order screen, which shows
 * the discount row. A limited line with an empty agency extra still shows the agency from the
 * loaded data, and its order screen hides the discount row. An unknown line ends on "暂无数据" with an
 * empty name.
 */
package com.lanlevio.travel_broadband.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lanlevio.travel_broadband.R;
import com.lanlevio.travel_broadband.ShopTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class NewsListDetailsActTest extends ShopTest {

    private static String text(android.app.Activity act, int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    private NewsListDetailsAct details(String flag, String name, String agency) {
        Intent intent = new Intent(context(), NewsListDetailsAct.class).putExtra("flag", flag)
                .putExtra("travelname", name).putExtra("travelagency", agency);
        return Robolectric.buildActivity(NewsListDetailsAct.class, intent).setup().get();
    }

    @Test
    public void lineShownThenOrderWithDiscountRow() {
        NewsListDetailsAct act = details("NewsList", "苏州拙政园狮子林一日游", "姑苏旅行社");
        // The line loads asynchronously, so a non-empty name marks the point at which the other
        // fields can be read.
        waitFor(() -> text(act, R.id.tv_name).length() > 0);
        assertEquals("姑苏旅行社", text(act, R.id.tv_agency));
        assertEquals("￥158.00", text(act, R.id.tv_vipprice));
        assertEquals("原价￥198.00", text(act, R.id.tv_originalprice));
        act.findViewById(R.id.tv_order).performClick();
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(SubmitOrderAct.class, classOf(next));
        assertEquals("苏州拙政园狮子林一日游", next.getStringExtra("travelname"));
        SubmitOrderAct order = Robolectric.buildActivity(SubmitOrderAct.class, next).setup().get();
        assertEquals(View.VISIBLE, order.findViewById(R.id.rl_youhui).getVisibility());
    }

    @Test
    public void limitedLineWithoutAgencyHidesDiscountAndUnknownLineIsEmpty() {
        NewsListDetailsAct act = details("LimitedList", "无锡鼋头渚太湖一日游", "");
        waitFor(() -> text(act, R.id.tv_name).length() > 0);
        // The agency extra is empty, so this agency text comes from the loaded line.
        assertEquals("太湖旅行社", text(act, R.id.tv_agency));
        act.findViewById(R.id.tv_order).performClick();
        Intent next = shadowOf(act).getNextStartedActivity();
        SubmitOrderAct order = Robolectric.buildActivity(SubmitOrderAct.class, next).setup().get();
        assertEquals(View.GONE, order.findViewById(R.id.rl_youhui).getVisibility());

        NewsListDetailsAct unknown = details("NewsList", "黄山二日游", "");
        // `status` finds the loading status view anywhere under the window's decor view.
        TextView status = status(unknown.getWindow().getDecorView());
        waitFor(() -> "暂无数据".equals(status.getText().toString()));
        assertEquals("", text(unknown, R.id.tv_name));
    }
}
