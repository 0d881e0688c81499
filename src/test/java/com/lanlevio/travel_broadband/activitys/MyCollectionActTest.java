/*
 * One test logs in a new user, opens the collection list and checks that the second row shows a
 * given product and opens its details with id "6". It then deletes every collected item through
 * the server and checks that a fresh screen shows the no-data view.
 */
package com.lanlevio.travel_broadband.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanlevio.travel_broadband.R;
import com.lanlevio.travel_broadband.ShopTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MyCollectionActTest extends ShopTest {

    @Test
    public void collectionOpensTappedProductOrShowsNoData() {
        int uid = login(newMobile());
        MyCollectionAct act = Robolectric.buildActivity(MyCollectionAct.class).setup().get();
        RecyclerView rows = act.findViewById(R.id.rv_news);
        waitFor(() -> rows.getAdapter() != null);
        // Measuring and laying out at a fixed 480x1600 makes the RecyclerView bind holders for the
        // visible rows. Without this, `findViewHolderForAdapterPosition` returns null.
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 1600);
        View second = rows.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("高邮咸鸭蛋", ((TextView) second.findViewById(R.id.tv_title)).getText().toString());
        second.performClick();
        Intent details = shadowOf(act).getNextStartedActivity();
        assertEquals(NongCPListDetailsAct.class, classOf(details));
        assertEquals("6", details.getStringExtra("id"));

        // The regex captures each number that follows {"id": in the JSON list. The ids are joined
        // with trailing commas, e.g. "3,7,", which is the form `delncollectfp` accepts and answers
        // with "success".
        Matcher id = Pattern.compile("\\{\"id\":(\\d+)").matcher(post("portal/findByUidfp", "uid", "" + uid));
        String ids = "";
        while (id.find()) {
            ids += id.group(1) + ",";
        }
        assertEquals("success", post("portal/delncollectfp", "id", ids));
        MyCollectionAct none = Robolectric.buildActivity(MyCollectionAct.class).setup().get();
        // The screen is built after the deletion, so it loads an empty list and must end on the
        // no-data view.
        waitFor(() -> none.findViewById(R.id.rl_nodata).getVisibility() == View.VISIBLE);
    }
}
