/*
 * Robolectric tests for the nearby-tours tab, which lists lines for the city saved under "address"
 * in the "login_message" preferences. The tests change the saved city and post a MessageEvent
 * carrying "刷新周边游城市", which makes the tab reload from the new city. A city with lines fills the
 * list; a city without lines shows the no-data layout; an empty city shows a toast, hides the list
 * and opens the city picker flagged "mianfei".
 */
package com.lanlevio.travel_broadband.fragments;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanlevio.travel_broadband.MainActivity;
import com.lanlevio.travel_broadband.R;
import com.lanlevio.travel_broadband.ShopTest;
import com.lanlevio.travel_broadband.activitys.LoadAct;
import com.lanlevio.travel_broadband.activitys.NewsListDetailsAct;
import com.lanlevio.travel_broadband.utils.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MianFeiFragmentTest extends ShopTest {

    /**
     * commit makes the new city readable before the tab loads or reloads.
     */
    private void city(String city) {
        context().getSharedPreferences("login_message", 0).edit().putString("address", city).commit();
    }

    /**
     * Tab index 3 is the nearby-tours page. Its fragment is found by type among those the activity
     * holds, and the test fails if none is there.
     */
    private static View tab(ActivityController<MainActivity> main) {
        main.get().setTabSelection(3);
        // The condition is always true, so this only waits through one step of waitFor.
        waitFor(() -> true);
        for (Object f : main.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof MianFeiFragment) {
                return ((MianFeiFragment) f).getView();
            }
        }
        throw new AssertionError("no MianFeiFragment");
    }

    /**
     * Measuring and laying out first gives each row a view holder; without this,
     * findViewHolderForAdapterPosition returns null.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void cityToursReloadOnCityEventAndOpenLine() {
        city("南京市");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        View root = tab(main);
        RecyclerView list = root.findViewById(R.id.rv_news);
        waitFor(() -> list.getAdapter() != null);
        // "南京市" has two lines.
        assertEquals(2, list.getAdapter().getItemCount());

        city("苏州市");
        // The preference is changed before the event is posted, because the reload reads the city
        // then.
        EventBus.getDefault().post(new MessageEvent("刷新周边游城市"));
        // The adapter is already set from the first load, so the wait checks a row's text to know
        // the Suzhou data has arrived.
        waitFor(() -> "苏州周庄古镇二日游".equals(((TextView) row(list, 1).findViewById(R.id.tv_summery)).getText().toString()));
        row(list, 0).performClick();
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(NewsListDetailsAct.class, classOf(next));
        assertEquals("ZhoubianList", next.getStringExtra("flag"));
        // The line name is passed as "travelname", together with the "ZhoubianList" flag.
        assertEquals("苏州拙政园狮子林一日游", next.getStringExtra("travelname"));

        city("常州市");
        EventBus.getDefault().post(new MessageEvent("刷新周边游城市"));
        // For "常州市" the adapter is kept but emptied, so its count is 0 while no-data is shown.
        waitFor(() -> root.findViewById(R.id.rl_nodata).getVisibility() == View.VISIBLE);
        assertEquals(0, list.getAdapter().getItemCount());
        // Runs the activity through pause, stop and destroy.
        main.pause().stop().destroy();
    }

    @Test
    public void noCityWarnsAndOpensCityPicker() {
        city("");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Takes one started intent off the queue, so the next read returns the intent started when
        // the tab opens.
        shadowOf(main.get()).getNextStartedActivity();
        View root = tab(main);
        assertEquals("请先选择城市", toast());
        assertEquals(View.GONE, root.findViewById(R.id.include_list).getVisibility());
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(LoadAct.class, classOf(next));
        // The "mianfei" flag marks which screen opened the picker.
        assertEquals("mianfei", next.getStringExtra("flag"));
        main.pause().stop().destroy();
    }
}
