/*
 * Contract for building a data-binding object for a view type, then filling that binding with the
 * data at a list position.
 */
package com.lanleria.android.ui.adapter.ViewHolder;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public interface IBindingCreater<VH extends ViewDataBinding> {
    VH onCreateViewBinding(LayoutInflater inflater, ViewGroup parent, int viewType);
    void onUpdateViewBinding(VH binding, int position);
}
