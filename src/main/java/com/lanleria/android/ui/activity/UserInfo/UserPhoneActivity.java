/*
 * A read-only screen that shows the signed-in user's mobile number from the cached UserInfo
 * through a bound User. The header has a title and a back icon, and an empty right title. The only
 * action handled is back, which closes the screen.
 */
package com.lanleria.android.ui.activity.UserInfo;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.lanleria.android.AppContext;
import com.lanleria.android.R;
import com.lanleria.android.databinding.ActivityUserPhoneBinding;
import com.lanleria.android.entity.User;
import com.lanleria.android.ui.base.BaseActivityBinding;
import com.lanleria.android.ui.model.HeaderModel;

import io.ganguo.library.util.log.Logger;
import io.ganguo.library.util.log.LoggerFactory;

public class UserPhoneActivity extends BaseActivityBinding implements View.OnClickListener {
    private Logger logger = LoggerFactory.getLogger(UserPhoneActivity.class);
    private ActivityUserPhoneBinding binding;
    private HeaderModel header;
    private User user;
    @Override
    public void beforeInitView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_phone);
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
        header.setMidTitle("手机号");
        header.setMidIcon(0);
        header.setRightTitle("");
        header.setLeftIcon(R.drawable.ic_back);
        binding.setHeader(header);
    }

    private void setUserInfo() {
        user = new User();
        // The full number is shown here, while the profile screen masks five of its digits.
        user.setUserPhone(AppContext.me().getUserInfo().getMobile());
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
}
