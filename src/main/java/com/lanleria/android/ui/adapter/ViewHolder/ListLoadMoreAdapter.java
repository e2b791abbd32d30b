/*
 * Appends one footer row after the items and uses each bind of that row to ask for the next page.
 * getItemCount and getItemViewType reserve the position equal to the data size for the footer.
 * onCreateViewHolder builds the footer by hand, without data binding. onBindViewHolder shows or
 * hides the footer text by isLoadEnd and posts loadMore. onFinishLoadMore updates the footer bound
 * most recently, so its text hides as soon as the last page is reported.
 */
package com.lanleria.android.ui.adapter.ViewHolder;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lanleria.android.ui.adapter.LoadMoreAdapter;

/**
 * LoadMoreAdapter for a vertical list: a footer row after the items shows "加载中..." while more
 * pages may come, and binding it (the list scrolled to its end) asks for the next page.
 */
public abstract class ListLoadMoreAdapter<T, B extends ViewDataBinding> extends LoadMoreAdapter<T, B> {

    /**
     * Negative, so it cannot clash with the 0 that RecyclerView.Adapter returns for the other rows
     * by default.
     */
    private static final int TYPE_FOOTER = -1;
    /**
     * The text of the footer bound most recently; it is null until a footer is first bound, which
     * is why onFinishLoadMore checks it.
     */
    private TextView footerText;

    public ListLoadMoreAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        // Example: 3 items give a count of 4, with the footer at position 3; an empty list still
        // shows the footer at 0, so it asks for a page right away.
        return getData().size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == getData().size() ? TYPE_FOOTER : super.getItemViewType(position);
    }

    @Override
    public BaseViewHolder<B> onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != TYPE_FOOTER) {
            return super.onCreateViewHolder(parent, viewType);
        }
        // The text sits in a FrameLayout so that hiding it leaves a footer of zero height.
        FrameLayout footer = new FrameLayout(parent.getContext());
        footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView text = new TextView(parent.getContext());
        // 12 dp converted to pixels; on a screen of density 2.0 the padding is 24 px.
        int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
        text.setPadding(0, padding, 0, padding);
        text.setGravity(Gravity.CENTER);
        text.setText("加载中...");
        footer.addView(text, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // This holder has no binding, so getBinding returns null; onBindViewHolder handles the
        // footer in its own branch and never reads the binding.
        return new BaseViewHolder<B>(footer);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<B> holder, int position) {
        if (getItemViewType(position) != TYPE_FOOTER) {
            super.onBindViewHolder(holder, position);
            return;
        }
        // Child 0 is the TextView added in onCreateViewHolder.
        footerText = (TextView) ((ViewGroup) holder.itemView).getChildAt(0);
        showFooter();
        // Posted, so the listener never changes the list while RecyclerView is laying it out.
        holder.itemView.post(new Runnable() {
            @Override
            public void run() {
                loadMore();
            }
        });
    }

    @Override
    public void onFinishLoadMore(boolean isEnd) {
        // loadEnd is updated first, so showFooter reads the new value.
        super.onFinishLoadMore(isEnd);
        if (footerText != null) {
            showFooter();
        }
    }

    private void showFooter() {
        // GONE hides the text without keeping its space, so the footer takes no height once the
        // last page has come.
        footerText.setVisibility(isLoadEnd() ? View.GONE : View.VISIBLE);
    }
}
