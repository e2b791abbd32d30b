/*
 * Lists the user's completed orders, or shows a reminder panel when there are none. initData
 * attaches a PickListAdapter to the recycler view and then requests the orders with the logged-in
 * user's id. The response goes to handleData, which switches between the reminder and the list and
 * replaces the adapter's rows. The shared apiBody map is cleared before the request is built.
 */
package com.lanleria.android.ui.activity;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.lanleria.android.AppContext;
import com.lanleria.android.R;
import com.lanleria.android.databinding.ActivityPickUpLuggageBinding;
import com.lanleria.android.dto.ResponseDTO;
import com.lanleria.android.entity.OrderDetailRes;
import com.lanleria.android.http.API;
import com.lanleria.android.http.HttpCallback;
import com.lanleria.android.http.HttpMd5Encrypt;
import com.lanleria.android.service.OrderService;
import com.lanleria.android.ui.adapter.PickListAdapter;
import com.lanleria.android.ui.base.BaseActivityBinding;
import com.lanleria.android.ui.model.HeaderModel;
import com.lanleria.android.ui.widget.DividerItemDecoration;

import io.ganguo.library.common.LoadingHelper;
import io.ganguo.library.common.ToastHelper;
import io.ganguo.library.util.log.Logger;
import io.ganguo.library.util.log.LoggerFactory;

import java.util.HashMap;
import java.util.List;

import retrofit.Call;

public class PickUpLuggageActivity extends BaseActivityBinding implements View.OnClickListener{
    private ActivityPickUpLuggageBinding binding;
    private Logger logger = LoggerFactory.getLogger(PickUpLuggageActivity.class);
    private HeaderModel headerModel;
    private PickListAdapter pickListAdapter;
    private HashMap<String, String> apiBody = new HashMap<>();
    @Override
    public void beforeInitView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pick_up_luggage);
        headerModel = new HeaderModel(this);
        headerModel.setLeftIcon(R.drawable.ic_back);
        headerModel.setRightTitle("");
        headerModel.setRightBackground(0);
        headerModel.setMidIcon(0);
        headerModel.setMidTitle("提取行李");
        binding.setHeader(headerModel);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // Attached before the request, so handleData always has an adapter to fill.
        pickListAdapter = new PickListAdapter(this);
        binding.rvPickList.setAdapter(pickListAdapter);
        binding.rvPickList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvPickList.addItemDecoration(new DividerItemDecoration(this));
        getCompleteOrder();
    }

    @Override
    public void onBackClicked() {
        finish();
    }

    @Override
    public void onClick(View v) {

    }

    private void getCompleteOrder(){
        // Closed in onFinish, which runs after both success and failure, so a failed load leaves
        // only the toast.
        LoadingHelper.showMaterLoading(this, "加载中");
        apiBody.clear();
        // Needs a logged-in user, since the id comes from AppContext's user info.
        apiBody.put("userId", AppContext.me().getUserInfo().getId()+"");
        OrderService service = API.of(OrderService.class);
        // The map passes through HttpMd5Encrypt.encryptyMap before the call.
        Call<ResponseDTO<List<OrderDetailRes>>> call = service.getCompleteOrder(HttpMd5Encrypt.encryptyMap(apiBody));
        call.enqueue(new HttpCallback<ResponseDTO<List<OrderDetailRes>>>() {
            @Override
            public void onSuccess(ResponseDTO<List<OrderDetailRes>> data) {
                handleData(data.getData());
            }

            @Override
            public void onFailed(String message) {
                ToastHelper.showMessage(PickUpLuggageActivity.this, message);
            }

            @Override
            public void onFinish() {
                LoadingHelper.hideMaterLoading();
            }
        });
    }

    private void handleData(List<OrderDetailRes> result) {
        // An empty list shows the reminder and hides the list, and one order or more does the
        // reverse. For example, 0 results show the reminder, while 3 results show three rows.
        if (result.size() < 1) {
            binding.llyReminder.setVisibility(View.VISIBLE);
            binding.rvPickList.setVisibility(View.GONE);
        } else {
            binding.llyReminder.setVisibility(View.GONE);
            binding.rvPickList.setVisibility(View.VISIBLE);
        }
        // Clearing first makes each load replace the rows instead of appending to earlier ones.
        pickListAdapter.clear();
        pickListAdapter.addAll(result);
        pickListAdapter.notifyDataSetChanged();
    }
}
