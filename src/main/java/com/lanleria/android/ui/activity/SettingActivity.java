/*
 * Settings screen with a header, two rows that open web pages in WebViewActivity, an exit dialog
 * and an app update check. The check sends the installed version code and a channel to the login
 * service. A forced update shows FocusUpdateDialog, whose confirm starts a download through
 * LanleRiaUtil with a receiver registered for download completion; otherwise UpdateDialog is
 * shown. Once a forced download starts, isForceUpdate blocks the back key and makes onDestroy
 * unregister that receiver.
 */
package com.lanleria.android.ui.activity;

import android.app.DownloadManager;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.view.KeyEvent;
import android.view.View;

import com.lanleria.android.R;
import com.lanleria.android.databinding.ActivitySettingBinding;
import com.lanleria.android.dto.ResponseDTO;
import com.lanleria.android.entity.UpdateRes;
import com.lanleria.android.http.API;
import com.lanleria.android.http.HttpCallback;
import com.lanleria.android.http.HttpMd5Encrypt;
import com.lanleria.android.service.LoginService;
import com.lanleria.android.ui.base.BaseActivityBinding;
import com.lanleria.android.ui.dialog.ExitDialog;
import com.lanleria.android.ui.dialog.FocusUpdateDialog;
import com.lanleria.android.ui.dialog.UpdateDialog;
import com.lanleria.android.ui.model.HeaderModel;
import com.lanleria.android.ui.receiveer.FocusUpdateReceiver;
import com.lanleria.android.util.LanleRiaUtil;

import io.ganguo.library.common.LoadingHelper;
import io.ganguo.library.common.ToastHelper;
import io.ganguo.library.util.Systems;

import java.util.HashMap;

import retrofit.Call;

public class SettingActivity extends BaseActivityBinding implements View.OnClickListener {
    
    private ActivitySettingBinding binding;
    private HeaderModel headerModel;
    private FocusUpdateReceiver focusUpdateReceiver;
    /**
     * One request map reused by every check; checkUpdate clears it first so keys from an earlier
     * call do not linger.
     */
    private HashMap<String,String> apiBody = new HashMap<String, String>();
    
    /**
     * Set only by doUpdate, and it ties together back-key blocking and unregistering the receiver.
     */
    private boolean isForceUpdate = false;
    @Override
    public void beforeInitView() {
        binding = DataBindingUtil.setContentView(SettingActivity.this, R.layout.activity_setting);
        headerModel = new HeaderModel(this);
        headerModel.setLeftIcon(R.drawable.ic_back);
        headerModel.setMidIcon(0);
        headerModel.setMidTitle("设置");
        headerModel.setRightTitle("");
        headerModel.setRightBackground(0);
        binding.setHeader(headerModel);
        
    }

    @Override
    public void initView() {
        
    }

    @Override
    public void initListener() {
        binding.rlyAboutUs.setOnClickListener(this);
        binding.rlyLaw.setOnClickListener(this);
        binding.tvUpdate.setOnClickListener(this);
        binding.llyCommitOrder.setOnClickListener(this);
    }

    @Override
    public void initData() {
        binding.tvUpdate.setText("V" + Systems.getVersionName(this));
        // Created here but registered only once doUpdate runs.
        focusUpdateReceiver = new FocusUpdateReceiver();
    }

    @Override
    public void onBackClicked() {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.lly_commit_order :
                ExitDialog.show(this);
                break;
            case R.id.rly_about_us :
                startActivity(new Intent(SettingActivity.this, WebViewActivity.class)
                        .putExtra("webview_url","http://www.company.example/info/about.html"));
                break;
            case R.id.rly_law :
                startActivity(new Intent(SettingActivity.this, WebViewActivity.class)
                        .putExtra("webview_url","http://static.company.example/webapp/%E6%B3%95%E5%BE%8B%E6%9D%A1%E6%AC%BE1.html"));
                break;
            case R.id.tv_update :
                checkUpdate();
                break;
        }
    }

    private void checkUpdate(){
        apiBody.clear();
        // Version code is sent as a decimal string and the channel is always "default".
        apiBody.put("versionCode",""+Systems.getVersionCode(this));
        apiBody.put("channel", "default");
        LoginService loginService = API.of(LoginService.class);
        Call<ResponseDTO<UpdateRes>> call = loginService.checkUpdate(HttpMd5Encrypt.encryptyMap(apiBody));
        call.enqueue(new HttpCallback<ResponseDTO<UpdateRes>>() {
            @Override
            public void onSuccess(final ResponseDTO<UpdateRes> response) {
                // The isForce flag of the returned UpdateRes chooses between the forced dialog and
                // the ordinary one.
                if(response.getData().isForce()){
                    FocusUpdateDialog focusUpdateDialog = new FocusUpdateDialog(SettingActivity.this, LanleRiaUtil.getPath(), new FocusUpdateDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // The loading indicator is shown before doUpdate starts the download,
                            // using the response captured as final.
                            LoadingHelper.showMaterLoading(SettingActivity.this, "下载中");
                            doUpdate(response.getData());
                        }
                    });
                    focusUpdateDialog.show();
                }else{
                    UpdateDialog updateDialog = new UpdateDialog(SettingActivity.this,response.getData());
                    updateDialog.show();
                }
            }

            @Override
            public void onFailed(String message) {
                ToastHelper.showMessage(SettingActivity.this, message);
            }

            @Override
            public void onFinish() {
                LoadingHelper.hideMaterLoading();
            }
        });
    }

    private void doUpdate(UpdateRes updateRes) {
            // Any file already at the download path is deleted first. The receiver is registered
            // before the download is handed to the DownloadManager so the completion broadcast can
            // reach it.
            LanleRiaUtil.deleteFileIfExists(LanleRiaUtil.getPath());
            this.registerReceiver(focusUpdateReceiver, new IntentFilter(
                    DownloadManager.ACTION_DOWNLOAD_COMPLETE));
            LanleRiaUtil.invokeDownloadManager(this, updateRes);
            isForceUpdate = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // doUpdate registered the receiver when it set isForceUpdate.
        if (isForceUpdate)
            unregisterReceiver(focusUpdateReceiver);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // While a forced download runs, the back key is consumed without calling super, so the
            // screen cannot be left with it.
            if (isForceUpdate) {
                return false;//不执行父类点击事件
            } else {
                return super.onKeyDown(keyCode, event);//继续执行父类其他点击事件
            }
        } else {
            return super.onKeyDown(keyCode, event);//继续执行父类其他点击事件
        }
    }
    
}
