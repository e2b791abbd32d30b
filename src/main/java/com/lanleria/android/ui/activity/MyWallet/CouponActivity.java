/*
 * Lists the user's coupons and redeems an invite code. initData fetches coupons through
 * WalletService.getCoupon, marks each one's overdue state and refills the adapter, then setBottom
 * swaps the list for an empty-state text when nothing came back. The submit button sends the code
 * typed in et_search_place through userInviteCode; on success the server's message is toasted and
 * the coupon list is fetched again. The header's right-hand title opens the exchange rules page in
 * WebViewActivity, and the from_check_up extra is handed to CouponAdapter.
 */
package com.lanleria.android.ui.activity.MyWallet;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.EditText;

import com.lanleria.android.AppContext;
import com.lanleria.android.R;
import com.lanleria.android.databinding.ActivityCouponBinding;
import com.lanleria.android.dto.ResponseDTO;
import com.lanleria.android.entity.Coupon;
import com.lanleria.android.http.API;
import com.lanleria.android.http.HttpCallback;
import com.lanleria.android.http.HttpMd5Encrypt;
import com.lanleria.android.service.WalletService;
import com.lanleria.android.ui.activity.WebViewActivity;
import com.lanleria.android.ui.adapter.CouponAdapter;
import com.lanleria.android.ui.base.BaseActivityBinding;
import com.lanleria.android.ui.model.HeaderModel;

import io.ganguo.library.common.LoadingHelper;
import io.ganguo.library.common.ToastHelper;
import io.ganguo.library.util.log.Logger;
import io.ganguo.library.util.log.LoggerFactory;

import java.util.HashMap;
import java.util.List;

import retrofit.Call;

/**
 * 优惠券页面
 */
public class CouponActivity extends BaseActivityBinding{

    private ActivityCouponBinding binding;
    private Logger logger = LoggerFactory.getLogger(CouponActivity.class);
    private HeaderModel header;
    /**
     * Shared by setCoupon and userInviteCode; each clears it before adding its own keys.
     */
    private HashMap<String,String> apiBody = new HashMap<String,String>();

    private CouponAdapter couponAdapter;

    private boolean isFromCheckUp;

    // 兑换规则Url
    private String RULEURL = "http://static.wallet-app.example/webapp/%E5%85%91%E6%8D%A2%E8%A7%84%E5%88%99.html";

    @Override
    public void beforeInitView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_coupon);
        setHeader();
    }

    @Override
    public void initView() {
        // False when the extra is absent; the flag is passed to CouponAdapter and not read
        // elsewhere in this class.
        isFromCheckUp = getIntent().getBooleanExtra("from_check_up", false);
        couponAdapter = new CouponAdapter(this, isFromCheckUp);
        binding.lvListCoupon.setAdapter(couponAdapter);
        binding.lvListCoupon.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initListener() {
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userInviteCode();
            }
        });
    }

    @Override
    public void initData() {
        setCoupon();
    }

    @Override
    public void onBackClicked() {
        finish();
    }

    @Override
    public void onMenuClicked() {
        // Called for the right-hand header title set in setHeader; RULEURL goes to WebViewActivity
        // as the webview_url extra.
        startActivity(new Intent(this, WebViewActivity.class)
                .putExtra("webview_url", RULEURL));
    }

    /**
     * 设置提示语
     */
    private void setBottom(){
        // Must run after the adapter has been refilled, since it decides visibility from the
        // current item count.
        if(couponAdapter.getItemCount() == 0){
            binding.lvListCoupon.setVisibility(View.GONE);
            binding.tvBottom.setVisibility(View.VISIBLE);
        }else{
            binding.lvListCoupon.setVisibility(View.VISIBLE);
            binding.tvBottom.setVisibility(View.GONE);
        }
    }

    /**
     * 获取优惠券
     */
    private void setCoupon(){
        LoadingHelper.showMaterLoading(this, "获取优惠券中");

        apiBody.clear();
        apiBody.put("userId", String.valueOf(AppContext.me().getUserInfo().getId()));

        WalletService service = API.of(WalletService.class);
        Call<ResponseDTO<List<Coupon>>> call = service.getCoupon(HttpMd5Encrypt.encryptyMap(apiBody));
        call.enqueue(new HttpCallback<ResponseDTO<List<Coupon>>>() {
            @Override
            public void onSuccess(ResponseDTO<List<Coupon>> data) {
                // Cleared first so that refetching after a redeemed code replaces the list instead
                // of appending to it.
                couponAdapter.clear();
                for(int i = 0; i < data.getData().size();i++){
                    // setOverdue runs on each coupon before it is added, so the adapter receives
                    // coupons already marked.
                    data.getData().get(i).setOverdue();
                    couponAdapter.add(data.getData().get(i));
                }
                couponAdapter.notifyDataSetChanged();
                setBottom();
            }

            @Override
            public void onFailed(String message) {
                ToastHelper.showMessage(CouponActivity.this, message);
            }

            @Override
            public void onFinish() {
                LoadingHelper.hideMaterLoading();
            }
        });
    }

    private void setHeader() {
        header = new HeaderModel(this);
        header.setMidTitle("优惠券");
        header.setRightTitle("兑换规则");
        header.setMidIcon(0);
        header.setRightBackground(0);
        header.setLeftIcon(R.drawable.ic_back);
        binding.setHeader(header);
    }

    private void userInviteCode(){
        apiBody.clear();
        apiBody.put("userid", AppContext.me().getUserInfo().getId() + "");
        // The code is read at click time and sent as typed, with no empty check.
        apiBody.put("inviteCode",((EditText)findViewById(R.id.et_search_place)).getText().toString());

        WalletService service = API.of(WalletService.class);
        Call<ResponseDTO<String>> call = service.userInviteCode(HttpMd5Encrypt.encryptyMap(apiBody));
        call.enqueue(new HttpCallback<ResponseDTO<String>>() {
            @Override
            public void onSuccess(ResponseDTO<String> data) {
                handleData(data.getData());
            }

            @Override
            public void onFailed(String message) {
                ToastHelper.showMessage(CouponActivity.this, message);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    private void handleData(String result){
        ToastHelper.showMessage(this, result);
        // Reloads coupons so one gained from the code appears without reopening the screen.
        setCoupon();
    }
}
