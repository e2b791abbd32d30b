package com.lanleria.android.ui.adapter;

/**
 * Abstract callback with a single hook, onLoadMore, that subclasses must implement.
 */
public abstract class LoadMoreListener {

    protected abstract void onLoadMore();


}
