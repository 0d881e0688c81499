/*
 * Checks that the WeChat callback screen is declared exported in the manifest, so other apps can
 * start it. It also checks that under Robolectric it builds as a WXCallbackActivity and is still
 * open after setup.
 */
package com.app.field.cicada.mylibrary.wxapi;

import android.content.ComponentName;
import android.content.pm.ActivityInfo;

import com.lanlevio.travel_broadband.ShopTest;
import com.umeng.weixin.callback.WXCallbackActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class WXEntryActivityTest extends ShopTest {

    @Test
    public void registeredAndRunsOnTheCallbackActivity() throws Exception {
        ActivityInfo info = context().getPackageManager()
                .getActivityInfo(new ComponentName(context(), WXEntryActivity.class), 0);
        assertTrue(info.exported);
        // setup runs onCreate through onResume, so an activity that called finish during creation
        // would already report isFinishing below.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        assertTrue(entry instanceof WXCallbackActivity);
        assertFalse(entry.isFinishing());
    }
}
