/*
 * Robolectric test for the home tab. It shows the city saved under "address" in the
 * "login_message" preferences. Tapping the city opens the city picker, and choosing the picker's
 * first row updates the city shown. It also checks that the search box opens the tour search
 * screen and that the limited-time entry opens the sale list.
 */
package com.lanlevio.travel_broadband.fragments;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import com.lanlevio.travel_broadband.MainActivity;
import com.lanlevio.travel_broadband.R;
import com.lanlevio.travel_broadband.ShopTest;
import com.lanlevio.travel_broadband.activitys.LimitedTimeAct;
import com.lanlevio.travel_broadband.activitys.LoadAct;
import com.lanlevio.travel_broadband.activitys.SearchNewsAct;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class HomeFragmentTest extends ShopTest {


    @Test
    public void homeShowsCityAndOpensPickerSearchAndSales() {
        // Written before the activity is built, because the home tab reads the city during setup.
        context().getSharedPreferences("login_message", 0).edit().putString("address", "无锡市").commit();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        TextView city = main.findViewById(R.id.tv_city);
        assertEquals("无锡市", city.getText().toString());

        city.performClick();
        assertEquals(LoadAct.class, started(main));
        // The picker is built on its own; choosing its first row ("常州市") changes the text on the
        // still-running home tab.
        LoadAct picker = Robolectric.buildActivity(LoadAct.class).setup().get();
        RecyclerView list = picker.findViewById(R.id.listview);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("常州市", city.getText().toString());

        // Idling the main looper before each tap lets pending work finish, so started(main) sees
        // only the intent from that tap.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.edit_query).performClick();
        assertEquals(SearchNewsAct.class, started(main));
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.rl_xianshi).performClick();
        assertEquals(LimitedTimeAct.class, started(main));
        // Destroys the activity at the end of the test.
        controller.destroy();
    }
}
