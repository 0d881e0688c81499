/*
 * Checks the splash delay. Nothing is started before three seconds pass on Robolectric's clock;
 * then a guest is sent to LogonAct and the splash finishes. A user whose logged-in flags were
 * stored by login is sent to MainActivity instead.
 */
package com.lanlevio.travel_broadband.activitys;

import com.lanlevio.travel_broadband.MainActivity;
import com.lanlevio.travel_broadband.ShopTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class GuideActivityTest extends ShopTest {

    @Test
    public void splashOpensLoginOrMainAfterThreeSeconds() {
        GuideActivity guest = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ShadowLooper.idleMainLooper(2900, TimeUnit.MILLISECONDS);
        assertNull(started(guest));
        // 2900 plus 100 ms reaches exactly the 3 s delay.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(LogonAct.class, started(guest));
        assertTrue(guest.isFinishing());

        login(newMobile());
        GuideActivity member = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(MainActivity.class, started(member));
    }
}
