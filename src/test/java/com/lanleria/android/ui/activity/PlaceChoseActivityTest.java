package com.lanleria.android.ui.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanleria.android.AppContext;
import com.lanleria.android.AppTestBase;
import com.lanleria.android.R;
import com.lanleria.android.entity.CityRes;
import com.lanleria.android.entity.Place;
import com.lanleria.android.ui.adapter.SiteAdapter;

import io.ganguo.library.util.gson.GsonUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

public class PlaceChoseActivityTest extends AppTestBase {

    @Test
    public void explore() {
        AppContext.me().setCityInfo(GsonUtils.fromJson("{\"cityId\":1,\"cityName\":\"广州\"}", CityRes.class));
        final PlaceChoseActivity a = Robolectric.buildActivity(PlaceChoseActivity.class).setup().get();
        final View page = a.getSupportFragmentManager().getFragments().get(0).getView();
        final RecyclerView sites = (RecyclerView) page.findViewById(R.id.rv_site);
        waitFor("sites", new java.util.concurrent.Callable<Boolean>() {
            public Boolean call() { return sites.getAdapter().getItemCount() > 1; }
        });
        RecyclerView regions = (RecyclerView) page.findViewById(R.id.rv_place);
        System.out.println("regions " + regions.getAdapter().getItemCount() + " sites " + sites.getAdapter().getItemCount() + " children " + sites.getChildCount());
        for (int i = 0; i < 20; i++) { idle(); try { Thread.sleep(50);} catch (Exception e) {} }
        System.out.println("sites " + sites.getAdapter().getItemCount());
        sites.getChildAt(0).findViewById(R.id.lly_place).performClick();
        Place p = shadowOf(a).getResultIntent().getParcelableExtra(SiteAdapter.PLACE);
        System.out.println("result " + shadowOf(a).getResultCode() + " " + p.getTitle() + " " + p.getId());
    }
}
