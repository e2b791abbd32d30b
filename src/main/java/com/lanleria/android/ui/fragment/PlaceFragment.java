/*
 * Shows two lists for one place type, given by position: regions in rvPlace and paged places in
 * rvSite, with swipe-to-refresh. initData calls getRegion, which sends type, cityId and the
 * location if known. It fills both adapters and records the first place's regionid. Later loads go
 * through getPlace, which sends regionid and page; its result goes to handleData. handleData
 * clears the list on page 1 and appends on later pages. It also swaps between the hint and the
 * list and tells the adapter whether a page came back empty. The page, regionid and isFirst fields
 * are shared by the load-more listener, refresh and the public getPlace and setPageDefault
 * methods. To start a different region from its first page, call setPageDefault before getPlace.
 */
package com.lanleria.android.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanleria.android.AppContext;
import com.lanleria.android.databinding.FragmentLocationBinding;
import com.lanleria.android.dto.PlaceDTO;
import com.lanleria.android.dto.ResponseDTO;
import com.lanleria.android.entity.Place;
import com.lanleria.android.http.API;
import com.lanleria.android.http.HttpCallback;
import com.lanleria.android.http.HttpMd5Encrypt;
import com.lanleria.android.service.CheckUpService;
import com.lanleria.android.ui.adapter.LoadMoreAdapter;
import com.lanleria.android.ui.adapter.LoadMoreListener;
import com.lanleria.android.ui.adapter.PlaceAdapter;
import com.lanleria.android.ui.adapter.SiteAdapter;

import io.ganguo.library.common.ToastHelper;
import io.ganguo.library.ui.fragment.BaseFragment;
import io.ganguo.library.util.Strings;
import io.ganguo.library.util.log.Logger;
import io.ganguo.library.util.log.LoggerFactory;

import java.util.HashMap;
import java.util.List;

import retrofit.Call;

@SuppressLint("ValidFragment")
public class PlaceFragment extends BaseFragment implements
        View.OnClickListener,SwipeRefreshLayout.OnRefreshListener {

        private FragmentLocationBinding binding;
        private Logger logger = LoggerFactory.getLogger(PlaceFragment.class);
        private PlaceAdapter placeAdapter;
        /**
         * Built as a SiteAdapter, but only the load-more and list methods are used through this
         * field.
         */
        private LoadMoreAdapter siteAdapter;
        private CheckUpService checkUpService = API.of(CheckUpService.class);
        /**
         * 1-based. While page is 1, handleData replaces the list instead of appending to it.
         */
        private int page = 1;
        /**
         * Holds "0" until getRegion or getPlace sets it, so a refresh before then asks for region
         * "0".
         */
        private String regionid="0";
        /**
         * Swallows exactly one load-more callback. After getRegion shows the first places, the
         * first callback only clears this flag. The second sets page to 2 and fetches.
         */
        private boolean isFirst = true;
        private int position;
        /**
         * The platform re-creates the fragment through the no-argument constructor; position then
         * comes back from the arguments that the other constructor sets.
         */
        public PlaceFragment() {
        }

        @SuppressLint("ValidFragment")
        public PlaceFragment(int position,String title) {
                this.position = position;
                setFragmentTitle(title);
                Bundle args = new Bundle();
                // The key "position" must match the one read back in onCreateView.
                args.putInt("position", position);
                setArguments(args);
        }

@Override
public int getLayoutResourceId() {
        return 0;
        }

@Override
public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Needs arguments to be set. Reading position from them rather than the field keeps it
        // correct after re-creation.
        position = getArguments().getInt("position");
        binding = FragmentLocationBinding.inflate(inflater, container, false);
        return binding.getRoot();
        }

@Override
public void initView() {
        // PlaceAdapter receives this fragment, so it can reach the public getPlace and
        // setPageDefault.
        placeAdapter = new PlaceAdapter(getActivity(),this);
        siteAdapter = new SiteAdapter(getActivity());
        binding.rvPlace.setAdapter(placeAdapter);
        binding.rvSite.setAdapter(siteAdapter);
        binding.rvPlace.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rvSite.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.srlRefresh.setOnRefreshListener(this);
        binding.srlRefresh.setColorSchemeResources(android.R.color.holo_blue_bright,
        android.R.color.holo_green_light,
        android.R.color.holo_orange_light,
        android.R.color.holo_red_light);
        }

@Override
public void initListener() {
        siteAdapter.setLoadMoreListener(new LoadMoreListener() {
@Override
protected void onLoadMore() {

        // the first load-more callback is skipped; the next ones fetch the following page
        if (PlaceFragment.this.isFirst == true) {
        isFirst = false;
        } else {

        // The page number moves forward before the request. onFailed in getPlace moves it back, so
        // the same page is asked for again.
        page++;
        getPlace(regionid);
        }
        }
        });
        }

@Override
public void initData() {
       // Only regions are fetched here. getRegion's onFinish is empty, so no spinner is shown or
       // stopped on this path.
       getRegion();
}

