/*
 * Tests the coupon screen. For a logged-in user, the tab titles carry counts, and in edit mode
 * select-all marks only the expired coupon; deleting it updates the tab count, the list and the
 * server. With nobody logged in, both pages end their loading on the no-data view. A final test
 * feeds the same dates to the fragment's and the adapter's `compareDate`, which must agree.
 */
package com.lanlevio.travel_broadband.activitys;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.lanlevio.travel_broadband.R;
import com.lanlevio.travel_broadband.ShopTest;
import com.lanlevio.travel_broadband.adapter.MyCouponAdapter;
import com.lanlevio.travel_broadband.fragments.MyCouponFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDate;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MyCouponActTest extends ShopTest {

    /**
     * `String.valueOf` turns a null tab text into "null", so a missing title fails the comparison
     * instead of throwing.
     */
    private static String tab(MyCouponAct act, int i) {
        return String.valueOf(((TabLayout) act.findViewById(R.id.tab)).getTabAt(i).getText());
    }

    @Test
    @Config(qualifiers = "h1200dp")
    public void editModeDeletesTheExpiredCouponAndRecounts() {
        String mobile = newMobile();
        login(mobile);
        MyCouponAct act = Robolectric.buildActivity(MyCouponAct.class).setup().get();
        waitFor(() -> act.findViewById(R.id.tab) != null && ((TabLayout) act.findViewById(R.id.tab)).getTabCount() == 2);
        assertEquals("未使用(3)", tab(act, 0));
        assertEquals("已使用(2)", tab(act, 1));
        View page = null;
        // The loop keeps the last `MyCouponFragment` it finds. The following assertions expect
        // that to be the page holding the three unused coupons.
        for (Fragment f : act.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyCouponFragment) {
                page = f.getView();
            }
        }
        ViewGroup list = page.findViewById(R.id.rv_news);
        waitFor(() -> list.getChildCount() == 3);

        TextView edit = act.findViewById(R.id.tv_right);
        tap(edit);
        assertEquals("完成", edit.getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_botton).getVisibility());
        // Deleting with nothing selected only shows a prompt toast.
        tap(page.findViewById(R.id.tv_btn));
        assertEquals("请先选择要删除的内容", toast());

        // Select-all checks exactly the rows whose validity text ends with the date five days ago.
        // Every other row keeps its check image `INVISIBLE`.
        tap(page.findViewById(R.id.all));
        String expired = LocalDate.now().minusDays(5).toString();
        for (int i = 0; i < 3; i++) {
            View row = list.getChildAt(i);
            boolean old = ((TextView) row.findViewById(R.id.tv_youxiaoqi)).getText().toString().endsWith(expired);
            assertEquals(old ? View.VISIBLE : View.INVISIBLE, row.findViewById(R.id.checkImg).getVisibility());
        }
        tap(page.findViewById(R.id.tv_btn));
        // After the confirm button, the tab title updates asynchronously, so the test waits on it
        // before reading the toast.
        tapDialog(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> "未使用(2)".equals(tab(act, 0)));
        assertEquals("删除成功", toast());
        assertEquals(2, ((androidx.recyclerview.widget.RecyclerView) list).getAdapter().getItemCount());
        // On the server, the expired coupon is gone and the one expiring 30 days from now remains.
        String left = post("coupon/getCouponList", "mobile", mobile, "status", "未使用");
        assertFalse(left.contains(expired));
        assertTrue(left.contains(LocalDate.now().plusDays(30).toString()));

        for (Fragment f : act.getSupportFragmentManager().getFragments()) {
            // Detaching and re-attaching recreates each fragment's view and makes it load again.
            // Once the status view is hidden, each page must list 2 coupons.
            act.getSupportFragmentManager().beginTransaction().detach(f).commitNow();
            act.getSupportFragmentManager().beginTransaction().attach(f).commitNow();
            waitFor(() -> status(f.getView()).getVisibility() == View.GONE);
            assertEquals(2, ((androidx.recyclerview.widget.RecyclerView) f.getView().findViewById(R.id.rv_news))
                    .getAdapter().getItemCount());
        }
    }

    @Test
    public void withNobodyLoggedInBothPagesEndTheirLoadingOnNoData() {
        MyCouponAct act = Robolectric.buildActivity(MyCouponAct.class).setup().get();
        // The fragments are added asynchronously, so the test waits for both before iterating over
        // them.
        waitFor(() -> act.getSupportFragmentManager().getFragments().size() == 2);
        for (Fragment f : act.getSupportFragmentManager().getFragments()) {
            waitFor(() -> f.getView().findViewById(R.id.rl_nodata).getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, status(f.getView()).getVisibility());
        }
    }

    @Test
    public void onlyStopDatesBeforeTodayOrUnreadableCountAsExpired() {
        MyCouponAdapter adapter = new MyCouponAdapter(context());
        MyCouponFragment page = new MyCouponFragment();
        // With today set to 2024-05-10, only stop dates after today give true. The same day, an
        // earlier day and a date in another format such as 2024/05/11 give false. The date is
        // passed as the assert message so a failure names its case.
        String[][] cases = {{"2024-05-11", "true"}, {"2024-05-10", "false"}, {"2024-05-09", "false"},
                {"2025-01-01", "true"}, {"2024/05/11", "false"}};
        for (String[] c : cases) {
            boolean valid = Boolean.parseBoolean(c[1]);
            assertEquals(c[0], valid, page.compareDate("2024-05-10", c[0]));
            assertEquals(c[0], valid, adapter.compareDate("2024-05-10", c[0]));
        }
    }
}
