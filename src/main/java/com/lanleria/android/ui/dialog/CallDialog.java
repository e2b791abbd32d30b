/*
 * Call confirmation dialog that reuses the cancel-dialog layout. The binding made in
 * beforeInitView is wired in initListener and filled in initData. onClick then either dismisses or
 * hands the number to the dialer.
 */
package com.lanleria.android.ui.dialog;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lanleria.android.R;
import com.lanleria.android.databinding.DialogCancelBinding;

import io.ganguo.library.ui.dialog.BaseDialog;

/**
 * Shows a place's phone number; confirming opens the dialer with it.
 */
public class CallDialog extends BaseDialog implements View.OnClickListener {
    private DialogCancelBinding binding;
    private Activity activity;
    private String telephone;

    public CallDialog(Activity activity, String telephone) {
        super(activity);
        this.activity = activity;
        this.telephone = telephone;
    }

    @Override
    public void beforeInitView() {
        // binding is assigned only here, so initListener and initData must run after this step or
        // they dereference null.
        binding = DialogCancelBinding.inflate(activity.getLayoutInflater(), null, false);
        setContentView(binding.getRoot());
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        binding.tvCancel.setOnClickListener(this);
        binding.tvComfirm.setOnClickListener(this);
    }

    @Override
    public void initData() {
        binding.tvMessage.setText("拨打电话：" + telephone);
        binding.tvComfirm.setText("拨打");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_comfirm:
                // ACTION_DIAL only fills in the dialer and the user still places the call; the
                // number is appended to the tel: scheme exactly as given.
                activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + telephone)));
                dismiss();
                break;
        }
    }
}
