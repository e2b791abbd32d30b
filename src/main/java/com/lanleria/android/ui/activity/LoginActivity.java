/*
 * Logs a user in by phone number and a one-time code sent by the server. sendCode posts the phone
 * number and, on success, starts the 60-second MyCount countdown that locks the send button.
 * doLogin validates both fields through checkInputData and posts phone and code. It then stores
 * the returned user in AppContext, registers a JPush alias with the user id and opens
 * MainActivity. Both requests reuse the apiBody map, and each clears it first. The header's right
 * title lets the user open MainActivity without logging in.
 */
package com.lanleria.android.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.lanleria.android.AppContext;
import com.lanleria.android.R;
import com.lanleria.android.bean.Constants;
import com.lanleria.android.databinding.ActivityLoginBinding;
import com.lanleria.android.dto.ResponseDTO;
import com.lanleria.android.entity.UserInfo;
import com.lanleria.android.http.API;
import com.lanleria.android.http.HttpCallback;
import com.lanleria.android.http.HttpMd5Encrypt;
import com.lanleria.android.service.LoginService;
import com.lanleria.android.ui.base.BaseActivityBinding;
import com.lanleria.android.ui.model.HeaderModel;
import com.umeng.analytics.MobclickAgent;

import io.ganguo.library.Config;
import io.ganguo.library.common.LoadingHelper;
import io.ganguo.library.common.ToastHelper;
import io.ganguo.library.util.Strings;
import io.ganguo.library.util.log.Logger;
import io.ganguo.library.util.log.LoggerFactory;

import java.util.HashMap;
import java.util.Set;

import retrofit.Call;

public class LoginActivity extends BaseActivityBinding implements View.OnClickListener {

    private Logger logger = LoggerFactory.getLogger(LoginActivity.class);

    private ActivityLoginBinding binding;

    private HeaderModel headerModel;

    /** 倒计时 */
    private MyCount myCount = new MyCount(60000, 1000);

    /** 泛型放实体类 */
    private ResponseDTO<UserInfo> responseDTO;

    /**
     * Request parameters shared by sendCode and doLogin. Each method clears the map first, so a
     * code entered for login is never sent with a code request.
     */
    private HashMap<String, String> apiBody = new HashMap<>();

