/*
 * One test walks the about screen: its two rows start the customer-service page and the partner
 * page, the partner page's back control finishes it, and on the service page the back key first
 * moves back through WebView history and only then finishes the activity.
 */
package com.lanlevio.travel_broadband.activitys;

import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import com.lanlevio.travel_broadband.R;
import com.lanlevio.travel_broadband.ShopTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyAboutActTest extends ShopTest {

    @Test
    public void aboutLinksPartnerAndCustomerServicePageHistory() {
        MyAboutAct about = Robolectric.buildActivity(MyAboutAct.class).setup().get();
        assertEquals("关于我们", ((TextView) about.findViewById(R.id.title)).getText().toString());
        about.findViewById(R.id.rl_linear).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(FeedBackActivity.class, started(about));
        about.findViewById(R.id.rl_linear1).performClick();
        assertEquals(MyPartnerAct.class, started(about));

        MyPartnerAct partner = Robolectric.buildActivity(MyPartnerAct.class).setup().get();
        assertEquals("合作伙伴", ((TextView) partner.findViewById(R.id.title)).getText().toString());
        partner.findViewById(R.id.rl_left).performClick();
        assertTrue(partner.isFinishing());

        FeedBackActivity service = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        // The shadow records the last URL loaded at startup and lets the test push history entries
        // so that going back is possible.
        ShadowWebView web = shadowOf((android.webkit.WebView) service.findViewById(R.id.webview));
        assertEquals("file:///android_asset/index.html", web.getLastLoadedUrl());
        web.pushEntryToHistory("file:///android_asset/index.html");
        web.pushEntryToHistory("file:///android_asset/faq.html");
        // With two history entries, back key-down is consumed by the activity (returns true): it
        // calls `goBack` once and keeps the activity open.
        assertTrue(service.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(service.isFinishing());
        // The second press triggers no further `goBack` (the count stays at 1). The tracked key-up
        // then performs the default back action, which finishes the activity.
        service.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        service.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(0, 0, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0, 0, 0, 0, KeyEvent.FLAG_TRACKING));
        assertEquals(1, web.getGoBackInvocations());
        assertTrue(service.isFinishing());
    }
}
