/*
 * Walks the five bottom tabs of MainActivity. It checks that exactly one fragment is unhidden at a
 * time, and that the chosen tab's icon switches to its highlighted drawable while the previous one
 * switches back. Returning to a tab must reuse its fragment rather than add another. After
 * recreate, the activity starts on home with still five fragments. The test ends with a single
 * back press, which must only toast the exit hint.
 */
package com.lanlevio.travel_broadband;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;


import com.lanlevio.travel_broadband.fragments.HomeFragment;
import com.lanlevio.travel_broadband.fragments.MianFeiFragment;
import com.lanlevio.travel_broadband.fragments.MyFragment;
import com.lanlevio.travel_broadband.fragments.NongCPFragment;
import com.lanlevio.travel_broadband.fragments.SiRenFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends ShopTest {


    private MainActivity main;

    /**
     * Returns the class of the one unhidden fragment and fails if a second is unhidden; returns
     * null when every fragment is hidden.
     */
    private Class<?> shown() {
        Class<?> visible = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (!f.isHidden()) {
                assertEquals(null, visible);
                visible = f.getClass();
            }
        }
        return visible;
    }

    private int icon(int id) {
        // The resource id the icon's background was created from tells a highlighted icon from a
        // plain one.
        return shadowOf(main.findViewById(id).getBackground()).getCreatedFromResId();
    }

    /** Taps the bar item of the icon (MyFragment's layout reuses the bar's rl_ ids). */
    private void tab(int icon) {
        ((View) main.findViewById(icon).getParent()).performClick();
        // Idling runs what the click posts, such as the fragment transaction, before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void fiveTabsInOneContainerAndBackWarns() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        assertEquals(HomeFragment.class, shown());
        assertEquals(R.mipmap.shouy_show, icon(R.id.iv_home));
        tab(R.id.iv_subsidy);
        assertEquals(SiRenFragment.class, shown());
        assertEquals(R.mipmap.shouy, icon(R.id.iv_home));
        assertEquals(R.mipmap.sirdz_show, icon(R.id.iv_subsidy));
        tab(R.id.iv_publish);
        assertEquals(NongCPFragment.class, shown());
        tab(R.id.iv_dynamic);
        assertEquals(MianFeiFragment.class, shown());
        assertEquals(R.mipmap.mianfy_show, icon(R.id.iv_dynamic));
        tab(R.id.iv_personal);
        assertEquals(MyFragment.class, shown());
        // Kept so the check after returning home can prove the same instance is shown again.
        Fragment home = main.getSupportFragmentManager().getFragments().get(0);
        tab(R.id.iv_home);
        assertEquals(HomeFragment.class, shown());
        assertEquals(home, main.getSupportFragmentManager().getFragments().get(0));
        // Five fragments after six taps means each tab added its fragment once and home was not
        // added twice.
        assertEquals(5, main.getSupportFragmentManager().getFragments().size());
        assertEquals(R.mipmap.wod, icon(R.id.iv_personal));

        tab(R.id.iv_publish);
        // recreate destroys and rebuilds the activity; the checks after it expect home shown again
        // and no fragment duplicated when state is restored.
        main = controller.recreate().get();
        assertEquals(HomeFragment.class, shown());
        tab(R.id.iv_publish);
        assertEquals(NongCPFragment.class, shown());
        assertEquals(5, main.getSupportFragmentManager().getFragments().size());

        // a second press within 2 s calls System.exit, which would end the test JVM
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", toast());
        assertFalse(main.isFinishing());
    }
}