    @Override
    public void beforeInitView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        /** 头部 */
        headerModel = new HeaderModel(this);
        headerModel.setLeftIcon(R.drawable.ic_back);
        headerModel.setMidIcon(0);
        headerModel.setMidTitle("登录");
        headerModel.setRightTitle("先看看");
        headerModel.setRightTitleColor(getResources().getColor(R.color.overall_theme_bg));
        binding.setHeader(headerModel);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        binding.tvSendVertify.setOnClickListener(this);
        binding.tvOrderOperation.setOnClickListener(this);
        binding.tvLoginNeedKnow.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onBackClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so that onTick and onFinish no longer write to the binding after the
        // screen is gone.
        myCount.cancel();
    }

    @Override
    public void onMenuClicked() {
        // Reached from the right header title. It logs an analytics event and opens MainActivity,
        // leaving this screen on the back stack.
        MobclickAgent.onEvent(this, "skin_login_click");
        startActivity(new Intent(this, MainActivity.class));
    }

    /**
     * Countdown for the resend button. onTick shows whole seconds left, so 59,400 ms remaining
     * reads "59s". onFinish restores the label and makes the button clickable again.
     */
    class MyCount extends CountDownTimer {

        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            binding.tvSendVertify.setText("获取验证码");
            binding.tvSendVertify.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            binding.tvSendVertify.setText(millisUntilFinished / 1000 + "s");
        }
    }
    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_order_operation:
                doLogin();
                break;
            case R.id.tv_send_vertify:
                MobclickAgent.onEvent(this, "auth_code_click");
                sendCode();
                break;
            case R.id.tv_login_need_know:
                // Opens the user agreement page in WebViewActivity, passing its address under the
                // webview_url extra.
                startActivity(new Intent(this, WebViewActivity.class).putExtra("webview_url",
                        "http://static.app-host.example/webapp/%E7%94%A8%E6%88%B7%E5%8D%8F%E8%AE%AE1.html"));
                break;
        }
    }

    /**
     * 获取验证码
     */
    public void sendCode() {
        apiBody.clear();
        // An empty phone field only shows a toast. No request is sent and the countdown does not
        // start.
        if (Strings.isEmpty(binding.etPhone.getText().toString())) {
            ToastHelper.showMessage(this, "手机号码不能为空");
        } else {
            apiBody.put("mobile", binding.etPhone.getText().toString());
            LoginService loginService = API.of(LoginService.class);
            Call<ResponseDTO<String>> call = loginService.sendVerifyCode(HttpMd5Encrypt.encryptyMap(apiBody));
            // 回调
            call.enqueue(new HttpCallback<ResponseDTO<String>>() {
                @Override
                public void onSuccess(ResponseDTO<String> data) {
                    // The countdown and the disabled button start only once the server accepts the
                    // request, so a failed send leaves the button usable.
                    myCount.start();
                    binding.tvSendVertify.setClickable(false);
                    // The response message is kept under Constants.IS_NEW_USER for later reads
                    // from Config.
                    Config.putString(Constants.IS_NEW_USER, data.getMsg());
                    binding.etCode.requestFocus();
                    ToastHelper.showMessage(LoginActivity.this, "发送验证码成功");
                }

                @Override
                public void onFailed(String message) {
                    ToastHelper.showMessage(LoginActivity.this,message);
                }

                @Override
                public void onFinish() {

                }
            });
        }
    }

    /**
     * 登录
     */
    private void doLogin() {
        apiBody.clear();
        if (checkInputData()) {
            // The loading dialog is shown only after validation passes, and the callback's
            // onFinish hides it.
            LoadingHelper.showMaterLoading(this, "登录中");
            apiBody.put("mobile", binding.etPhone.getText().toString());
            apiBody.put("code", binding.etCode.getText().toString());
            LoginService loginService = API.of(LoginService.class);
            Call<ResponseDTO<UserInfo>> call = loginService.userLogin(HttpMd5Encrypt.encryptyMap(apiBody));
            call.enqueue(new HttpCallback<ResponseDTO<UserInfo>>() {
                @Override
                public void onSuccess(ResponseDTO<UserInfo> userInfoResponseDTO) {
                    responseDTO = userInfoResponseDTO;
                    // A success callback with null data or isSuccess false does nothing: no user
                    // is stored, no toast shows and the screen stays open.
                    if (responseDTO.getData() != null && responseDTO.isSuccess()) {
                        AppContext.me().setUser(responseDTO.getData());
                        // The user id becomes the push alias as a decimal string; for example, id
                        // 42 gives the alias "42".
                        setAlias("" + responseDTO.getData().getId());
                        startActivity(new Intent(LoginActivity.this, MainActivity.class));
                    }
                }

                @Override
                public void onFailed(String message) {
                    ToastHelper.showMessage(LoginActivity.this,message);
                }

                @Override
                public void onFinish() {
                    LoadingHelper.hideMaterLoading();
                }
            });
        }
    }
    /**
     * 验证请求参数
     */
    private boolean checkInputData() {
        // Phone is checked before code, so with both fields empty only the phone message appears.
        if (Strings.isEmpty(binding.etPhone.getText().toString())) {
            ToastHelper.showMessage(this, "手机号码不能为空");
            return false;
        }

        if (Strings.isEmpty(binding.etCode.getText().toString())) {
            ToastHelper.showMessage(this, "验证码不能为空");
            return false;
        }
        return true;
    }
    /**
     * 设置极光别名
     * @param alias user id
     */
    private void setAlias(String alias) {

        JPushInterface.setAlias(this, alias, new TagAliasCallback() {
            @Override
            public void gotResult(int i, String s, Set<String> set) {
                // Only logs the result code and alias that the push library reports. A failed
                // alias registration does not reach the user.
                Log.e("dev alias:", "i: " + i + " s:" + s);
            }
        });
    }
}
