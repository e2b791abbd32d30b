/*
 * Shows the pickup and delivery locations of an order, or the details of one place, as entries in
 * a RecyclerView. The one_place_type intent extra chooses the mode. The value order_id fetches an
 * OrderPlace by the order_id extra and shows two entries; any other value fetches a Place by the
 * place_id extra and shows one. Both modes send the logged-in user's id in apiBody. They turn the
 * response into Location objects for LocationAdapter, which also receives the mode string.
 */
package com.lanleria.android.ui.activity;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;

import com.lanleria.android.AppContext;
import com.lanleria.android.R;
import com.lanleria.android.databinding.ActivityLoockUpLocationBinding;
import com.lanleria.android.dto.ResponseDTO;
import com.lanleria.android.entity.Location;
import com.lanleria.android.entity.OrderPlace;
import com.lanleria.android.entity.Place;
import com.lanleria.android.entity.PlacePic;
import com.lanleria.android.http.API;
import com.lanleria.android.http.HttpCallback;
import com.lanleria.android.http.HttpMd5Encrypt;
import com.lanleria.android.service.CheckUpService;
import com.lanleria.android.ui.adapter.LocationAdapter;
import com.lanleria.android.ui.base.BaseActivityBinding;
import com.lanleria.android.ui.model.HeaderModel;

import io.ganguo.library.common.LoadingHelper;
import io.ganguo.library.common.ToastHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit.Call;

public class LookUpLocationActivity extends BaseActivityBinding {
    private ActivityLoockUpLocationBinding binding;

    private HeaderModel headerModel;

    private LocationAdapter locationAdapter;

    /**
     * Request parameters for seeAddress, cleared before each request.
     */
    private HashMap<String, String> apiBody = new HashMap<>();


