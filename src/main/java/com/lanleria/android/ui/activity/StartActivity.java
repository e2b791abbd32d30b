/*
 * Splash screen that colours the navigation bar, configures analytics, and refreshes the stored
 * user in the background when one exists. After 2000 ms it opens GuideActivity or MainActivity and
 * finishes. The refresh and the delayed navigation run independently; navigation does not wait for
 * the refresh.
 */
package com.lanleria.android.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Handler;

import com.lanleria.android.AppContext;
import com.lanleria.android.R;
import com.lanleria.android.databinding.ActivityStartBinding;
import com.lanleria.android.dto.ResponseDTO;
import com.lanleria.android.entity.UserInfo;
import com.lanleria.android.http.API;
import com.lanleria.android.http.HttpCallback;
import com.lanleria.android.http.HttpMd5Encrypt;
import com.lanleria.android.service.LoginService;
import com.lanleria.android.ui.base.BaseActivityBinding;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;

import io.ganguo.library.util.Systems;

import java.util.HashMap;

import retrofit.Call;
import retrofit.Response;
import retrofit.Retrofit;

public class StartActivity extends BaseActivityBinding {

    private ActivityStartBinding binding;
    private HashMap<String,String> apiBody = new HashMap<String, String>();
    /**
     * Posts the delayed navigation, and onDestroy removes everything posted to it.
     */
    private Handler handler = new Handler();

    @Override
    public void beforeInitView() {
        Systems.setNavigationBarColor(this, this.getResources().getColor(
                R.color.start_status_bar));
        binding = DataBindingUtil.setContentView(StartActivity.this, R.layout.activity_start);

    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        MobclickAgent.updateOnlineConfig(this);
        AnalyticsConfig.enableEncrypt(true);
        // Refreshes only when a user is stored, since updateUserInfo reads that user's id.
        if(AppContext.me() != null && AppContext.me().getUserInfo() != null){
            updateUserInfo();
        }

        goMain();
    }

    private void goMain() {
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                // isGuideMode decides whether the guide screen or the main screen opens after the
                // delay.
                if(AppContext.isGuideMode(StartActivity.this)){
                    startActivity(new Intent(StartActivity.this, GuideActivity.class));
                }else{
                    startActivity(new Intent(StartActivity.this, MainActivity.class));
                }
                finish();
            }
        }, 2000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving during the splash leaves the app: the delayed screen is not opened then.
        handler.removeCallbacksAndMessages(null);
    }

    private void updateUserInfo() {
        apiBody.clear();
        // The stored user's id is sent as a string in the encrypted map.
        apiBody.put("userId", ""+AppContext.me().getUserInfo().getId());
        LoginService loginService = API.of(LoginService.class);
        Call<ResponseDTO<UserInfo>> call = loginService.updateUserInfo(HttpMd5Encrypt.encryptyMap(apiBody));
        call.enqueue(new HttpCallback<ResponseDTO<UserInfo>>() {
            /** Whether the server itself answered, as against a network failure or an error status. */
            private boolean answered;

            @Override
            public void onResponse(Response<ResponseDTO<UserInfo>> response, Retrofit retrofit) {
                // For example 200 gives true and 404 or 500 gives false; in Retrofit a network
                // failure goes to onFailure and never reaches here, so the flag stays false.
                answered = response.code() < 300;
                super.onResponse(response, retrofit);
            }

            @Override
            public void onSuccess(final ResponseDTO<UserInfo> response) {
                // Replaces the stored user with the server's copy.
                AppContext.me().setUser(response.getData());
            }

            @Override
            public void onFailed(String message) {
                // Only a refresh that the server refuses clears the stored user; a network or
                // server error keeps it.
                if (answered) AppContext.me().setUser(null);
            }

            @Override
            public void onFinish() {

            }
        });
    }

}
