/*
 * Robolectric tests for the account tab. For a logged-in user it waits for the coupon and
 * collection counts from the server and checks the masked phone number. It checks that each entry
 * row opens its screen, that the four order rows open the order list with flags 0 to 3, and that
 * logging out clears the login flag and returns to the login screen. A guest sees "未登录", no logout
 * button, and is sent to login from the profile row.
 */
package com.lanlevio.travel_broadband.fragments;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.lanlevio.travel_broadband.MainActivity;
import com.lanlevio.travel_broadband.R;
import com.lanlevio.travel_broadband.ShopTest;
import com.lanlevio.travel_broadband.activitys.AddressListAct;
import com.lanlevio.travel_broadband.activitys.LogonAct;
import com.lanlevio.travel_broadband.activitys.MyAboutAct;
import com.lanlevio.travel_broadband.activitys.MyCollectionAct;
import com.lanlevio.travel_broadband.activitys.MyCouponAct;
import com.lanlevio.travel_broadband.activitys.MyOrderListAct;
import com.lanlevio.travel_broadband.activitys.MyPurchaseAct;
import com.lanlevio.travel_broadband.activitys.MyShoppingCarAct;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyFragmentTest extends ShopTest {

    /**
     * Set by myTab so the tests can read the activities it started.
     */
    private MainActivity main;

    /**
     * Builds a new MainActivity each time, selects tab 4, idles the looper, and returns the
     * account fragment's view.
     */
    private View myTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.setTabSelection(4);
        shadowOf(Looper.getMainLooper()).idle();
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no my tab");
    }

    /**
     * Idling after each click lets the resulting startActivity run before started(main) reads it.
     */
    private void tap(View tab, int id) {
        tab.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View tab, int id) {
        return ((TextView) tab.findViewById(id)).getText().toString();
    }

    @Test
    public void showsCountsOpensScreensAndLogsOut() {
        String mobile = newMobile();
        login(mobile);
        View tab = myTab();
        // The page fills the counts after a server call, so the test waits for the coupon count
        // "5" before reading the others.
        waitFor(() -> "5".equals(text(tab, R.id.tv_yhznum)));
        assertEquals("2", text(tab, R.id.tv_scjnum));
        // The first three digits and everything from index 7 are kept, with the middle four
        // masked. For example, 13812345678 becomes 138****5678.
        assertEquals(mobile.substring(0, 3) + "****" + mobile.substring(7), text(tab, R.id.tv_phone));

        // rows[i] opens screens[i]; the two arrays must stay the same length and order.
        int[] rows = {R.id.btn_kait, R.id.rl_shoucang, R.id.rl_youhuijuan, R.id.rl_shoppingcar, R.id.rl_adress, R.id.rl_about};
        Class<?>[] screens = {MyPurchaseAct.class, MyCollectionAct.class, MyCouponAct.class, MyShoppingCarAct.class,
                AddressListAct.class, MyAboutAct.class};
        for (int i = 0; i < rows.length; i++) {
            tap(tab, rows[i]);
            assertEquals(screens[i], started(main));
        }
        int[] orders = {R.id.rl_linear, R.id.rl_home, R.id.rl_subsidy, R.id.rl_publish};
        for (int i = 0; i < orders.length; i++) {
            tap(tab, orders[i]);
            android.content.Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(MyOrderListAct.class, classOf(intent));
            // The order rows pass an int "flag" equal to their place in the array: rl_linear 0
            // through rl_publish 3.
            assertEquals(i, intent.getIntExtra("flag", -1));
        }
        tap(tab, R.id.rl_mydata);
        // When logged in, the profile row starts nothing; a guest is sent to LogonAct instead.
        assertNull(started(main));

        tap(tab, R.id.btn_tuichu);
        tapDialog(DialogInterface.BUTTON_POSITIVE);
        // Confirming logout removes "islogin", finishes MainActivity and starts LogonAct.
        assertFalse(context().getSharedPreferences("login_message", 0).contains("islogin"));
        assertTrue(main.isFinishing());
        assertEquals(LogonAct.class, started(main));
    }

    @Test
    public void guestSeesNotLoggedInAndIsSentToLogin() {
        // No login call, so the tab is in guest state.
        View tab = myTab();
        assertEquals("未登录", text(tab, R.id.tv_phone));
        assertEquals(View.GONE, tab.findViewById(R.id.btn_tuichu).getVisibility());
        tap(tab, R.id.rl_mydata);
        assertEquals(LogonAct.class, started(main));
    }
}
