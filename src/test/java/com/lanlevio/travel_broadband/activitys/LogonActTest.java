/*
 * Robolectric tests drive the login screen against the test shop server and check each outcome
 * through toasts, the loading dialog, the code button and the stored preferences. `tap` fills the
 * phone and code fields and then clicks a button, and `askCode` builds on it to request an SMS
 * code and wait for the success toast. The tests cover a full SMS login that starts
 * `MainActivity`, the local input checks, a wrong code followed by an expired one, and how
 * plain-text server replies parse. `ShopServer.codeTtlMillis` is static state shared with other
 * tests, so the expiry test puts it back in a `finally` block.
 */
package com.lanlevio.travel_broadband.activitys;

import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import com.app.field.cicada.mylibrary.network.ResultBean;
import com.app.field.cicada.mylibrary.tools.FastJsonTools;
import com.app.field.cicada.mylibrary.utils.CommonUtil;

import com.lanlevio.travel_broadband.MainActivity;
import com.lanlevio.travel_broadband.R;
import com.lanlevio.travel_broadband.ShopTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LogonActTest extends ShopTest {


    /**
     * Each test builds this itself before calling `tap` or `askCode`, because both look up views
     * on it.
     */
    private LogonAct act;

    private void tap(int id, String phone, String code) {
        ((TextView) act.findViewById(R.id.inputTelNum)).setText(phone);
        ((TextView) act.findViewById(R.id.inputTestNum)).setText(code);
        // Clearing toasts before the click means `toast()` reports only what this click produced,
        // not a message left over from an earlier step.
        ShadowToast.reset();
        // Runs main-looper tasks that are already queued, so the text just set has settled before
        // the click.
        shadowOf(Looper.getMainLooper()).idle();
        act.findViewById(id).performClick();
    }

    private void askCode(String mobile) {
        tap(R.id.getTestNum, mobile, "");
        // The server reply arrives asynchronously, so the test polls for the success toast instead
        // of asserting straight after the click.
        waitFor(() -> "验证码发送成功".equals(toast()));
    }

    @Test
    public void smsCodeLogsInAndOpensMain() {
        act = Robolectric.buildActivity(LogonAct.class).setup().get();
        String mobile = newMobile();
        askCode(mobile);
        TextView button = act.findViewById(R.id.getTestNum);
        // While the countdown runs, the code button is disabled and its label ends in "秒后重发".
        assertFalse(button.isEnabled());
        assertTrue(button.getText().toString().endsWith("秒后重发"));

        // Uses the code the test server issued for this number, read back through `smsCode`.
        tap(R.id.login, mobile, smsCode(mobile));
        // The loading dialog is up while the login request is outstanding, and it is closed again
        // once the activity finishes.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        waitFor(() -> act.isFinishing());
        assertEquals("登录成功", toast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(MainActivity.class, started(act));
        // Mode 0 is `MODE_PRIVATE`; a successful login stores `islogin`, the phone and a positive
        // `uid` under "login_message".
        SharedPreferences prefs = act.getSharedPreferences("login_message", 0);
        assertTrue(prefs.getBoolean("islogin", false));
        assertEquals(mobile, prefs.getString("phone", ""));
        assertTrue(prefs.getInt("uid", 0) > 0);

        // Advancing the main looper by 60 seconds runs the countdown to its end, which restores
        // the original label and re-enables the button.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertEquals("获取验证码", button.getText().toString());
        assertTrue(button.isEnabled());
    }

    @Test
    public void phoneThenCodeChecked() {
        // Valid numbers are 11 digits with a prefix such as 139 or 199; a 129 prefix, 10 or 12
        // digits, or a letter are rejected.
        assertTrue(CommonUtil.isTeleNum("13912345678"));
        assertTrue(CommonUtil.isTeleNum("19912345678"));
        assertFalse(CommonUtil.isTeleNum("12912345678"));
        assertFalse(CommonUtil.isTeleNum("1391234567"));
        assertFalse(CommonUtil.isTeleNum("139123456789"));
        assertFalse(CommonUtil.isTeleNum("1391234567a"));

        act = Robolectric.buildActivity(LogonAct.class).setup().get();
        // The checks run in a fixed order: empty phone, then malformed phone, then empty code.
        // Afterwards no dialog has appeared and the code button still reads "获取验证码", so no
        // countdown started.
        tap(R.id.login, "", "");
        assertEquals("手机号不能为空", toast());
        tap(R.id.login, "12912345678", "");
        assertEquals("必须为标准的手机号", toast());
        tap(R.id.login, "13912345678", "");
        assertEquals("验证码不能为空", toast());
        tap(R.id.getTestNum, "", "");
        assertEquals("手机号不能为空", toast());
        tap(R.id.getTestNum, "1391234567", "");
        assertEquals("必须为标准的手机号", toast());
        assertEquals("获取验证码", ((TextView) act.findViewById(R.id.getTestNum)).getText().toString());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void wrongThenExpiredCode() {
        act = Robolectric.buildActivity(LogonAct.class).setup().get();
        String mobile = newMobile();
        long ttl = ShopServer.codeTtlMillis;
        // A TTL of -1 makes the issued code expired at once. The `finally` block restores the TTL
        // even if `askCode` throws.
        ShopServer.codeTtlMillis = -1;
        try {
            askCode(mobile);
        } finally {
            ShopServer.codeTtlMillis = ttl;
        }
        String code = smsCode(mobile);
        // Appending "1" makes the code wrong, which yields "登录失败". The correct but expired code
        // then yields "验证码过期" instead.
        tap(R.id.login, mobile, code + "1");
        waitFor(() -> "登录失败".equals(toast()));
        tap(R.id.login, mobile, code);
        waitFor(() -> "验证码过期".equals(toast()));
        // Neither failure finishes the screen or sets `islogin`.
        assertFalse(act.isFinishing());
        assertFalse(act.getSharedPreferences("login_message", 0).getBoolean("islogin", false));
    }

    @Test
    public void plainTextRepliesParseToNull() {
        // Bare text such as "1", "error" or "0" parses to null, while a JSON object such as
        // {"result":"3"} fills `result`.
        assertNull(FastJsonTools.getBean("1", ResultBean.class));
        assertNull(FastJsonTools.getBean("error", ResultBean.class));
        assertNull(FastJsonTools.getBeans("0", ResultBean.class));
        assertEquals("3", FastJsonTools.getBean("{\"result\":\"3\"}", ResultBean.class).getResult());
    }
}
