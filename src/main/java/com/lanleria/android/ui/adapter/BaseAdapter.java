/*
 * Keeps the items in one list that the subclass's rows read by position. Creation goes
 * onCreateViewHolder, then onCreateViewBinding, then a BaseViewHolder wrapping the binding.
 * Binding goes onUpdateViewBinding, which puts the item in the data variable, then
 * onBindViewBinding, then an immediate executePendingBindings. getItemCount is the list size, so a
 * change made through add, addAll or clear shows only after the caller notifies the RecyclerView.
 */
package com.lanleria.android.ui.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lanleria.android.BR;
import com.lanleria.android.ui.adapter.ViewHolder.BaseViewHolder;
import com.lanleria.android.ui.adapter.ViewHolder.IBindingCreater;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of items, one data-binding row per item. Subclasses inflate the
 * row in onCreateViewBinding; each bind sets the item as the row's "data" variable, then calls
 * onBindViewBinding. Changing the list does not notify: callers call notifyDataSetChanged.
 */
public abstract class BaseAdapter<T, B extends ViewDataBinding> extends RecyclerView.Adapter<BaseViewHolder<B>>
        implements IBindingCreater<B> {

    private LayoutInflater inflater;
    /**
     * ArrayList, so getData() can be passed on as Serializable (LocationPicAdapter).
     */
    private List<T> data = new ArrayList<T>();

    public BaseAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public BaseViewHolder<B> onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is passed through, so a subclass can inflate different layouts; the inflater
        // comes from the constructor's context.
        return new BaseViewHolder<B>(onCreateViewBinding(inflater, parent, viewType));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<B> holder, int position) {
        // The item is set first, so onBindViewBinding can already read it from the binding.
        onUpdateViewBinding(holder.getBinding(), position);
        onBindViewBinding(holder, position);
        // 立即刷新，行在显示前就是这一项的内容
        holder.getBinding().executePendingBindings();
    }

    @Override
    public void onUpdateViewBinding(B binding, int position) {
        // Every row layout must declare a variable named data; setVariable returns false and sets
        // nothing when the layout lacks it.
        binding.setVariable(BR.data, get(position));
    }

    /**
     * Called on every bind after the item is set on the binding.
     */
    public abstract void onBindViewBinding(BaseViewHolder<B> holder, int position);

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Returns the live list, not a copy; changing it changes what the adapter shows after the next
     * notify.
     */
    public List<T> getData() {
        return data;
    }

    public T get(int position) {
        // Throws IndexOutOfBoundsException outside 0 to size minus 1.
        return data.get(position);
    }

    public void add(T item) {
        data.add(item);
    }

    /**
     * Shifts later items up by one; position must be from 0 to size.
     */
    public void add(int position, T item) {
        data.add(position, item);
    }

    public void addAll(List<T> items) {
        // A null list throws NullPointerException.
        data.addAll(items);
    }

    public void clear() {
        data.clear();
    }
}
