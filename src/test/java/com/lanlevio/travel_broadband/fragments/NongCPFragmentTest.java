/*
 * Robolectric tests for the farm-product tab. A category menu on the left and a product list on
 * the right are kept in step, and a search box and a service entry open their own screens. The
 * tests check the category and card text, the product id passed on a card click, selection sync in
 * both directions, and that detaching and reattaching the fragment loads both lists again.
 */
package com.lanlevio.travel_broadband.fragments;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;


import com.lanlevio.travel_broadband.MainActivity;
import com.lanlevio.travel_broadband.R;
import com.lanlevio.travel_broadband.ShopTest;
import com.lanlevio.travel_broadband.activitys.FeedBackActivity;
import com.lanlevio.travel_broadband.activitys.NongCPListDetailsAct;
import com.lanlevio.travel_broadband.activitys.SearchNongCPSAct;
import com.lanlevio.travel_broadband.adapter.MenuAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class NongCPFragmentTest extends ShopTest {

    private MainActivity main;
    private View tab;

    /**
     * Besides returning the menu, this sets the main and tab fields that the tests use afterwards.
     * It selects tab 2 and waits until the menu holds three categories.
     */
    private ListView menu() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.setTabSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        tab = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof NongCPFragment).findFirst().get().getView();
        waitFor(() -> ((ListView) tab.findViewById(R.id.lv_menu)).getAdapter().getCount() == 3);
        return tab.findViewById(R.id.lv_menu);
    }

    @Test
    public void categoriesOpenProductSearchAndService() {
        ListView menu = menu();
        assertEquals("新鲜水果", ((TextView) menu.getChildAt(0).findViewById(R.id.item_name)).getText().toString());
        ListView home = tab.findViewById(R.id.lv_home);
        // The first row of the product list holds a grid of cards; card 1 is checked.
        ViewGroup grid = home.getChildAt(0).findViewById(R.id.gridView);
        View card = grid.getChildAt(1);
        assertEquals("东山白沙枇杷", ((TextView) card.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("￥45.00", ((TextView) card.findViewById(R.id.tv_message)).getText().toString());
        card.findViewById(R.id.ll_item).performClick();
        // Clicking the card's ll_item opens the product detail with id "2".
        assertEquals("2", shadowOf(main).getNextStartedActivity().getStringExtra("id"));
        tap(tab.findViewById(R.id.edit_query));
        assertEquals(SearchNongCPSAct.class, started(main));
        tap(tab.findViewById(R.id.ll_left_layout));
        assertEquals(FeedBackActivity.class, started(main));
    }

    @Test
    public void menuAndListKeptInStep() {
        ListView menu = menu();
        ListView home = tab.findViewById(R.id.lv_home);
        MenuAdapter adapter = (MenuAdapter) menu.getAdapter();
        // Clicking menu item 2 selects it in the menu and moves the product list to position 2.
        menu.performItemClick(menu.getChildAt(2), 2, 2);
        assertEquals(2, adapter.getSelectItem());
        assertEquals(2, home.getSelectedItemPosition());

        // ListView has no public getter for its scroll listener, so the private field is read by
        // reflection.
        AbsListView.OnScrollListener scroll = ReflectionHelpers.getField(home, "mOnScrollListener");
        // While the scroll state is idle, onScroll with a first visible item of 1 leaves the menu
        // on 2.
        scroll.onScrollStateChanged(home, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        scroll.onScroll(home, 1, 2, 3);
        assertEquals(2, adapter.getSelectItem());
        // Only after a touch scroll does the first visible item (1) drive the menu selection.
        scroll.onScrollStateChanged(home, AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
        scroll.onScroll(home, 1, 2, 3);
        assertEquals(1, adapter.getSelectItem());

        // The tab's fragment is tagged with its index, "2".
        NongCPFragment page = (NongCPFragment) main.getSupportFragmentManager().findFragmentByTag("2");
        // Detaching and reattaching rebuilds the view; the wait confirms the reload hides the
        // status view and refills both lists with three entries.
        main.getSupportFragmentManager().beginTransaction().detach(page).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(page).commitNow();
        waitFor(() -> status(page.getView()).getVisibility() == View.GONE);
        assertEquals(3, ((ListView) page.getView().findViewById(R.id.lv_menu)).getAdapter().getCount());
        assertEquals(3, ((ListView) page.getView().findViewById(R.id.lv_home)).getAdapter().getCount());
    }

}
