/*
 * Inflates rows from layouts chosen by position, with the first row as a header. getItemViewType
 * returns a layout resource id, and onCreateViewBinding passes that id straight to
 * DataBindingUtil.inflate.
 */
package com.lanleria.android.ui.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lanleria.android.R;
import com.lanleria.android.ui.adapter.ViewHolder.BaseViewHolder;

public class IntegralAdapter extends BaseAdapter {

    public IntegralAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewDataBinding onCreateViewBinding(LayoutInflater mInflater, ViewGroup parent, int viewType) {
        // viewType is the layout id from getItemViewType, so the two must stay in step.
        ViewDataBinding binding = DataBindingUtil.inflate(mInflater, viewType, parent, false);
        return binding;
    }

    @Override
    public void onBindViewBinding(BaseViewHolder holder, int position) {

    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 gets the header layout; every later position gets the item layout.
        return position == 0?R.layout.item_integral_header:R.layout.item_integral;
    }

}
