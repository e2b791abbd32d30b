/*
 * Lists orders as rows, each with a status label and, for status 1 or 2, an operation button that
 * either opens a cancel dialog or the payment screen. Binding reads the order at the holder's
 * adapter position. Click handlers look up the order at the layout position at tap time, so a row
 * that has moved still sends the order it now shows. Tapping a row opens the detail screen with
 * its position and order id, and removeOrder drops one row from the list.
 */
package com.lanleria.android.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanleria.android.R;
import com.lanleria.android.bean.Constants;
import com.lanleria.android.databinding.ItemOrderBinding;
import com.lanleria.android.entity.OrderDetailRes;
import com.lanleria.android.ui.activity.OrderDetailActivity;
import com.lanleria.android.ui.activity.OrderPayActivity;
import com.lanleria.android.ui.adapter.ViewHolder.BaseViewHolder;
import com.lanleria.android.ui.dialog.CancelDialog;

import io.ganguo.library.util.Strings;
import io.ganguo.library.util.log.Logger;
import io.ganguo.library.util.log.LoggerFactory;

public class OrderAdapter extends BaseAdapter<OrderDetailRes, ItemOrderBinding> {
    Logger logger = LoggerFactory.getLogger(OrderAdapter.class);
    private Activity mActivity;
    /**
     * Intent extra key for the tapped row's position, sent to both the detail and the pay screens.
     */
    public static String ORDERPOSITION = "order_position";
    /**
     * Order category given to the constructor; 2 or 3 hides the operation button on every row,
     * whatever the order's status.
     */
    private int orderStatusLarge;

    public OrderAdapter(Activity context, int orderStatusLarge) {
        super(context);
        mActivity = context;
        this.orderStatusLarge = orderStatusLarge;
    }

    @Override
    public ItemOrderBinding onCreateViewBinding(LayoutInflater mInflater, ViewGroup parent, int viewType) {
        ItemOrderBinding binding = ItemOrderBinding.inflate(mInflater, parent, false);
        return binding;
    }

    @Override
    public void onBindViewBinding(final BaseViewHolder<ItemOrderBinding> holder, int position) {
        // Status is 1-based. Only 1 to 14 gets a label, read from index status-1, so status 1 uses
        // ORDERSTATUSTABLE[0]. Any other value leaves the text a recycled row already had.
        if (getData().get(holder.getAdapterPosition()).getOrderStatus() > 0 && getData().get(holder.getAdapterPosition()).getOrderStatus() <= 14) {
            holder.getBinding().tvOrderStatus.setText(Html.fromHtml(mActivity.getString(R.string.order_status, Constants.ORDERSTATUSTABLE[getData().get(holder.getAdapterPosition()).getOrderStatus() - 1])));
        }
        // Reset to visible first because holders are reused: a row hidden for an earlier order
        // would otherwise stay hidden when it shows a payable or cancellable order.
        holder.getBinding().tvOrderOperation.setVisibility(View.VISIBLE);
        if (getData().get(holder.getAdapterPosition()).getOrderStatus() == 1) {
            // Status 1 stores the pay label and status 2 the cancel label on the order itself;
            // every other status hides the button.
            getData().get(holder.getAdapterPosition()).setOrderOperation("支付");
        } else if (getData().get(holder.getAdapterPosition()).getOrderStatus() == 2) {
            getData().get(holder.getAdapterPosition()).setOrderOperation("取消");
        } else {
            holder.getBinding().tvOrderOperation.setVisibility(View.GONE);
        }

        //订单大类为2或3时不显示操作按钮
        if (orderStatusLarge == 2 || orderStatusLarge == 3)
            holder.getBinding().tvOrderOperation.setVisibility(View.GONE);

        holder.getBinding().getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mActivity, OrderDetailActivity.class);
                // The position is taken when the row is tapped, not when it was bound, so it
                // matches where the row sits now.
                intent.putExtra(ORDERPOSITION, holder.getLayoutPosition());
                intent.putExtra(ORDERPOSITION, holder.getLayoutPosition());
                intent.putExtra("order_id", get(holder.getLayoutPosition()).getOrderId());
                mActivity.startActivity(intent);
            }
        });
        holder.getBinding().tvOrderOperation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The branch follows the button's current text: the cancel label opens the dialog,
                // and any other text goes to payment.
                if (Strings.isEquals(holder.getBinding().tvOrderOperation.getText().toString(), "取消")) {
                    CancelDialog cancelDialog = new CancelDialog(mActivity, get(holder.getLayoutPosition()).getOrderId(), false);
                    cancelDialog.show();
                } else {
                    Intent intent = new Intent(mActivity, OrderPayActivity.class);
                    intent.putExtra(ORDERPOSITION, holder.getLayoutPosition());
                    intent.putExtra("order_id", get(holder.getLayoutPosition()).getOrderId());
                    mActivity.startActivity(intent);
                }
            }
        });
    }

    /**
     * Removes one item from the data list and animates only that row. Later rows shift up by one,
     * so the caller must pass a current position.
     */
    public void removeOrder(int position) {
        getData().remove(position);
        notifyItemRemoved(position);
    }


}
