/*
 * Single-button notice dialog: initData builds the message from the current city held by
 * AppContext, and a click on the one wired button dismisses it.
 */
package com.lanleria.android.ui.dialog;

import android.app.Activity;
import android.view.View;

import com.lanleria.android.AppContext;
import com.lanleria.android.databinding.DialogLocationBinding;

import io.ganguo.library.ui.dialog.BaseDialog;

/**
 * Tells the user that the service runs only in the current city, when there is no other city to
 * choose.
 */
public class LocationDialog extends BaseDialog implements View.OnClickListener {
    private DialogLocationBinding binding;
    private Activity activity;

    public LocationDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void beforeInitView() {
        binding = DialogLocationBinding.inflate(activity.getLayoutInflater(), null, false);
        setContentView(binding.getRoot());
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        binding.tvComfirm.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The city is read when the dialog is filled, so getCity() must return a city by then.
        binding.tvMessage.setText("目前仅开通" + AppContext.me().getCity().getCityName() + "，其他城市敬请期待");
    }

    @Override
    public void onClick(View v) {
        // No id check is needed, since tvComfirm is the only view given this listener.
        dismiss();
    }
}
