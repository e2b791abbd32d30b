/*
 * Confirmation dialog for cancelling one order, built on the shared cancel-dialog layout with its
 * default button labels. The confirm button routes the order id one of two ways, depending on
 * comeFrom, and then dismisses; the cancel button only dismisses.
 */
package com.lanleria.android.ui.dialog;

import android.app.Activity;
import android.view.View;

import com.lanleria.android.R;
import com.lanleria.android.databinding.DialogCancelBinding;
import com.lanleria.android.ui.activity.OrderDetailActivity;
import com.lanleria.android.ui.event.CancelOrderEvent;

import io.ganguo.library.core.event.EventHub;
import io.ganguo.library.ui.dialog.BaseDialog;

/**
 * Asks before cancelling an order. With comeFrom true the activity is an OrderDetailActivity and
 * cancels the order itself; otherwise a CancelOrderEvent asks the order list (OrderFragment) to.
 */
public class CancelDialog extends BaseDialog implements View.OnClickListener {
    private DialogCancelBinding binding;
    private Activity activity;
    private int orderId;
    /**
     * Chooses the cancel route: true calls the hosting activity directly, while false posts an
     * event for whatever listens for CancelOrderEvent.
     */
    private boolean comeFrom;

    public CancelDialog(Activity activity, int orderId, boolean comeFrom) {
        super(activity);
        this.activity = activity;
        this.orderId = orderId;
        this.comeFrom = comeFrom;
    }

    @Override
    public void beforeInitView() {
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
        binding.tvMessage.setText("确定取消该订单？");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_comfirm:
                // With comeFrom true, activity must be an OrderDetailActivity or this cast throws.
                if (comeFrom) {
                    ((OrderDetailActivity) activity).cancelOrder(orderId);
                } else {
                    EventHub.post(new CancelOrderEvent(orderId));
                }
                // Reached on both routes, so the dialog closes whether the cancel was done in
                // place or only requested.
                dismiss();
                break;
        }
    }
}
