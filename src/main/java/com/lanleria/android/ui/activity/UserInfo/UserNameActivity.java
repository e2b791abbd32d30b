/*
 * Edits the user's nickname. The current nickname from the cached UserInfo is shown through a
 * bound User. onMenuClicked checks the text field and sends userId and nickName through
 * LoginService.EditUserInfo. After a successful reply it posts setNickNameEvent, which
 * UserInfoActivity uses to update its view and the cached UserInfo, and then the screen closes.
 */
package com.lanleria.android.ui.activity.UserInfo;

import android.databinding.DataBindingUtil;
import android.util.Log;
import android.view.View;

import com.lanleria.android.AppContext;
import com.lanleria.android.R;
import com.lanleria.android.databinding.ActivityUserNameBinding;
import com.lanleria.android.dto.ResponseDTO;
import com.lanleria.android.entity.User;
import com.lanleria.android.http.API;
import com.lanleria.android.http.HttpMd5Encrypt;
import com.lanleria.android.service.LoginService;
import com.lanleria.android.ui.base.BaseActivityBinding;
import com.lanleria.android.ui.event.setNickNameEvent;
import com.lanleria.android.ui.model.HeaderModel;

import io.ganguo.library.common.ToastHelper;
import io.ganguo.library.core.event.EventHub;
import io.ganguo.library.util.Strings;
import io.ganguo.library.util.log.Logger;
import io.ganguo.library.util.log.LoggerFactory;

import java.util.HashMap;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class UserNameActivity extends BaseActivityBinding implements View.OnClickListener {
    private Logger logger = LoggerFactory.getLogger(UserNameActivity.class);
    private ActivityUserNameBinding binding;
    private HeaderModel header;
    private User user;
    /**
     * Cleared at the start of each submit, so repeated attempts send only the current values.
     */
    private HashMap<String,String> apiBody =new HashMap<>();

    @Override
    public void beforeInitView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_name);
        setHeader();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        setUserInfo();
    }

    private void setHeader() {
        header = new HeaderModel(this);
        header.setMidTitle("昵称");
        header.setRightTitle("完成");
        header.setMidIcon(0);
        header.setLeftIcon(R.drawable.ic_back);
        binding.setHeader(header);
    }

    private void setUserInfo() {
        user = new User();
        // The nickname is put in the User's userName property, not in userNickName.
        user.setUserName(AppContext.me().getUserInfo().getNickname());
        binding.setUser(user);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

        }
    }

    @Override
    public void onBackClicked() {
        finish();
    }

    @Override
    public void onMenuClicked() {
        apiBody.clear();
        // An empty field only shows a toast and sends no request.
        if (Strings.isEmpty(binding.etName.getText().toString())) {
            ToastHelper.showMessage(this, "昵称不能为空");
        } else
        {
            // The empty-string concatenation turns the Editable into a String. It is final so the
            // callback can use the value that was sent.
            final String nickName = ""+binding.etName.getText();
            apiBody.put("userId", String.valueOf(AppContext.me().getUserInfo().getId()));
            apiBody.put("nickName", nickName);
            LoginService loginService = API.of(LoginService.class);
            Call<ResponseDTO<String>> call = loginService.EditUserInfo(HttpMd5Encrypt.encryptyMap(apiBody));
            // A plain Retrofit Callback, so onResponse runs for any HTTP response. The model
            // update, event and finish happen only when isSuccess is true; otherwise, and on
            // onFailure, the screen stays open with the reason shown.
            call.enqueue(new Callback<ResponseDTO<String>>() {
                @Override
                public void onResponse(Response<ResponseDTO<String>> response, Retrofit retrofit) {
                    ResponseDTO<String> result = response.body();
                    if (result == null || !result.isSuccess()) {
                        // Shows the server's message when a body was parsed, otherwise the HTTP
                        // status message.
                        ToastHelper.showMessage(UserNameActivity.this, result != null ? result.getMsg() : response.message());
                        return;
                    }
                    user.setUserName(nickName);
                    binding.setUser(user);
                    // Posted before finish, so the profile screen's subscriber can show the new
                    // nickname when the user returns to it.
                    EventHub.post(new setNickNameEvent(nickName));
                    if (result != null && result.isSuccess()) {
                        ToastHelper.showMessage(UserNameActivity.this,"昵称修改成功");
                    }
                    UserNameActivity.this.finish();
                }

                @Override
                public void onFailure(Throwable t) {
                    // Network or parsing failures are logged, and the throwable's text is shown as
                    // the toast.
                    Log.e("UserNameActivity: ","Throwable " + t);
                    ToastHelper.showMessage(UserNameActivity.this, String.valueOf(t));
                }
            });
        }
    }
}
