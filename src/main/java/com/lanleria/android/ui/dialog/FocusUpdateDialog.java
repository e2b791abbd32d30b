/*
 * Mandatory update prompt: the user can only install or leave the app. Cancel and the back key
 * exit the app, and outside touches are ignored. Confirm hands control to the optional listener,
 * or otherwise installs the package at the given path. initListener uses the binding created in
 * beforeInitView, so that hook must run first.
 */
package com.lanleria.android.ui.dialog;

import android.app.Activity;
import android.view.View;

import com.lanleria.android.R;
import com.lanleria.android.databinding.DialogFocusUpdateBinding;
import com.lanleria.android.util.LanleRiaUtil;

import io.ganguo.library.AppManager;
import io.ganguo.library.ui.dialog.BaseDialog;

public class FocusUpdateDialog extends BaseDialog implements View.OnClickListener {
    private DialogFocusUpdateBinding binding;
    private Activity activity;
    private String path;
    private OnConfirmListener listener;

    public FocusUpdateDialog(Activity activity, String path) {
        super(activity);
        this.activity = activity;
        this.path = path;
    }

    public FocusUpdateDialog(Activity activity, String path, final OnConfirmListener listener) {
        super(activity);
        this.activity = activity;
        this.path = path;
        this.listener = listener;
    }

    @Override
    public void beforeInitView() {
        binding = DialogFocusUpdateBinding.inflate(activity.getLayoutInflater(), null, false);
        setContentView(binding.getRoot());
    }
    @Override
    public void initView() {
        // Outside touches must not close the prompt, or the forced update could be skipped.
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void initListener() {
        binding.tvComfirm.setOnClickListener(this);
        binding.tvCancel.setOnClickListener(this);
    }


    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_cancel:
                AppManager.exitApp();
                break;
            case R.id.tv_comfirm:
                // A supplied listener replaces the default install entirely; the stored path is
                // then not used here.
                if (listener != null)
                    listener.onConfirm();
                else
                    LanleRiaUtil.install(activity, path);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back exits the app instead of dismissing, so the prompt can't be bypassed.
        AppManager.exitApp();
    }

    /**
     * 点击确定回调接口
     */
    public interface OnConfirmListener {
        void onConfirm();
    }
}
