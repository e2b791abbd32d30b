/*
 * Wraps a row view together with its data binding when there is one; BaseAdapter builds it from a
 * binding, and ListLoadMoreAdapter's footer uses the plain-view form.
 */
package com.lanleria.android.ui.adapter.ViewHolder;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView row that keeps the data binding it was inflated from.
 */
public class BaseViewHolder<B extends ViewDataBinding> extends RecyclerView.ViewHolder {

    private B binding;

    public BaseViewHolder(B binding) {
        // The row view is the binding's root, so binding and itemView refer to the same layout.
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * 没有数据绑定的行（如加载更多的底部），getBinding 返回 null。
     */
    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public B getBinding() {
        return binding;
    }
}
