/*
 * Lists coupons. When the adapter is built with isFromCheckUp true, tapping a row either refuses
 * the coupon with a toast or returns it to the calling screen as the activity result. When
 * isFromCheckUp is false, taps do nothing.
 */
package com.lanleria.android.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanleria.android.databinding.ItemCouponBinding;
import com.lanleria.android.entity.Coupon;
import com.lanleria.android.ui.adapter.ViewHolder.BaseViewHolder;

import io.ganguo.library.common.ToastHelper;

public class CouponAdapter extends BaseAdapter<Coupon, ItemCouponBinding> {

    /**
     * Needed for both the toasts and setResult/finish, so it must be the screen that was started
     * for a result.
     */
    private Activity activity;
    /**
     * Extra key under which the chosen Coupon is returned to the caller.
     */
    public static String COUPON = "coupon";
    /**
     * Result code passed to setResult, so the caller must check for 3 rather than RESULT_OK.
     */
    public static int FROM_COUPON_VALUE = 3;
    private boolean isFromCheckUp;

    public CouponAdapter(Activity context,boolean isFromCheckUp) {
        super(context);
        this.activity = context;
        this.isFromCheckUp = isFromCheckUp;
    }

    @Override
    public ItemCouponBinding onCreateViewBinding(LayoutInflater mInflater, ViewGroup parent, int viewType) {
        ItemCouponBinding itemCouponBinding = ItemCouponBinding.inflate(mInflater, parent, false);
        return itemCouponBinding;
    }

    @Override
    public void onBindViewBinding(final BaseViewHolder<ItemCouponBinding> holder, int position) {
        ItemCouponBinding binding = holder.getBinding();
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the selection flow reacts to taps; in other uses the row is display-only.
                if(isFromCheckUp) {
                    // Statuses 2, 3 and 4 each show their own toast and keep this screen open; any
                    // other status counts as selectable.
                    if(getData().get(holder.getLayoutPosition()).getStatus() == 2)
                        ToastHelper.showMessage(activity,"该优惠价已使用");
                    else if(getData().get(holder.getLayoutPosition()).getStatus() == 3)
                        ToastHelper.showMessage(activity,"该优惠价已过期");
                    else if(getData().get(holder.getLayoutPosition()).getStatus() == 4)
                        ToastHelper.showMessage(activity,"该优惠价已限制使用");
                    else {
                        Intent i = new Intent();
                        // putExtra accepts the coupon, so Coupon must be Parcelable or
                        // Serializable.
                        i.putExtra(COUPON, getData().get(holder.getAdapterPosition()));
                        activity.setResult(FROM_COUPON_VALUE,i);
                        // Finishing right after setResult delivers the coupon to onActivityResult
                        // of the caller.
                        activity.finish();
                    }
                }
            }
        });
    }

}
