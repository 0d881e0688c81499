/*
 * Tests the cart of a freshly logged-in user, which the server fills with two rows. `open` builds
 * the screen and waits for its adapter, and `row` lays out the list and returns a view inside the
 * row at a given position. The tests cover deleting in manage mode and with a row's delete
 * control, the total following checks, quantities and select-all, and checkout through the order
 * and address screens, which removes the ordered row from the cart.
 */
package com.lanlevio.travel_broadband.activitys;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanlevio.travel_broadband.R;
import com.lanlevio.travel_broadband.ShopTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyShoppingCarActTest extends ShopTest {

    /**
     * Both fields are set by `open`, and the helpers below depend on them.
     */
    private MyShoppingCarAct cart;
    private RecyclerView rows;

    private void open() {
        cart = Robolectric.buildActivity(MyShoppingCarAct.class).setup().get();
        rows = cart.findViewById(R.id.recyclerView);
        waitFor(() -> rows.getAdapter() != null);
    }


    /**
     * The list is measured and laid out before every lookup, so rows rebound after a data change
     * are found. A position without a bound holder throws a `NullPointerException`.
     */
    private View row(int position, int id) {
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 1600);
        return rows.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * Checked and unchecked boxes differ only in their background resource, `img_adress_yes`
     * versus `img_adress_no`.
     */
    private int icon(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void cartDeletesRowsBySwipeMenuAndInManageMode() {
        int uid = login(newMobile());
        open();
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("东山白沙枇杷", text(row(0, R.id.tv_title)));
        // Entering manage mode turns the submit button into "删除". With nothing checked it only
        // prompts.
        tap(cart.findViewById(R.id.tv_right));
        assertEquals("删除", text(cart.findViewById(R.id.tv_submit)));
        tap(cart.findViewById(R.id.tv_submit));
        assertEquals("请先选择商品", toast());
        tap(row(0, R.id.checkImg));
        tap(cart.findViewById(R.id.tv_submit));
        tapDialog(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> "删除成功".equals(toast()));
        // The deleted product is gone on the server and the other one moves up to position 0.
        String held = post("portal/findByUidList", "uid", "" + uid);
        assertFalse(held.contains("东山白沙枇杷"));
        assertTrue(held.contains("南京盐水鸭"));
        assertEquals("南京盐水鸭", text(row(0, R.id.tv_title)));
        // Leaving manage mode leaves the remaining row unchecked, so the total reads 0.0.
        tap(cart.findViewById(R.id.tv_right));
        assertEquals("合计: 0.0", text(cart.findViewById(R.id.total_tv)));

        // Clearing the earlier "删除成功" toast stops it from satisfying the next wait at once.
        ShadowToast.reset();
        tap(row(0, R.id.delete));
        waitFor(() -> "删除成功".equals(toast()));
        // After the row's own delete control, the server cart is the empty JSON array.
        assertEquals("[]", post("portal/findByUidList", "uid", "" + uid));
    }

    @Test
    public void totalFollowsCheckedRowsQuantitiesAndSelectAll() {
        login(newMobile());
        open();
        TextView total = cart.findViewById(R.id.total_tv);
        View all = cart.findViewById(R.id.all).findViewById(R.id.checkImg);
        tap(cart.findViewById(R.id.tv_submit));
        assertEquals("请先选择商品", toast());
        // Row 0 costs 45 for one unit. Row 1 holds 2 units at 68.
        tap(row(0, R.id.checkImg));
        assertEquals("合计: 45.0", text(total));
        assertEquals(R.mipmap.img_adress_no, icon(all));
        // Raising row 1 to 3 leaves the total at 45 because unchecked rows are not counted. Minus
        // on row 0 stays at 1, and plus then gives 2 x 45 = 90.
        tap(row(1, R.id.iv_jia));
        assertEquals("3", text(row(1, R.id.tv_num)));
        assertEquals("合计: 45.0", text(total));
        tap(row(0, R.id.iv_jian));
        assertEquals("1", text(row(0, R.id.tv_num)));
        tap(row(0, R.id.iv_jia));
        assertEquals("合计: 90.0", text(total));
        // Checking row 1 adds 3 x 68 = 204, giving 294, and turns the select-all icon on.
        // Unchecking it drops the total back to 90 and turns the icon off.
        tap(row(1, R.id.checkImg));
        assertEquals("合计: 294.0", text(total));
        assertEquals(R.mipmap.img_adress_yes, icon(all));
        tap(row(1, R.id.checkImg));
        assertEquals("合计: 90.0", text(total));

        // Select-all toggles everything on (294) and then off (0.0). With only row 1 checked
        // (204), select-all checks every row again (294).
        tap(cart.findViewById(R.id.all));
        assertEquals("合计: 294.0", text(total));
        assertEquals(R.mipmap.img_adress_yes, icon(row(1, R.id.checkImg)));
        tap(cart.findViewById(R.id.all));
        assertEquals("合计: 0.0", text(total));
        assertEquals(R.mipmap.img_adress_no, icon(row(0, R.id.checkImg)));
        assertEquals(R.mipmap.img_adress_no, icon(all));
        tap(cart.findViewById(R.id.all));
        tap(row(0, R.id.checkImg));
        assertEquals("合计: 204.0", text(total));
        tap(cart.findViewById(R.id.all));
        assertEquals("合计: 294.0", text(total));
        assertEquals(R.mipmap.img_adress_yes, icon(row(0, R.id.checkImg)));

        // Passing a non-JSON reply to `success` shows the no-data view, and select-all then totals
        // 0.0.
        cart.success("<html>502</html>");
        assertEquals(View.VISIBLE, cart.findViewById(R.id.rl_nodata).getVisibility());
        tap(cart.findViewById(R.id.all));
        assertEquals("合计: 0.0", text(total));
    }

    @Test
    public void checkoutOrdersCheckedRowsThenDeletesThemFromCart() {
        int uid = login(newMobile());
        open();
        // Row 1 holds 2 units at 68, hence "共计1件" for one product line and ￥136.0.
        tap(row(1, R.id.checkImg));
        tap(cart.findViewById(R.id.tv_submit));
        Intent go = shadowOf(cart).getNextStartedActivity();
        assertEquals(SubmitNongCPAllOrderAct.class, classOf(go));

        SubmitNongCPAllOrderAct order = Robolectric.buildActivity(SubmitNongCPAllOrderAct.class, go).setup().get();
        assertEquals("共计1件", text(order.findViewById(R.id.tv_number)));
        assertEquals("￥136.0", text(order.findViewById(R.id.tv_pricees)));
        tap(order.findViewById(R.id.register_bt_next));
        assertEquals("请先选择收货地址", toast());
        tap(order.findViewById(R.id.rl_change_nodata));
        // Choosing an address opens the address list for a result with `if_address` set to
        // "choose". Because each activity is built on its own here, the result is passed back by
        // hand with `receiveResult`.
        Intent choose = shadowOf(order).getNextStartedActivityForResult().intent;
        assertEquals("choose", choose.getStringExtra("if_address"));

        AddressListAct list = Robolectric.buildActivity(AddressListAct.class, choose).setup().get();
        RecyclerView addresses = list.findViewById(R.id.rv_news);
        waitFor(() -> addresses.getAdapter() != null);
        addresses.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        addresses.layout(0, 0, 480, 1600);
        addresses.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(list.isFinishing());
        shadowOf(order).receiveResult(choose, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals("张三", text(order.findViewById(R.id.tv_name)));

        tap(order.findViewById(R.id.register_bt_next));
        // The order on the server has `pnum` 2. The cart deletion finishes after the toast, so the
        // test waits for it on the server, while the unchecked product stays in the cart and the
        // screen shows 1 row.
        waitFor(() -> ShadowToast.showedToast("提交订单成功"));
        assertTrue(order.isFinishing());
        assertTrue(post("portal/findByOrderfp", "uid", "" + uid)
                .matches("\\[\\{[^}]*\"pname\":\"南京盐水鸭\"[^}]*\"pnum\":2,.*"));
        waitFor(() -> !post("portal/findByUidList", "uid", "" + uid).contains("南京盐水鸭"));
        assertTrue(post("portal/findByUidList", "uid", "" + uid).contains("东山白沙枇杷"));
        assertEquals(1, rows.getAdapter().getItemCount());
    }
}
