/*
 * Tests the city picker: the built-in city list sorted by pinyin with letter headers, and the side
 * bar that scrolls to a letter. It also covers the search button, which toggles between filtering
 * and cancelling, and picking a city into preferences. The pinyin helper, PinyinComparator and the
 * adapter's letter lookup are tested on their own. A third test shadows Geocoder with CityGeocoder
 * and drives the shadowed LocationManager. With GPS off, the screen asks to open the location
 * settings; after the result, it locates from the last known fix or from the first fix that
 * arrives.
 */
package com.lanlevio.travel_broadband.activitys;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import com.lanlevio.travel_broadband.R;
import com.lanlevio.travel_broadband.ShopTest;
import com.lanlevio.travel_broadband.activitys.bean.LoadBean;
import com.lanlevio.travel_broadband.adapter.LoadActAdapter;
import com.lanlevio.travel_broadband.utils.PinyinComparator;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoadActTest extends ShopTest {


    private LoadAct act;

    private RecyclerView list() {
        // Idles 50 ms so that posted adapter updates and layout are applied before the list is
        // read.
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        return act.findViewById(R.id.listview);
    }

    private List<String> cities() {
        List<String> names = new ArrayList<>();
        for (LoadBean bean : ((LoadActAdapter) list().getAdapter()).getList()) {
            names.add(bean.getCity());
        }
        return names;
    }

    private TextView tag(int position) {
        return list().findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_lv_item_tag);
    }

    private void search(String query) {
        ((TextView) act.findViewById(R.id.edit_query)).setText(query);
        // Lets any text-change handling run before the button is tapped.
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        act.findViewById(R.id.iv_kefu).performClick();
    }

    private void touchSideBar(int action, int letter) {
        View bar = act.findViewById(R.id.sidebar);
        // y = height * (letter + 0.5) / 27 is the middle of the letter-th of 27 equal bands; band
        // 24 is read as Y.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 5, bar.getHeight() * (letter + 0.5f) / 27, 0));
    }

    private static LoadBean bean(String city, String first) {
        LoadBean bean = new LoadBean();
        bean.setCity(city);
        // The pinyin comes from the city name while the first letter is given, so a test can file
        // numbered names under #.
        bean.setPinYin(LoadAct.getPingYin(city));
        bean.setFirstPinYin(first);
        return bean;
    }

    @Test
    public void citiesSortedSearchedAndPicked() {
        act = Robolectric.buildActivity(LoadAct.class).setup().get();
        // Without a location fix at setup, the city field shows the failure text.
        assertEquals("定位失败", ((TextView) act.findViewById(R.id.tv_city)).getText().toString());
        assertEquals(Arrays.asList("常州市", "淮安市", "连云港市", "南京市", "南通市", "宿迁市", "苏州市", "泰州市",
                "无锡市", "徐州市", "盐城市", "扬州市", "镇江市"), cities());
        assertEquals("C", tag(0).getText().toString());

        // Row 10 is unbound before the touch and bound after it, which shows that touching Y
        // scrolled the list.
        assertNull(list().findViewHolderForAdapterPosition(10));
        touchSideBar(MotionEvent.ACTION_DOWN, 24);
        TextView letter = act.findViewById(R.id.dialog);
        assertEquals("Y", letter.getText().toString());
        assertEquals(View.VISIBLE, letter.getVisibility());
        assertNotNull(list().findViewHolderForAdapterPosition(10));
        touchSideBar(MotionEvent.ACTION_UP, 24);
        // Lifting the finger hides the letter overlay as INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, letter.getVisibility());

        TextView button = act.findViewById(R.id.iv_kefu);
        search("州");
        assertEquals(Arrays.asList("常州市", "苏州市", "泰州市", "徐州市", "扬州市"), cities());
        assertEquals("取消", button.getText().toString());
        // With the button reading 取消, the same tap cancels the filter and restores all 13 cities,
        // whatever the query says.
        search("州");
        assertEquals(13, cities().size());
        assertEquals("搜索", button.getText().toString());
        // A query of one space counts as empty: it gets a toast and leaves the list as it is.
        search(" ");
        assertEquals("请输入城市名", toast());
        assertEquals(13, cities().size());
        search("南");
        assertEquals(Arrays.asList("南京市", "南通市"), cities());
        // Only the first row of each letter shows its header; both results are under N, so the
        // second hides it.
        assertEquals(View.VISIBLE, tag(0).getVisibility());
        assertEquals(View.GONE, tag(1).getVisibility());

        list().findViewHolderForAdapterPosition(1).itemView.performClick();
        // Tapping a row stores its city under address in login_message and closes the screen.
        assertEquals("南通市", act.getSharedPreferences("login_message", 0).getString("address", ""));
        assertTrue(act.isFinishing());
    }

    @Test
    public void pinyinOrderAndLetterPositions() {
        // Surrounding spaces are dropped and each character becomes lowercase pinyin without
        // tones; 吕 gives lv, and letters and digits pass through.
        assertEquals("nanjingshi", LoadAct.getPingYin(" 南京市 "));
        assertEquals("lva1", LoadAct.getPingYin("吕a1"));

        ArrayList<LoadBean> beans = new ArrayList<>(Arrays.asList(bean("2号", "#"), bean("苏州市", "S"),
                bean("1号", "#"), bean("宿迁市", "S"), bean("常州市", "C")));
        // Lettered entries come first in pinyin order and # entries last: suqian sorts before
        // suzhou, and 1号 before 2号.
        Collections.sort(beans, new PinyinComparator());
        assertEquals(Arrays.asList("常州市", "宿迁市", "苏州市", "1号", "2号"), Arrays.asList(beans.get(0).getCity(),
                beans.get(1).getCity(), beans.get(2).getCity(), beans.get(3).getCity(), beans.get(4).getCity()));

        LoadActAdapter adapter = new LoadActAdapter(new RecyclerView(context()));
        adapter.setData(beans);
        // The first position whose first letter matches is returned: S first appears at 1 and # at
        // 3; A is absent, giving -1.
        assertEquals(1, adapter.getPositionForSelection('S'));
        assertEquals(3, adapter.getPositionForSelection('#'));
        assertEquals(-1, adapter.getPositionForSelection('A'));
    }

    /** Answers 南京市 north of the equator and no address elsewhere. */
    @Implements(Geocoder.class)
    public static class CityGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            Address address = new Address(Locale.CHINA);
            address.setLocality("南京市");
            // The latitude test splits the answers: a default Location has latitude 0 and gets no
            // address, while 32.06 gets 南京市.
            return latitude > 1 ? Collections.singletonList(address) : new ArrayList<>();
        }
    }

    @Test
    @Config(shadows = CityGeocoder.class)
    public void gpsLocatesOrAsksToOpenIt() {
        act = Robolectric.buildActivity(LoadAct.class).setup().get();
        ShadowLocationManager gps = shadowOf((LocationManager) act.getSystemService(Context.LOCATION_SERVICE));
        // With GPS disabled, tapping locate shows a dialog whose positive button opens the
        // location settings for a result.
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        act.findViewById(R.id.tv_load).performClick();
        tapDialog(DialogInterface.BUTTON_POSITIVE);
        Intent settings = shadowOf(act).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.getAction());

        // Back from the settings with GPS on, the screen locates from the last known fix.
        shadowOf(act.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        gps.setLastKnownLocation(LocationManager.GPS_PROVIDER, new Location(LocationManager.GPS_PROVIDER));
        TextView city = act.findViewById(R.id.tv_city);
        // Delivering the settings result starts locating; the last known fix has the default
        // latitude 0, the geocoder answers nothing, and the failure text shows.
        shadowOf(act).receiveResult(settings, Activity.RESULT_OK, null);
        assertEquals("定位失败请选择城市", city.getText().toString());

        // No last known fix: the first fix that arrives is resolved, and the updates stop.
        gps.setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        act.findViewById(R.id.tv_load).performClick();
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(32.06);
        here.setLongitude(118.79);
        // The first fix that arrives, at latitude 32.06, is geocoded to 南京市, which is shown and
        // stored.
        gps.simulateLocation(here);
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        assertEquals("南京市", city.getText().toString());
        assertEquals("南京市", act.getSharedPreferences("login_message", 0).getString("address", ""));
        Location later = new Location(LocationManager.GPS_PROVIDER);
        // This later fix has latitude 0 and would bring back the failure text; the city staying
        // 南京市 shows that updates stopped after the first fix.
        later.setElapsedRealtimeNanos(TimeUnit.SECONDS.toNanos(5));
        gps.simulateLocation(later);
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        assertEquals("南京市", city.getText().toString());
    }
}
