/*
 * Tests the address list and the add/edit form against the shop server. The first test deletes the
 * address a new user starts with, then adds one through the form and region picker, then edits it.
 * Each step is checked on screen and also by posting to findAddByIdfp to read back what the server
 * stored. The second test taps save on an empty form and fills one field at a time, checking the
 * toast that each check raises in order. The helpers lay out list rows, build the form from the
 * intent the list started, and drive the picker dialog.
 */
package com.lanlevio.travel_broadband.activitys;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanlevio.travel_broadband.R;
import com.lanlevio.travel_broadband.ShopTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AddressActTest extends ShopTest {


    private static void type(AddressAct form, int id, String text) {
        ((TextView) form.findViewById(id)).setText(text);
    }

    private static View row(RecyclerView rows, int position, int id) {
        // Measuring and laying out at a fixed 480x1600 makes the RecyclerView bind its holders;
        // without it findViewHolderForAdapterPosition finds nothing.
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 1600);
        return rows.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static AddressAct form(Intent intent) {
        return Robolectric.buildActivity(AddressAct.class, intent).setup().get();
    }

    /** Opens the region picker and taps 确定 after choosing the given rows (none for -1). */
    private static void pick(AddressAct form, int province, int city, int district) {
        tap(form.findViewById(R.id.rl_chooseaddress));
        ViewGroup picker = ShadowDialog.getLatestDialog().findViewById(R.id.apvAddress);
        // Child 1 of the picker holds the three lists (province, city, district); child 1 of child
        // 0 is the button tapped as 确定.
        ViewGroup columns = (ViewGroup) picker.getChildAt(1);
        int[] choice = {province, city, district};
        // The loop stops at the first -1, so (0, 0, -1) chooses a province and a city but no
        // district; the row is passed as both position and id.
        for (int i = 0; i < 3 && choice[i] >= 0; i++) {
            ((ListView) columns.getChildAt(i)).performItemClick(null, choice[i], choice[i]);
        }
        tap(((ViewGroup) picker.getChildAt(0)).getChildAt(1));
    }

    @Test
    public void addressesAreAddedEditedAndDeleted() {
        int uid = login(newMobile());
        AddressListAct list = Robolectric.buildActivity(AddressListAct.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_news);
        // The adapter is only set once the server's list has arrived.
        waitFor(() -> rows.getAdapter() != null);
        assertEquals("张三", ((TextView) row(rows, 0, R.id.tv_name)).getText().toString());

        tap(row(rows, 0, R.id.rl_right));
        // Deleting asks for confirmation first.
        tapDialog(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> "删除成功".equals(toast()));
        // An empty JSON array from the server shows the delete reached it, not just the screen.
        assertEquals("[]", post("portal/findAddByIdfp", "uid", "" + uid));
        assertEquals(View.VISIBLE, list.findViewById(R.id.rl_nodata).getVisibility());

        tap(list.findViewById(R.id.btn_add));
        // The list starts the form for a result; Robolectric only records that intent, so the form
        // is built from it here.
        AddressAct add = form(shadowOf(list).getNextStartedActivityForResult().intent);
        assertEquals("添加收货地址", ((TextView) add.findViewById(R.id.title)).getText().toString());
        type(add, R.id.edit_query, "李四");
        type(add, R.id.edit_tel, "13912345678");
        // Province 0, city 0 and district 1 produce the region text asserted next.
        pick(add, 0, 0, 1);
        assertEquals("江苏省 南京市 秦淮区", ((TextView) add.findViewById(R.id.tv_adress)).getText().toString());
        type(add, R.id.edit_nowadress, "夫子庙2号");
        // One tap sets the default flag, stored as checked 1.
        tap(add.findViewById(R.id.iv_moren));
        tap(add.findViewById(R.id.tv_right));
        waitFor(() -> "添加成功".equals(toast()));
        assertTrue(add.isFinishing());
        assertTrue(post("portal/findAddByIdfp", "uid", "" + uid)
                .contains("\"area\":\"江苏省 南京市 秦淮区\",\"info\":\"夫子庙2号\",\"names\":\"李四\",\"phone\":\"13912345678\",\"checked\":1"));
        // The list's count becomes 1 only after it reloads from the server.
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, list.findViewById(R.id.rl_nodata).getVisibility());

        tap(row(rows, 0, R.id.rl_bianji));
        AddressAct edit = form(shadowOf(list).getNextStartedActivityForResult().intent);
        assertEquals("李四", ((TextView) edit.findViewById(R.id.edit_query)).getText().toString());
        type(edit, R.id.edit_nowadress, "夫子庙3号");
        // Tapping the toggle on an address that is already default clears it, as checked 0 in the
        // stored record shows.
        tap(edit.findViewById(R.id.iv_moren));
        tap(edit.findViewById(R.id.tv_right));
        // Saving an edit, unlike adding, asks for confirmation.
        tapDialog(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> "更改成功".equals(toast()));
        assertTrue(post("portal/findAddByIdfp", "uid", "" + uid).contains("\"info\":\"夫子庙3号\",\"names\":\"李四\",\"phone\":\"13912345678\",\"checked\":0"));
    }

    @Test
    public void fieldChecksRunInOrder() {
        login(newMobile());
        AddressAct add = form(new Intent().putExtra("flag", "add"));
        View save = add.findViewById(R.id.tv_right);
        tap(save);
        assertEquals("请输入姓名", toast());
        type(add, R.id.edit_query, "李四");
        tap(save);
        assertEquals("请输入您的手机号码", toast());
        // Ten digits fail the length check before the format is looked at.
        type(add, R.id.edit_tel, "1391234567");
        tap(save);
        assertEquals("您的电话号码位数不正确", toast());
        // Eleven digits pass the length check, but a leading 12 fails the mobile-number format.
        type(add, R.id.edit_tel, "12912345678");
        tap(save);
        assertEquals("请输入正确的手机号码", toast());
        type(add, R.id.edit_tel, "13912345678");
        tap(save);
        assertEquals("请选择所在地区", toast());
        // Confirming with only a province and city chosen raises the incomplete-region toast
        // instead of filling the field.
        pick(add, 0, 0, -1);
        assertEquals("请选择完整的省市区", toast());
        // Setting the region text directly skips the picker to reach the last check.
        type(add, R.id.tv_adress, "江苏省 南京市 玄武区");
        tap(save);
        assertEquals("请输入详细地址", toast());
    }
}
