/*
 * Confirmation dialog placed between a location list and the map. It holds the adapter and row
 * position until the user confirms, then passes the position back to the adapter's displayMap;
 * cancel only dismisses. Nothing is set in initData, so the text shown is whatever the layout
 * carries.
 */
package com.lanleria.android.ui.dialog;

import android.app.Activity;
import android.view.View;

import com.lanleria.android.R;
import com.lanleria.android.databinding.DialogMapHintBinding;
import com.lanleria.android.ui.adapter.LocationAdapter;

import io.ganguo.library.ui.dialog.BaseDialog;

/**
 * Asks before leaving for a map app; confirming shows the place at position on the map.
 */
public class MapHintDialog extends BaseDialog implements View.OnClickListener {
    private DialogMapHintBinding binding;
    private Activity activity;
    private LocationAdapter locationAdapter;
    /**
     * Row index in locationAdapter, passed to displayMap unchanged and not checked against the
     * adapter's size here.
     */
    private int position;

    public MapHintDialog(Activity activity, LocationAdapter locationAdapter, int position) {
        super(activity);
        this.activity = activity;
        this.locationAdapter = locationAdapter;
        this.position = position;
    }

    @Override
    public void beforeInitView() {
        binding = DialogMapHintBinding.inflate(activity.getLayoutInflater(), null, false);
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

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_comfirm:
                locationAdapter.displayMap(position);
                dismiss();
                break;
        }
    }
}
