/*
 * Shows the user's score history: initData calls WalletService.getScore, and on success the
 * adapter receives every returned record plus an extra first row holding the current score from
 * the cached user info. A loading dialog covers the request and is hidden in onFinish whether it
 * succeeds or fails. getIntegral's callback fills integralAdapter, which initView creates and
 * attaches to the list with a vertical LinearLayoutManager.
 */
package com.lanleria.android.ui.activity.MyWallet;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;

import com.lanleria.android.AppContext;
import com.lanleria.android.R;
import com.lanleria.android.databinding.ActivityIntegralBinding;
import com.lanleria.android.dto.ResponseDTO;
import com.lanleria.android.entity.Integral;
import com.lanleria.android.http.API;
import com.lanleria.android.http.HttpCallback;
import com.lanleria.android.http.HttpMd5Encrypt;
import com.lanleria.android.service.WalletService;
import com.lanleria.android.ui.adapter.IntegralAdapter;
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
 * 积分页面
 */
public class IntegralActivity extends BaseActivityBinding {

    private ActivityIntegralBinding binding;
    private Logger logger = LoggerFactory.getLogger(IntegralActivity.class);
    private HeaderModel header;
    private HashMap<String,String> apiBody = new HashMap<String,String>();

    private IntegralAdapter integralAdapter;

    @Override
    public void beforeInitView() {
        // The binding must exist before setHeader, which passes the header model into it.
        binding = DataBindingUtil.setContentView(
                this, R.layout.activity_integral);
        setHeader();
    }

    @Override
    public void initView() {
        integralAdapter = new IntegralAdapter(this);
        binding.lvListIntegral.setAdapter(integralAdapter);
        binding.lvListIntegral.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        getIntegral();
    }

    /**
     * 获取积分
     */
    private void getIntegral(){
        LoadingHelper.showMaterLoading(this, "获取积分中");

        apiBody.clear();
        apiBody.put("userId",String.valueOf(AppContext.me().getUserInfo().getId()));

        WalletService service = API.of(WalletService.class);
        Call<ResponseDTO<List<Integral>>> call = service.getScore(HttpMd5Encrypt.encryptyMap(apiBody));
        call.enqueue(new HttpCallback<ResponseDTO<List<Integral>>>() {
            @Override
            public void onSuccess(ResponseDTO<List<Integral>> data) {
                // Appends without clearing; getIntegral is called only from initData.
                integralAdapter.addAll(data.getData());

                // Only the score is set on this row, taken from AppContext's user info rather than
                // the response, and inserting it at index 0 after addAll puts it above the
                // history.
                Integral integral = new Integral();
                integral.setScore("" + AppContext.me().getUserInfo().getScore());
                // 增加第一条 = 当前积分
                integralAdapter.add(0, integral);
                integralAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(String message) {
                ToastHelper.showMessage(IntegralActivity.this, message);
            }

            @Override
            public void onFinish() {
                // Runs after onSuccess or onFailed, so the dialog closes on either outcome.
                LoadingHelper.hideMaterLoading();
            }
        });
    }

    private void setHeader() {
        header = new HeaderModel(this);
        header.setMidTitle("积分");
        header.setRightTitle("");
        header.setMidIcon(0);
        header.setRightBackground(0);
        header.setLeftIcon(R.drawable.ic_back);
        binding.setHeader(header);
    }

    @Override
    public void onBackClicked() {
        finish();
    }
}