    @Override
    public void beforeInitView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_loock_up_location);
        /** 头部 */
        headerModel = new HeaderModel(this);
        headerModel.setLeftIcon(R.drawable.ic_back);
        headerModel.setMidIcon(0);
        // compareTo returning 0 means the extra equals order_id, which selects the order title.
        // Every other value gets the place-detail title.
        if (getIntent().getStringExtra("one_place_type").compareTo("order_id") == 0) {
            headerModel.setMidTitle("查看位置");
        } else {
            headerModel.setMidTitle("地点详情");
        }
        headerModel.setRightTitle("");
        headerModel.setRightBackground(0);
        binding.setHeader(headerModel);
    }

    @Override
    public void initView() {
        // The adapter gets the same mode string that picks the request, so it can render entries
        // according to the mode.
        locationAdapter = new LocationAdapter(this,getIntent().getStringExtra("one_place_type"));
        binding.rvLocation.setAdapter(locationAdapter);
        binding.rvLocation.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        setLocation();
    }

    @Override
    public void onBackClicked() {
        finish();
    }

    /**
     *  加载地址位置
     */
    private void setLocation() {
        seeAddress();
    }

    /**
     * 查看订单收发货地点的详细信息
     */
    private void seeAddress() {
        apiBody.clear();
        // Without a logged-in user only a toast shows. No loading dialog opens and the list stays
        // empty.
        if (!AppContext.me().isLogined()) {
            ToastHelper.showMessage(this, "还没有登录，用户ID为空");
        } else {
            LoadingHelper.showMaterLoading(this, "加载数据中");
            apiBody.put("userId", "" + AppContext.me().getUserInfo().getId());
            if (getIntent().getStringExtra("one_place_type").compareTo("order_id") == 0) {
                // A missing order_id extra is sent as "0".
                apiBody.put("orderId", "" + getIntent().getIntExtra("order_id", 0));
                CheckUpService checkUpService = API.of(CheckUpService.class);
                Call<ResponseDTO<OrderPlace>> call = checkUpService.seeAddress(HttpMd5Encrypt.encryptyMap(apiBody));
                call.enqueue(new HttpCallback<ResponseDTO<OrderPlace>>() {
                    @Override
                    public void onSuccess(ResponseDTO<OrderPlace> data) {
                        // Hands the payload straight to handlePlaceData. onFinish hides the
                        // loading dialog opened above.
                        handlePlaceData(data.getData());
                    }

                    @Override
                    public void onFailed(String message) {
                        ToastHelper.showMessage(LookUpLocationActivity.this,message);
                    }

                    @Override
                    public void onFinish() {
                        LoadingHelper.hideMaterLoading();
                    }
                });
            } else {
                // Single-place mode; a missing place_id extra is sent as "0".
                apiBody.put("placeId", "" + getIntent().getIntExtra("place_id", 0));
                CheckUpService checkUpService = API.of(CheckUpService.class);
                Call<ResponseDTO<Place>> call = checkUpService.seeOneAddress(HttpMd5Encrypt.encryptyMap(apiBody));
                call.enqueue(new HttpCallback<ResponseDTO<Place>>() {
                    @Override
                    public void onSuccess(ResponseDTO<Place> data) {
                        handleOnePlaceData(data.getData());
                    }

                    @Override
                    public void onFailed(String message) {
                        ToastHelper.showMessage(LookUpLocationActivity.this, message);
                    }

                    @Override
                    public void onFinish() {
                        LoadingHelper.hideMaterLoading();
                    }
                });
            }
        }
    }
    /**
     *  处理发送给adapter
     */
    private void handleOnePlaceData(Place place) {
        // Clearing first means a repeated load replaces the entry instead of adding a second one.
        locationAdapter.clear();
        Location location = new Location();
        location.setPlace(place.getTitle());
        location.setAddress(place.getAddress());
        location.setTelephone(place.getTel());
        // setLatitude and setLongitude are given strings, so the coordinates are converted by
        // concatenation with an empty string.
        location.setLatitude(""+place.getLatitude());
        location.setLongitude(""+place.getLongitude());

        List<String> listLocation = new ArrayList<String>();
        // Picture URLs are copied in the order the place lists them. The list is empty when
        // getPlacePics returns no pictures.
        for (PlacePic placePic : place.getPlacePics()) {
            listLocation.add(placePic.getUrl());
        }
        location.setPicList(listLocation);

        locationAdapter.add(location);
        locationAdapter.notifyDataSetChanged();
    }

    /**
     *  处理发送给adapter
     */
    private void handlePlaceData(OrderPlace place) {
        // Clears the adapter so that each load shows exactly two entries.
        locationAdapter.clear();
        /**
         * 发货地点
         */
        Location start = new Location();
        start.setPlace(place.getFromAddress().getTitle());
        start.setAddress(place.getFromAddress().getAddress());
        start.setTelephone(place.getFromAddress().getTel());
        start.setLatitude("" + place.getFromAddress().getLatitude());
        start.setLongitude("" + place.getFromAddress().getLongitude());
        List<String> listStart = new ArrayList<String>();
        for (PlacePic placePic : place.getFromAddress().getPlacePics()) {
            listStart.add(placePic.getUrl());
        }
        start.setPicList(listStart);
        // The sender's location is added first, so it is entry 0 and the receiver's location is
        // entry 1.
        locationAdapter.add(start);
        /**
         * 收货地点
         */
        Location end = new Location();
        end.setPlace(place.getToAddress().getTitle());
        end.setAddress(place.getToAddress().getAddress());
        end.setTelephone(place.getToAddress().getTel());
        end.setLatitude("" + place.getToAddress().getLatitude());
        end.setLongitude("" + place.getToAddress().getLongitude());
        List<String> listEnd = new ArrayList<String>();
        for (PlacePic placePic : place.getToAddress().getPlacePics()) {
            listEnd.add(placePic.getUrl());
        }
        end.setPicList(listEnd);
        locationAdapter.add(end);
        // One refresh after both adds redraws the list once, with both entries present.
        locationAdapter.notifyDataSetChanged();
    }


}
