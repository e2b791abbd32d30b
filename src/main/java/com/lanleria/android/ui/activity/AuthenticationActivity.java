/*
 * Collects a person's name and ID card number, checks them locally, and submits them through
 * CheckUpService for identity verification. initData prefills both fields from the logged-in
 * user's stored info. Tapping the operation view runs the checks and, only if they pass, sends a
 * map built in the shared apiBody field. On success the cached UserInfo is updated and the entered
 * values go back to the caller as result extras before the screen closes. On failure the server
 * message is shown and the screen stays open.
 */
package com.lanleria.android.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.lanleria.android.AppContext;
import com.lanleria.android.R;
import com.lanleria.android.databinding.ActivityAuthenticationBinding;
import com.lanleria.android.dto.ResponseDTO;
import com.lanleria.android.entity.UserInfo;
import com.lanleria.android.http.API;
import com.lanleria.android.http.HttpCallback;
import com.lanleria.android.http.HttpMd5Encrypt;
import com.lanleria.android.service.CheckUpService;
import com.lanleria.android.ui.base.BaseActivityBinding;
import com.lanleria.android.ui.model.HeaderModel;

import io.ganguo.library.common.ToastHelper;
import io.ganguo.library.util.Strings;

import java.util.HashMap;

import retrofit.Call;

public class AuthenticationActivity extends BaseActivityBinding implements View.OnClickListener{

	private ActivityAuthenticationBinding binding;
	private HeaderModel headerModel;
	/**
	 * Reused across submissions and cleared at the start of each verifyIdentity call, so entries
	 * from an earlier attempt are never resent.
	 */
	private HashMap<String, String> apiBody = new  HashMap<String, String>();
	/**
	 * Extra keys the launching screen reads from the returned Intent; FROM_AUTHENTICATION_VALUE is
	 * passed as the result code.
	 */
	public static String IDENTITYNAME = "name";
    public static String IDENTITYNUM = "identify";
    public static int FROM_AUTHENTICATION_VALUE = 2;
	
	@Override
	public void beforeInitView() {
		// Inflates the layout; every other method reaches the input views and the header through
		// binding.
		binding = DataBindingUtil.setContentView(this, R.layout.activity_authentication);
		headerModel = new HeaderModel(this);
		headerModel.setLeftIcon(R.drawable.ic_back);
		headerModel.setMidIcon(0);
		headerModel.setMidTitle("身份认证");
		headerModel.setRightTitle("");
		headerModel.setRightBackground(0);
		binding.setHeader(headerModel);
	}

	@Override
	public void initView() {
		
	}

	@Override
	public void initListener() {
		binding.tvOrderOperation.setOnClickListener(this);
	}

	@Override
	public void initData() {
		setUserInfo();
	}

	@Override
	public void onBackClicked() {
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
		case R.id.tv_order_operation:
			verifyIdentity();
			break;
		}
	}


	/**
	 * Checks run in order and stop at the first failure, so only one toast appears: an empty name
	 * with a 10-digit ID shows just the empty-name message. The length rule counts characters
	 * only, so any 15-character entry passes it.
	 */
	private boolean checkInputData() {
		boolean flag = false;

		if (Strings.isEmpty(binding.etName.getText().toString())) {
			ToastHelper.showMessage(AuthenticationActivity.this,"姓名不能为空");
		} else if (Strings.isEmpty(binding.etIdentify.getText().toString())) {
			ToastHelper.showMessage(AuthenticationActivity.this,"身份证号码不能为空");
		} else if (!Strings.isChinese(binding.etName.getText().toString())) {
			ToastHelper.showMessage(AuthenticationActivity.this,"姓名必须为中文");
		} else if (binding.etIdentify.getText().toString().length() < 15) {
			ToastHelper.showMessage(AuthenticationActivity.this, "身份证号码最少15位数");
		} else {
			flag = true;
		}
		return flag;
	}
	
	
	/**
	 * 验证身份证
	 */
	private void verifyIdentity(){
		apiBody.clear();
		if (checkInputData()) {
			apiBody.put("userId", AppContext.me().getUserInfo().getId()+"");
			apiBody.put("userName", binding.etName.getText().toString());
			apiBody.put("idCard",binding.etIdentify.getText().toString());
			CheckUpService checkUpService = API.of(CheckUpService.class);
			// The body goes through HttpMd5Encrypt.encryptyMap rather than being sent as the raw
			// map.
			Call<ResponseDTO<String>> call = checkUpService.verifyIdentity(HttpMd5Encrypt.encryptyMap(apiBody));
			call.enqueue(new HttpCallback<ResponseDTO<String>>() {
				
				@Override
				public void onSuccess(ResponseDTO<String> data) {
					// Writing the verified values into the cached user lets setUserInfo prefill
					// them the next time this screen opens.
					UserInfo user = AppContext.me().getUserInfo();
			            user.setIdCard(binding.etIdentify.getText().toString());
                        user.setName(binding.etName.getText().toString());
                        AppContext.me().setUser(user);
					ToastHelper.showMessage(AuthenticationActivity.this, data.getMsg());
					Intent i = new Intent();
					i.putExtra(IDENTITYNAME, binding.etName.getText().toString());
					i.putExtra(IDENTITYNUM, binding.etIdentify.getText().toString());
					// The caller receives result code 2 plus both values, so it can show them
					// without reloading the user.
					setResult(FROM_AUTHENTICATION_VALUE, i);
					finish();
				}
				
				@Override
				public void onFinish() {
					
				}
				
				@Override
				public void onFailed(String message) {
					// Leaves the activity open with the input intact so the user can correct it
					// and retry.
					ToastHelper.showMessage(AuthenticationActivity.this, message);
				}

			});
		}
	}
	
	/**
	 * 显示用户信息
	 */
	private void setUserInfo(){
		// When no user is logged in, both fields stay empty.
		if (AppContext.me().isLogined()) {
			UserInfo user = AppContext.me().getUserInfo();
			binding.etName.setText(user.getName());
			binding.etIdentify.setText(user.getIdCard());
		}
	}
	
}
