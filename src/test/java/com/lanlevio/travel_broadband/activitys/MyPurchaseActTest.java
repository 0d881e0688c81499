/*
 * One test covers the membership purchase screen. It checks there are five tabs, that choosing the
 * 20 or 10 price changes the price text, privilege image and benefit wording on the pages, and
 * that submit only reports that the feature is not yet open.
 */
package com.lanlevio.travel_broadband.activitys;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.lanlevio.travel_broadband.R;
import com.lanlevio.travel_broadband.ShopTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MyPurchaseActTest extends ShopTest {

    /**
     * Idling after the click lets any work the click posted run before the caller asserts.
     */
    private static void tap(MyPurchaseAct act, int id) {
        act.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the benefit text of the page whose int "flag" argument equals `page`, or null when
     * no page has it, which then fails the comparison.
     */
    private static String third(MyPurchaseAct act, int page) {
        for (Fragment f : act.getSupportFragmentManager().getFragments()) {
            if (f.getArguments().getInt("flag") == page) {
                return ((TextView) f.getView().findViewById(R.id.tv_third)).getText().toString();
            }
        }
        return null;
    }

    @Test
    public void togglesSwitchPriceAndBenefitTextAndSubmitIsNotOpen() {
        MyPurchaseAct act = Robolectric.buildActivity(MyPurchaseAct.class).setup().get();
        XTabLayout tabs = act.findViewById(R.id.tab);
        assertEquals(5, tabs.getTabCount());
        assertEquals("免费周边游", String.valueOf(tabs.getTabAt(4).getText()));
        TextView price = act.findViewById(R.id.price);

        tap(act, R.id.iv_20);
        assertEquals("￥20", price.getText().toString());
        // `getCreatedFromResId` reports which drawable resource the background was made from,
        // showing that the 20 price selects `img_tequan2`.
        assertEquals(R.mipmap.img_tequan2, shadowOf(act.findViewById(R.id.iv_tequan).getBackground()).getCreatedFromResId());
        String senior = "使用：旅游管家高级会员用户每月可以享受一次免费的部分“周边游”项目。";
        assertEquals(senior, third(act, 0));
        tap(act, R.id.iv_10);
        assertEquals("￥10", price.getText().toString());
        ((ViewPager) act.findViewById(R.id.viewPager)).setCurrentItem(4);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("使用：旅游管家普通会员用户每三个月可以享受一次免费的部分“周边游”项目。", third(act, 4));

        tap(act, R.id.rl_submit);
        assertEquals("该功能暂未开通，敬请期待", toast());
    }
}
