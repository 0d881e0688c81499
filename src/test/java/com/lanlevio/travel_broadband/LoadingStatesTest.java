/*
 * Drives the status overlay that LoadingLayout lays over a page through its states. With the
 * shadowed network disconnected, both the collection screen and the third main tab show the
 * no-network text. Restoring the network and tapping that text shows the loading text until the
 * server's reply clears the overlay and fills the list. A news detail screen built with no intent
 * extras settles on the empty-data text. The state helper reports the overlay's text only while
 * the status view is visible.
 */
package com.lanlevio.travel_broadband;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanlevio.travel_broadband.activitys.MyCollectionAct;
import com.lanlevio.travel_broadband.activitys.NewsListDetailsAct;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class LoadingStatesTest extends ShopTest {

    /** The text LoadingLayout lays over the page, "" while the page itself shows. */
    private static String state(View root) {
        TextView status = status(root);
        return status.getVisibility() == View.VISIBLE ? status.getText().toString() : "";
    }

    @Test
    public void noNetworkRetryEmptyAndSuccessStates() {
        login(newMobile());
        ConnectivityManager cm = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        ShadowConnectivityManager network = shadowOf(cm);
        // The connected network info is kept so it can be restored before the retry tap.
        NetworkInfo online = cm.getActiveNetworkInfo();
        network.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));

        MyCollectionAct act = Robolectric.buildActivity(MyCollectionAct.class).setup().get();
        View page = act.getWindow().getDecorView();
        assertEquals("无网络连接，点击重试", state(page));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.setTabSelection(2);
        // Committing the tab switch at once gives the tab's fragment its view before it is read;
        // index 0 of the fragment list is the home fragment.
        main.getSupportFragmentManager().executePendingTransactions();
        assertEquals("无网络连接，点击重试", state(main.getSupportFragmentManager().getFragments().get(1).getView()));

        network.setActiveNetworkInfo(online);
        status(page).performClick();
        // The loading text is already showing right after the tap, before the server's reply is
        // posted to the main looper.
        assertEquals("加载中...", state(page));
        // The overlay only clears once the reply has been handled on the main looper, which
        // waitFor keeps idling.
        waitFor(() -> state(page).isEmpty());
        RecyclerView list = act.findViewById(R.id.rv_news);
        // The new user's collection list on the test server has 2 rows.
        assertEquals(2, list.getAdapter().getItemCount());

        NewsListDetailsAct unknown = Robolectric.buildActivity(NewsListDetailsAct.class).setup().get();
        // Built without extras, the detail screen gets nothing to show and ends on the empty-data
        // text rather than an error.
        waitFor(() -> state(unknown.getWindow().getDecorView()).equals("暂无数据"));
    }
}
