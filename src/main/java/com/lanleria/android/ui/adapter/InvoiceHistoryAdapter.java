/*
 * Provides InvoiceHistory rows for a list by inflating one ItemInvoiceHistoryBinding per view
 * holder. The layout is inflated with attachToParent false, so the RecyclerView, not the inflater,
 * adds each row view to its parent.
 */
package com.lanleria.android.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lanleria.android.databinding.ItemInvoiceHistoryBinding;
import com.lanleria.android.entity.InvoiceHistory;
import com.lanleria.android.ui.adapter.ViewHolder.BaseViewHolder;

public class InvoiceHistoryAdapter extends BaseAdapter<InvoiceHistory, ItemInvoiceHistoryBinding> {

    public InvoiceHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public ItemInvoiceHistoryBinding onCreateViewBinding(LayoutInflater mInflater, ViewGroup parent, int viewType) {
        ItemInvoiceHistoryBinding itemInvoiceHistoryBinding = ItemInvoiceHistoryBinding.inflate(mInflater,parent,false);
        return itemInvoiceHistoryBinding;
    }

    @Override
    public void onBindViewBinding(BaseViewHolder<ItemInvoiceHistoryBinding> holder, int position) {

    }
}
