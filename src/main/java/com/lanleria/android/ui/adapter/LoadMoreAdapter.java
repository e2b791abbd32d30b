/*
 * Adds paging state to BaseAdapter. loadMore forwards to the listener unless loadEnd is set, and
 * onFinishLoadMore records after each page whether it was the last one.
 */
package com.lanleria.android.ui.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;

/**
 * BaseAdapter that asks its LoadMoreListener for the next page when the end of the list is
 * reached. onFinishLoadMore(true) stops asking (no more pages), onFinishLoadMore(false) allows it
 * again.
 */
public abstract class LoadMoreAdapter<T, B extends ViewDataBinding> extends BaseAdapter<T, B> {

    private LoadMoreListener loadMoreListener;
    /**
     * Starts false, and only onFinishLoadMore changes it, so after reaching the end only
     * onFinishLoadMore(false) lets loading start again.
     */
    private boolean loadEnd = false;

    public LoadMoreAdapter(Context context) {
        super(context);
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public void onFinishLoadMore(boolean isEnd) {
        this.loadEnd = isEnd;
    }

    public boolean isLoadEnd() {
        return loadEnd;
    }

    /**
     * Called when the end of the list is shown; does nothing once the last page has come.
     */
    protected void loadMore() {
        // With no listener set, loadMore does nothing.
        if (!loadEnd && loadMoreListener != null) {
            loadMoreListener.onLoadMore();
        }
    }
}
