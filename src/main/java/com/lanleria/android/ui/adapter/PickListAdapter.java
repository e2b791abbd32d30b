/*
 * Shows one pick-up row per order. Glide loads the QR image from the order's pick pass appended to
 * a fixed base URL, and a link on the row opens the location screen for that order.
 */
package com.lanleria.android.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanleria.android.bean.Constants;
import com.lanleria.android.databinding.ItemPickBinding;
import com.lanleria.android.entity.OrderDetailRes;
import com.lanleria.android.ui.activity.LookUpLocationActivity;
import com.lanleria.android.ui.adapter.ViewHolder.BaseViewHolder;

import io.ganguo.library.core.image.GGlide;
import io.ganguo.library.util.log.Logger;
import io.ganguo.library.util.log.LoggerFactory;

public class PickListAdapter extends BaseAdapter<OrderDetailRes, ItemPickBinding> {
    private Logger logger = LoggerFactory.getLogger(PickListAdapter.class);
    private Activity mActivity;

    public PickListAdapter(Activity context) {
        super(context);
        mActivity = context;
    }

    @Override
    public ItemPickBinding onCreateViewBinding(LayoutInflater mInflater, ViewGroup parent, int viewType) {
        ItemPickBinding binding = ItemPickBinding.inflate(mInflater, parent, false);
        return binding;
    }

    @Override
    public void onBindViewBinding(BaseViewHolder<ItemPickBinding> holder, int position) {
        // The URL is built by plain string concatenation, so the pick pass must be a path relative
        // to QINIU_BASE_URL.
        GGlide.getGlide().with(mActivity).load(Constants.QINIU_BASE_URL + getData().get(holder.getLayoutPosition()).getPickPass()).into(holder.getBinding().ivQrCode);
        holder.getBinding().tvLookUpLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // one_place_type tells LookUpLocationActivity which extra carries the id, here
                // order_id. The order is read at the row's layout position when tapped.
                mActivity.startActivity(new Intent(mActivity, LookUpLocationActivity.class)
                        .putExtra("one_place_type", "order_id")
                        .putExtra("order_id",
                                getData().get(holder.getLayoutPosition()).getOrderId()));
            }
        });
    }
}
