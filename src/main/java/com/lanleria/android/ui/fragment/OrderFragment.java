/*
 * Shows a swipe-to-refresh list of the current user's orders for one order status, given by
 * position. A swipe, the first initData call, or a RefreshEvent all lead to queryOrder. queryOrder
 * fills the shared apiBody map, passes it through HttpMd5Encrypt.encryptyMap and enqueues
 * searchOrder. On success, handleData replaces the adapter contents. A CancelOrderEvent sends
 * cancelOrder and then queries again, so the list is rebuilt from the server rather than edited
 * locally. Only the instance whose position is 1 acts on either event.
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
import com.lanleria.android.databinding.FragmentOrderBinding;
import com.lanleria.android.dto.ResponseDTO;
import com.lanleria.android.entity.OrderDetailRes;
import com.lanleria.android.http.API;
import com.lanleria.android.http.HttpCallback;
import com.lanleria.android.http.HttpMd5Encrypt;
import com.lanleria.android.service.OrderService;
import com.lanleria.android.ui.adapter.OrderAdapter;
import com.lanleria.android.ui.event.CancelOrderEvent;
import com.lanleria.android.ui.event.RefreshEvent;
import com.lanleria.android.ui.widget.DividerItemDecoration;
import com.squareup.otto.Subscribe;

import io.ganguo.library.common.ToastHelper;
import io.ganguo.library.ui.fragment.BaseFragment;
import io.ganguo.library.util.log.Logger;
import io.ganguo.library.util.log.LoggerFactory;

import java.util.HashMap;
import java.util.List;

import retrofit.Call;

public class OrderFragment extends BaseFragment implements
        View.OnClickListener ,
        SwipeRefreshLayout.OnRefreshListener{

    private FragmentOrderBinding binding;
    private Logger logger = LoggerFactory.getLogger(OrderFragment.class);
    private OrderAdapter orderAdapter;
    /**
     * Shared by queryOrder and cancelOrder. Each clears it before filling it, so keys from one
     * request never ride along with the other.
     */
    private HashMap<String,String> apiBody = new HashMap<>();
    /**
     * Sent as orderQueryStatus. The value 1 also decides whether this instance handles cancel and
     * refresh events.
     */
    private int position;

    public OrderFragment() {
    }

    /**
     * The platform re-creates fragments through the no-argument constructor; position then comes
     * back from the arguments set here.
     */
    @SuppressLint("ValidFragment")
    public OrderFragment(int position,String title) {
        this.position = position;
        setFragmentTitle(title);
        Bundle args = new Bundle();
        // The key "position" must match the one read back in onCreateView.
        args.putInt("position", position);
        setArguments(args);
    }

    @Override
    public int getLayoutResourceId() {
        // Returns 0 because onCreateView inflates the view through data binding instead of a
        // layout id.
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Needs arguments to be set. Reading position from them rather than the field keeps it
        // correct after the platform re-creates the fragment.
        position = getArguments().getInt("position");
        binding = FragmentOrderBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void initView() {
        // The adapter receives the same status index this fragment queries with.
        orderAdapter = new OrderAdapter(getActivity(),position);
        binding.rvOrder.setAdapter(orderAdapter);
        binding.rvOrder.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rvOrder.addItemDecoration(new DividerItemDecoration(getActivity()));
        binding.srlRefresh.setOnRefreshListener(this);
        binding.srlRefresh.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {

        // Posting defers the spinner until the layout has run, so the indicator shows on the first
        // load. The spinner is stopped in handleData or onFailed.
        binding.srlRefresh.post(new Runnable() {
            @Override
            public void run() {
                binding.srlRefresh.setRefreshing(true);
            }
        });

        onRefresh();
    }

    @Override
    public void onClick(View v) {

    }

    private void queryOrder() {

        apiBody.clear();
        apiBody.put("orderQueryStatus",String.valueOf(position));
        // The user id is turned into a string by concatenation, because every value in the map is
        // a string.
        apiBody.put("userId",""+ AppContext.me().getUserInfo().getId());
        OrderService service = API.of(OrderService.class);
        Call<ResponseDTO<List<OrderDetailRes>>> call = service.searchOrder(HttpMd5Encrypt.encryptyMap(apiBody));
        call.enqueue(new HttpCallback<ResponseDTO<List<OrderDetailRes>>>() {
            @Override
            public void onSuccess(ResponseDTO<List<OrderDetailRes>> data) {
                handleData(data.getData());
            }

            @Override
            public void onFailed(String message) {
                ToastHelper.showMessage(getActivity(),message);
                // On failure the spinner stops and the list keeps whatever it showed before.
                binding.srlRefresh.setRefreshing(false);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    private void handleData(List<OrderDetailRes> list) {
        // Replaces the whole list, since each query returns all orders for the status. Scrolling
        // to 0 shows the fresh top entry.
        orderAdapter.clear();
        orderAdapter.addAll(list);
        orderAdapter.notifyDataSetChanged();
        binding.rvOrder.scrollToPosition(0);
        binding.srlRefresh.setRefreshing(false);
    }

    private void cancelOrder(int orderId) {

        apiBody.clear();
        apiBody.put("orderId",""+orderId);
        OrderService service = API.of(OrderService.class);
        Call<ResponseDTO<String>> call = service.cancelOrder(HttpMd5Encrypt.encryptyMap(apiBody));
        call.enqueue(new HttpCallback<ResponseDTO<String>>() {
            @Override
            public void onSuccess(ResponseDTO<String> data) {
                // The list is emptied at once and stays blank until the follow-up queryOrder
                // returns and handleData refills it.
                orderAdapter.getData().clear();
                orderAdapter.notifyDataSetChanged();
                queryOrder();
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

    @Subscribe
    public void onCancelOrderEvent(CancelOrderEvent  event) {
        // Several order fragments may receive the same event. Only the one with position 1 sends
        // the cancel request, so it goes out once.
        if(position == 1) {
            cancelOrder(event.getOrderId());
        }
    }

    @Subscribe
    public void onRefreshEvent(RefreshEvent event) {
        if(position == 1) {
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        queryOrder();
    }
}
