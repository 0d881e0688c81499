/*
 * Robolectric tests for the tour search screen, which keeps its query history as one comma-joined
 * string in the preference file "home_query_history" under a key of the same name. Each test
 * writes or clears that history before building the activity, because the screen reads it when set
 * up and turns each entry into a chip. The first test runs a search from a history chip and opens
 * a result. The second covers an empty query, a search with no results, a successful search that
 * is added to history, and clearing history through the confirm dialog.
 */
package com.lanlevio.travel_broadband.activitys;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanlevio.travel_broadband.R;
import com.lanlevio.travel_broadband.ShopTest;
import com.lanlevio.travel_broadband.utils.FlowLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SearchNewsActTest extends ShopTest {

    /**
     * Mode 0 is Context.MODE_PRIVATE.
     */
    private SharedPreferences history() {
        return context().getSharedPreferences("home_query_history", 0);
    }

    /**
     * Under Robolectric a RecyclerView creates no row views until it is measured and laid out. An
     * exact 1080 width and an unspecified height let every row be laid out. Without this,
     * findViewHolderForAdapterPosition returns null and the itemView access fails.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }


    @Test
    public void historyChipSearchOpensLine() {
        // commit rather than apply, so the value is written before the activity reads it. The
        // trailing-comma format "南京,扬州," gives exactly two chips.
        history().edit().putString("home_query_history", "南京,扬州,").commit();
        SearchNewsAct act = Robolectric.buildActivity(SearchNewsAct.class).setup().get();
        FlowLayout chips = act.findViewById(R.id.fl_keyword);
        assertEquals(2, chips.getChildCount());
        // The first chip supplies the query that the search button then submits.
        tap(chips.getChildAt(0));
        tap(act.findViewById(R.id.iv_kefu));
        RecyclerView list = act.findViewById(R.id.rv_news);
        // The adapter is set only after results arrive, so its presence means the search finished.
        waitFor(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getItemCount());
        View first = row(list, 0);
        assertEquals("南京夫子庙秦淮河一日游", ((TextView) first.findViewById(R.id.tv_summery)).getText().toString());
        assertEquals("￥128.00", ((TextView) first.findViewById(R.id.tv_summery3)).getText().toString());
        first.performClick();
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(NewsListDetailsAct.class, classOf(next));
        assertEquals("NewsList", next.getStringExtra("flag"));
        assertEquals("金陵旅行社", next.getStringExtra("travelagency"));
    }

    @Test
    public void historyFormatEmptyQueryNoResultsAndClear() {
        // Clearing first keeps history written by another test from adding chips or changing the
        // expected history string.
        history().edit().clear().commit();
        SearchNewsAct act = Robolectric.buildActivity(SearchNewsAct.class).setup().get();
        EditText query = act.findViewById(R.id.edit_query);
        tap(act.findViewById(R.id.iv_kefu));
        assertEquals("请输入目的地", toast());
        // An empty query is rejected with a toast and is not added to history.
        assertEquals("", history().getString("home_query_history", ""));

        // The surrounding spaces are dropped before saving, because history later holds "黄山"
        // without them.
        query.setText(" 黄山 ");
        tap(act.findViewById(R.id.iv_kefu));
        waitFor(() -> act.findViewById(R.id.rl_nodata).getVisibility() == View.VISIBLE);
        // When nothing is found, the no-data layout is shown and the view returned by status() is
        // hidden.
        assertEquals(View.GONE, status(act.getWindow().getDecorView()).getVisibility());
        query.setText("周庄");
        tap(act.findViewById(R.id.iv_kefu));
        RecyclerView list = act.findViewById(R.id.rv_news);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(View.GONE, act.findViewById(R.id.rl_nodata).getVisibility());
        // The newest query comes first and each entry is followed by a comma: "周庄" was searched
        // after "黄山".
        assertEquals("周庄,黄山,", history().getString("home_query_history", ""));

        SearchNewsAct again = Robolectric.buildActivity(SearchNewsAct.class).setup().get();
        FlowLayout chips = again.findViewById(R.id.fl_keyword);
        // Because the newest entry comes first, "黄山" is the second chip (index 1).
        assertEquals("黄山", ((TextView) chips.getChildAt(1)).getText().toString());
        tap(again.findViewById(R.id.iv_del));
        // The positive button confirms the clear. Afterwards the chips are hidden and the whole
        // preference file is empty, not just the one key.
        tapDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals(View.GONE, chips.getVisibility());
        assertTrue(history().getAll().isEmpty());
    }
}
