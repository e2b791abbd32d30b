/*
 * Bridges a paged HTTP request to a load-more list adapter: a successful response's list is
 * appended to the adapter, and both success and completion end the adapter's loading state.
 */
package com.lanleria.android.ui.callback;

import com.lanleria.android.dto.ResponseDTO;
import com.lanleria.android.http.HttpCallback;
import com.lanleria.android.ui.adapter.LoadMoreAdapter;

import java.util.List;

public class ListCallback<T>  extends HttpCallback<ResponseDTO<List<T>>> {
    public static final String TAG = ListCallback.class.getSimpleName();

    private LoadMoreAdapter adapter ;

    /**
     * Instantiates a new Http callback.
     */
    public ListCallback(LoadMoreAdapter adapter) {
        super();
        this.adapter = adapter ;
    }

    @Override
    public void onSuccess(ResponseDTO<List<T>> data) {
        // Appends rather than replaces, so each new page accumulates after the rows already shown.
        getAdapter().addAll(data.getData());
        getAdapter().onFinishLoadMore(true);
        getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onFailed(String message) {
    }

    @Override
    public void onFinish() {
        // Ends the load-more state separately from onSuccess, since onFailed leaves the adapter
        // untouched.
        getAdapter().onFinishLoadMore(true);
    }

    public LoadMoreAdapter getAdapter() {
        return adapter;
    }
}
