/*
 * Checks PlaceChoseActivity under Robolectric, with the city set to 1 before each screen is built.
 * Lists are checked through their adapters' data via expect, so rows that were never laid out
 * still count. Paging is reached by scrolling to the last item and letting a frame pass, which
 * binds the load-more footer. The region tab's paging, refresh, region switch and choice are
 * covered, along with keeping places across recreate and a search that pages through every match
 * and clears on cancel.
 */
package com.lanleria.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanleria.android.AppContext;
import com.lanleria.android.AppTestBase;
import com.lanleria.android.R;
import com.lanleria.android.entity.CityRes;
import com.lanleria.android.entity.Place;
import com.lanleria.android.ui.adapter.BaseAdapter;
import com.lanleria.android.ui.adapter.SiteAdapter;
import com.lanleria.android.ui.fragment.PlaceFragment;

import io.ganguo.library.util.gson.GsonUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

/**
 * Choosing a place by region tab and region, with paging and pull-to-refresh, or by search.
 */
public class PlaceChoseActivityTest extends AppTestBase {

    /**
     * Kept so a test can recreate the screen.
     */
    private ActivityController<PlaceChoseActivity> controller;
    private PlaceChoseActivity activity;

    @Before
    public void open() {
        // The city is set before setup, so it is already in place while setup creates the
        // activity.
        AppContext.me().setCityInfo(GsonUtils.fromJson("{\"cityId\":1,\"cityName\":\"广州\"}", CityRes.class));
        controller = Robolectric.buildActivity(PlaceChoseActivity.class).setup();
        activity = controller.get();
    }

    /** Waits until the list holds these titles (comma-terminated). */
    private static void expect(final RecyclerView list, final String titles) {
        // Titles end with a comma each, so "" means an empty list. Data not yet laid out still
        // counts.
        waitFor(titles, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                StringBuilder s = new StringBuilder();
                for (Object place : ((BaseAdapter<?, ?>) list.getAdapter()).getData()) {
                    s.append(((Place) place).getTitle()).append(',');
                }
                return s.toString().equals(titles);
            }
        });
    }

    /** Lets a frame pass, so the lists lay out (and bind their load-more footers). */
    private static void frame() {
        // 100 ms of main-looper time gives the lists a pass in which to lay out.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    private static void scrollToEnd(RecyclerView list) {
        // Bringing the last item into view binds the footer, which asks for the next page.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        frame();
    }

    @Test
    public void regionPagingRefreshAndChoice() {
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.pager_tabs)).getChildAt(0);
        // The third tab is "机场"; fragment 0 is the hotels tab.
        assertEquals("机场", ((TextView) tabs.getChildAt(2).findViewById(android.R.id.text1)).getText());
        PlaceFragment hotels = (PlaceFragment) activity.getSupportFragmentManager().getFragments().get(0);
        RecyclerView regions = (RecyclerView) hotels.getView().findViewById(R.id.rv_place);
        RecyclerView sites = (RecyclerView) hotels.getView().findViewById(R.id.rv_site);
        // The first page holds five places, and scrolling to its end adds a sixth.
        String first = "天河城酒店,体育中心酒店,珠江新城酒店,岗顶酒店,五山酒店,";
        expect(sites, first);
        expect(regions, "天河区,越秀区,白云区,");
        scrollToEnd(sites);
        expect(sites, first + "天河公园酒店,");
        // A refresh drops the second page and reloads the first.
        hotels.onRefresh();
        expect(sites, first);

        // Region row 1 is 越秀区, and its only site is 北京路酒店.
        regions.getChildAt(1).performClick();
        expect(sites, "北京路酒店,");
        sites.getChildAt(0).findViewById(R.id.lly_place).performClick();
        // Choosing a site sets FROM_LOCATION_VALUE as the result code and the chosen place, id 8,
        // under PLACE.
        assertEquals(SiteAdapter.FROM_LOCATION_VALUE, shadowOf(activity).getResultCode());
        assertEquals(8, ((Place) shadowOf(activity).getResultIntent().getParcelableExtra(SiteAdapter.PLACE)).getId());
    }

    @Test
    public void tabsKeepTheirPlacesWhenTheScreenIsMadeAgain() {
        // Answers are awaited before the recreate, and the recreated hotels tab must show the same
        // first page.
        waitForAnswers();
        controller.recreate();
        PlaceFragment hotels = (PlaceFragment) controller.get().getSupportFragmentManager().getFragments().get(0);
        expect((RecyclerView) hotels.getView().findViewById(R.id.rv_site), "天河城酒店,体育中心酒店,珠江新城酒店,岗顶酒店,五山酒店,");
    }

    @Test
    public void searchPagesThroughAllMatches() {
        // Focusing the search box shows the result list and hides the place panel.
        activity.findViewById(R.id.et_search_place).requestFocus();
        // The empty list's footer asks for a page once, before anything is typed, as it would on a device.
        frame();
        RecyclerView found = (RecyclerView) activity.findViewById(R.id.rv_search_result);
        assertEquals(View.VISIBLE, found.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.lly_place_result).getVisibility());
        ((TextView) activity.findViewById(R.id.et_search_place)).setText("酒店");
        // Two pages of five: the second loads as the end of the first comes into view.
        String first = "天河城酒店,体育中心酒店,珠江新城酒店,岗顶酒店,五山酒店,";
        expect(found, first);
        scrollToEnd(found);
        expect(found, first + "天河公园酒店,北京路酒店,白云山酒店,会展中心酒店,宝安中心酒店,");

        // Cancel empties the result list and brings the place panel back.
        activity.findViewById(R.id.tv_cancel).performClick();
        expect(found, "");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lly_place_result).getVisibility());
    }
}
