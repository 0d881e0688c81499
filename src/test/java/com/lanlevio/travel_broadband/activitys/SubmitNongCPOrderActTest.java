/*
 * Robolectric test for placing a farm-product order. The product details arrive as string extras;
 * the screen shows a computed total and refuses to submit until an address is chosen. It then goes
 * through the address list in choose mode, hands the picked row back as an activity result,
 * submits the order and looks the order up on the server by user id.
 */
package com.lanlevio.travel_broadband.activitys;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import com.lanlevio.travel_broadband.R;
import com.lanlevio.travel_broadband.ShopTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SubmitNongCPOrderActTest extends ShopTest {

    @Test
    public void orderNeedsAddressChosenThenSubmits() {
        // The uid returned by login is used at the end to fetch this user's orders.
        int uid = login(newMobile());
        Intent intent = new Intent(context(), SubmitNongCPOrderAct.class).putExtra("picurl", "img/p4.png")
                .putExtra("name", "南京芦蒿").putExtra("type", "2斤装").putExtra("reprice", "19.90")
                .putExtra("price", "25.00").putExtra("num", "2").putExtra("pid", "4");
        SubmitNongCPOrderAct act = Robolectric.buildActivity(SubmitNongCPOrderAct.class, intent).setup().get();
        // The total is reprice times num, 19.90 × 2 = 39.8, shown without a trailing zero; the
        // "price" extra of 25.00 plays no part.
        assertEquals("￥39.8", ((TextView) act.findViewById(R.id.tv_pricees)).getText().toString());
        assertEquals("共计2件", ((TextView) act.findViewById(R.id.tv_number)).getText().toString());
        tap(act.findViewById(R.id.register_bt_next));
        assertEquals("请先选择收货地址", toast());

        tap(act.findViewById(R.id.rl_change_nodata));
        Intent choose = shadowOf(act).getNextStartedActivity();
        // The "if_address" value "choose" makes AddressListAct return a pick instead of only
        // listing. The same intent is used to build that screen.
        assertEquals("choose", choose.getStringExtra("if_address"));
        AddressListAct list = Robolectric.buildActivity(AddressListAct.class, choose).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_news);
        // The newly logged-in user has one address, with the name "张三".
        waitFor(() -> rows.getChildCount() == 1);
        rows.getChildAt(0).performClick();
        assertTrue(list.isFinishing());
        // The two activities were built separately, so the picked result is delivered back to the
        // order screen by hand.
        shadowOf(act).receiveResult(choose, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals("张三", ((TextView) act.findViewById(R.id.tv_name)).getText().toString());

        tap(act.findViewById(R.id.register_bt_next));
        waitFor(() -> "提交订单成功".equals(toast()));
        assertTrue(act.isFinishing());
        // The order is checked on the server through the uid from login.
        assertTrue(post("portal/findByOrderfp", "uid", "" + uid).contains("\"pname\":\"南京芦蒿\",\"ptype\":\"1斤装\",\"pnum\":2"));
    }

}