@Override
public void onClick(View v) {

}

        private void getRegion() {

                HashMap<String, String> apiBody = new HashMap<>();
                // position is sent as the place type in both getRegion and getPlace.
                apiBody.put("type","" + position);
                // The location is added only when present and not empty; otherwise the server gets
                // just the type and cityId.
                if(AppContext.me().getLocationInfo() != null && Strings.isNotEmpty(AppContext.me().getLocationInfo())) {
                        apiBody.put("location",AppContext.me().getLocationInfo());
                }
                apiBody.put("cityId", AppContext.me().getCity().getCityId() + "");
                Call<ResponseDTO<PlaceDTO>> call = checkUpService.queryRegion(HttpMd5Encrypt.encryptyMap(apiBody));
                call.enqueue(new HttpCallback<ResponseDTO<PlaceDTO>>() {
                        @Override
                        public void onSuccess(ResponseDTO<PlaceDTO> data) {
                                // If either list is missing or empty, nothing is added to either
                                // adapter. Load-more is marked finished, and the hint replaces the
                                // site list.
                                if(data.getData().getRegionList() == null || data.getData().getRegionList().size() < 1|| data.getData().getPlaceList() == null || data.getData().getPlaceList().size() < 1) {
                                        siteAdapter.onFinishLoadMore(true);
                                        binding.tvHint.setVisibility(View.VISIBLE);
                                        binding.rvSite.setVisibility(View.GONE);
                                        return;
                                }

                                // Regions are appended without clearing, so each call adds to what
                                // the adapter already holds.
                                for (Place place : data.getData().getRegionList()) {
                                        placeAdapter.add(place);
                                }
                                placeAdapter.notifyDataSetChanged();

                                if(data.getData().getPlaceList().size() > 0) {
                                        // Paging and refresh continue with the first place's
                                        // region. For example, if that place has region 7, the
                                        // next load-more sends regionid "7" and page 2.
                                        regionid = data.getData().getPlaceList().get(0).getRegionid() + "";
                                }
                                for (Place place : data.getData().getPlaceList()) {
                                        siteAdapter.add(place);
                                }
                                // page stays 1 here, so the first getPlace result from a refresh
                                // replaces these items rather than adding to them.
                                siteAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onFailed(String message) {
                                ToastHelper.showMessage(getActivity(),message);
                        }

                        @Override
                        public void onFinish() {

                        }
                });
        }

        public void getPlace(String sendRegionid) {

                // Saved so that the next refresh and load-more ask for the same region.
                regionid = sendRegionid;
                HashMap<String, String> apiBody = new HashMap<>();
                apiBody.put("type","" + position);
                apiBody.put("regionid", sendRegionid);
                apiBody.put("page", page + "");
                apiBody.put("cityId", AppContext.me().getCity().getCityId() + "");
                if(AppContext.me().getLocationInfo() != null && Strings.isNotEmpty(AppContext.me().getLocationInfo())) {
                        apiBody.put("location",AppContext.me().getLocationInfo());
                }
                Call<ResponseDTO<List<Place>>> call = checkUpService.queryPlace(HttpMd5Encrypt.encryptyMap(apiBody));
                call.enqueue(new HttpCallback<ResponseDTO<List<Place>>>() {
                        @Override
                        public void onSuccess(ResponseDTO<List<Place>> data) {
                                handleData(data.getData());
                        }

                        @Override
                        public void onFailed(String message) {
                                ToastHelper.showMessage(getActivity(),message);
                                // A page that did not come is asked for again on the next load-more.
                                if (page > 1) page--;
                        }

                        @Override
                        public void onFinish() {
                                // Runs on success and failure alike, so the spinner always stops
                                // after a place request.
                                binding.srlRefresh.setRefreshing(false);
                        }
                });
        }

        /**
         * Only resets the counter. A getPlace call that follows then replaces the list instead of
         * appending to it.
         */
        public void setPageDefault() {
                page = 1;
        }

        private void handleData(List<Place> siteList) {

                // For page 1, old items are dropped before the new ones are added.
                if(page == 1) {
                        siteAdapter.getData().clear();
                }
                if (siteList == null || siteList.size() < 1) {
                        // Passes true when the page came back null or empty, and false when it had
                        // items.
                        siteAdapter.onFinishLoadMore(true);
                } else {
                        for (Place place : siteList) {
                                siteAdapter.add(place);
                        }
                        siteAdapter.onFinishLoadMore(false);
                }
                // An empty later page keeps the list visible with its earlier items. For example,
                // if page 3 is empty, pages 1 and 2 stay on screen. An empty page 1 shows the
                // hint.
                if (siteList == null || siteList.size() < 1) {
                        if(page != 1) {
                                binding.tvHint.setVisibility(View.GONE);
                                binding.rvSite.setVisibility(View.VISIBLE);
                        } else {
                                binding.tvHint.setVisibility(View.VISIBLE);
                                binding.rvSite.setVisibility(View.GONE);
                        }

                } else {
                        binding.tvHint.setVisibility(View.GONE);
                        binding.rvSite.setVisibility(View.VISIBLE);
                }
                siteAdapter.notifyDataSetChanged();
                // Only a fresh first page scrolls to the top. Appended pages leave the scroll
                // position where the user was.
                if(page == 1) {
                        binding.rvSite.scrollToPosition(0);
                }
        }

        @Override
        public void onRefresh() {

                // A refresh reloads page 1 of the current region only. The region list is not
                // fetched again.
                page = 1;
                getPlace(regionid);
        }
}
