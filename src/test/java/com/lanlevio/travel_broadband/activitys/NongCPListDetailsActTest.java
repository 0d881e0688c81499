/*
 * Tests the product detail screen for a logged-in user. `open` loads a product by id and waits for
 * the favourite label to leave its placeholder, `pop` taps a button and returns the newest popup,
 * and `spec` taps the spec option at an index. The main test adds to the cart with a chosen spec
 * and count, collects and uncollects, opens the guarantee dialog and the cart, then on a second
 * product uncollects and buys. The other tests cover a product that fails to load and the spec
 * popup's counter and its need for a spec.
 */
package com.lanlevio.travel_broadband.activitys;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;


import com.lanlevio.travel_broadband.R;
import com.lanlevio.travel_broadband.ShopTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NongCPListDetailsActTest extends ShopTest {

    private NongCPListDetailsAct act;

    private String text(int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    private void open(String id) {
        Intent intent = new Intent(context(), NongCPListDetailsAct.class).putExtra("flag", "nongcp").putExtra("id", id);
        act = Robolectric.buildActivity(NongCPListDetailsAct.class, intent).setup().get();
        // The label reads "收藏" until the favourite state arrives, then "  收藏" with leading spaces
        // or "已收藏", so any other text means loading has finished.
        waitFor(() -> !"收藏".equals(text(R.id.tv_publish)));
    }

    private PopupWindow pop(int button) {
        tap(act.findViewById(button));
        // The popup is looked up through the application shadow, which tracks the most recently
        // shown popup window.
        return shadowOf(act.getApplication()).getLatestPopupWindow();
    }

    private static void spec(PopupWindow pop, int i) {
        ((ViewGroup) pop.getContentView().findViewById(R.id.goodsRule_specLayout)).getChildAt(i).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void detailsCollectCartAndBuy() {
        int uid = login(newMobile());
        open("2");
        assertEquals("东山白沙枇杷", text(R.id.tv_progress));
        assertEquals("市场价￥60.00", text(R.id.tv_youhui22));
        assertEquals("  收藏", text(R.id.tv_publish));
        PopupWindow pop = pop(R.id.register_bt_next);
        spec(pop, 1);
        // The count starts at 1, so one add makes 2. Spec index 1 on product 2 is "5斤装", and the
        // server cart row shows exactly these values.
        pop.getContentView().findViewById(R.id.goodsRule_addRelative).performClick();
        pop.getContentView().findViewById(R.id.tv_submit).performClick();
        waitFor(() -> "加入购物车成功".equals(toast()));
        assertFalse(pop.isShowing());
        assertTrue(post("portal/findByUidList", "uid", "" + uid).contains("\"pid\":2,\"pname\":\"东山白沙枇杷\",\"ptype\":\"5斤装\",\"pnum\":2"));
        tap(act.findViewById(R.id.rl_publish));
        waitFor(() -> "收藏成功".equals(toast()));
        assertEquals("已收藏", text(R.id.tv_publish));
        assertTrue(post("portal/findByUidfp", "uid", "" + uid).contains("东山白沙枇杷"));
        // The test waits until the private `shoucang_id` field has been filled in before the
        // second tap uncollects the product.
        waitFor(() -> !"".equals(ReflectionHelpers.getField(act, "shoucang_id")));
        tap(act.findViewById(R.id.rl_publish));
        waitFor(() -> "取消收藏成功".equals(toast()));
        assertFalse(post("portal/findByUidfp", "uid", "" + uid).contains("东山白沙枇杷"));
        // The guarantee row opens an `AlertDialog` titled "购买保障", and the cart row starts
        // `MyShoppingCarAct`.
        tap(act.findViewById(R.id.rl_linear1));
        assertEquals("购买保障", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle().toString());
        tap(act.findViewById(R.id.rl_subsidy));
        assertEquals(MyShoppingCarAct.class, started(act));

        // Product 1 is already collected for a new user. The earlier "取消收藏成功" toast is cleared
        // first so the wait below needs a fresh one.
        open("1");
        assertEquals("已收藏", text(R.id.tv_publish));
        ShadowToast.reset();
        tap(act.findViewById(R.id.rl_publish));
        waitFor(() -> "取消收藏成功".equals(toast()));
        assertFalse(post("portal/findByUidfp", "uid", "" + uid).contains("阳山水蜜桃"));
        // Buying with spec index 0 ("6斤装") and the default count of 1 starts the order screen with
        // type, num and pid as strings.
        pop = pop(R.id.register_bt);
        spec(pop, 0);
        pop.getContentView().findViewById(R.id.tv_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent order = shadowOf(act).getNextStartedActivity();
        assertEquals(SubmitNongCPOrderAct.class, classOf(order));
        assertEquals("6斤装", order.getStringExtra("type"));
        assertEquals("1", order.getStringExtra("num"));
        assertEquals("1", order.getStringExtra("pid"));
    }

    @Test
    public void aProductThatFailedToLoadOpensNoSpecsAndSendsNoCollect() {
        login(newMobile());
        Intent intent = new Intent(context(), NongCPListDetailsAct.class).putExtra("flag", "nongcp").putExtra("id", "99");
        act = Robolectric.buildActivity(NongCPListDetailsAct.class, intent).setup().get();
        // Product 99 fails to load. Once the status view is hidden, neither the spec popup nor the
        // collect action produces a popup or a dialog.
        waitFor(() -> status(act.getWindow().getDecorView()).getVisibility() == View.GONE);
        tap(act.findViewById(R.id.register_bt));
        assertNull(shadowOf(act.getApplication()).getLatestPopupWindow());
        tap(act.findViewById(R.id.rl_publish));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void specPopupCountsAndWantsASpec() {
        login(newMobile());
        open("4");
        PopupWindow pop = pop(R.id.register_bt);
        TextView count = pop.getContentView().findViewById(R.id.goodsRule_numTv);
        // Minus at 1 only toasts and keeps the count at 1. Two adds and one minus then give 2.
        pop.getContentView().findViewById(R.id.goodsRule_minusRelative).performClick();
        assertEquals("不能再减了哦", toast());
        assertEquals("1", count.getText().toString());
        pop.getContentView().findViewById(R.id.goodsRule_addRelative).performClick();
        pop.getContentView().findViewById(R.id.goodsRule_addRelative).performClick();
        pop.getContentView().findViewById(R.id.goodsRule_minusRelative).performClick();
        assertEquals("2", count.getText().toString());
        // Submitting without a spec toasts "请选择套餐", starts nothing and leaves the popup open.
        pop.getContentView().findViewById(R.id.tv_submit).performClick();
        assertEquals("请选择套餐", toast());
        assertNull(shadowOf(act).getNextStartedActivity());
        assertTrue(pop.isShowing());
    }

}
