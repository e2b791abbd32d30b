/*
 * Lists messages. A forward arrow is shown, and a row tap opens WebViewActivity, only when the
 * message has a non-empty URL. Rows also toggle a bottom divider depending on whether they are the
 * last item.
 */
package com.lanleria.android.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanleria.android.databinding.ItemMessageBinding;
import com.lanleria.android.entity.Message;
import com.lanleria.android.ui.activity.WebViewActivity;
import com.lanleria.android.ui.adapter.ViewHolder.BaseViewHolder;

import io.ganguo.library.util.Strings;

public class MessageAdapter extends BaseAdapter<Message, ItemMessageBinding> {

    /**
     * Set only by the Activity constructor; the click handler starts activities through it.
     */
    private Activity mActivity;
    public MessageAdapter(Context context) {
        super(context);
    }

    public MessageAdapter(Activity context) {
        super(context);
        mActivity = context;
    }

    @Override
    public ItemMessageBinding onCreateViewBinding(LayoutInflater mInflater, ViewGroup parent, int viewType) {
        ItemMessageBinding itemMessageBinding = ItemMessageBinding.inflate(mInflater,parent,false);
        return itemMessageBinding;
    }

    @Override
    public void onBindViewBinding(final BaseViewHolder<ItemMessageBinding> holder, int position) {
        // only the last item shows the bottom line
        if (holder.getAdapterPosition() + 1 != getItemCount()){
            // INVISIBLE rather than GONE keeps the divider's space, so every row keeps the same
            // height.
            holder.getBinding().vLineBottom.setVisibility(View.INVISIBLE);
        }else {
            holder.getBinding().vLineBottom.setVisibility(View.VISIBLE);
        }
        // GONE removes the arrow's space when there is no link to follow.
        if (!Strings.isEmpty(getData().get(holder.getAdapterPosition()).getUrl())){
            holder.getBinding().ivUrlNext.setVisibility(View.VISIBLE);
        }else {
            holder.getBinding().ivUrlNext.setVisibility(View.GONE);
        }
        holder.getBinding().getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL is checked again at tap time with the current adapter position, because
                // the list may have changed since binding.
                if (!Strings.isEmpty(getData().get(holder.getAdapterPosition()).getUrl())){
                    mActivity.startActivity(new Intent(mActivity, WebViewActivity.class)
                            .putExtra("webview_url", get(holder.getAdapterPosition()).getUrl()));
                }
            }
        });
    }
}
