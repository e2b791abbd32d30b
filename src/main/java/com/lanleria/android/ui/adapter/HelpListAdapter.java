/*
 * Lists help entries and treats the last row as a feedback entry. Tapping the last row opens
 * SuggestionActivity, behind a login check. Tapping any other row opens WebViewActivity with that
 * entry's URL under the "webview_url" extra.
 */
package com.lanleria.android.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanleria.android.databinding.ItemHelpBinding;
import com.lanleria.android.entity.FeedbackRes;
import com.lanleria.android.ui.activity.UserInfo.SuggestionActivity;
import com.lanleria.android.ui.activity.WebViewActivity;
import com.lanleria.android.ui.adapter.ViewHolder.BaseViewHolder;
import com.lanleria.android.ui.dialog.LoginDialog;

import io.ganguo.library.util.log.Logger;
import io.ganguo.library.util.log.LoggerFactory;

public class HelpListAdapter extends BaseAdapter<FeedbackRes, ItemHelpBinding> {

    private Logger logger = LoggerFactory.getLogger(HelpListAdapter.class);
    private Activity mActivity;

    public HelpListAdapter(Activity context) {
        super(context);
        mActivity = context;
    }

    @Override
    public ItemHelpBinding onCreateViewBinding(LayoutInflater mInflater, ViewGroup parent, int viewType) {
        ItemHelpBinding binding = ItemHelpBinding.inflate(mInflater, parent, false);
        return binding;
    }

    @Override
    public void onBindViewBinding(final BaseViewHolder<ItemHelpBinding> holder, int position) {
        ItemHelpBinding binding = holder.getBinding();

        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Last-row test: with 5 rows, only adapter position 4 satisfies 4 + 1 == 5.
                if (holder.getAdapterPosition() + 1 == getItemCount()) {
                    // When LoginDialog.show returns true, the tap ends here and the suggestion
                    // screen is not opened.
                    if (LoginDialog.show(mActivity)) {
                        return;
                    }
                    mActivity.startActivity(new Intent(mActivity, SuggestionActivity.class));
                } else {
                    // Every row other than the last needs a URL, since it is passed straight to
                    // the web view screen.
                    mActivity.startActivity(new Intent(mActivity, WebViewActivity.class)
                            .putExtra("webview_url", getData().get(holder.getLayoutPosition()).getUrl()));
                }
            }
        });
    }

}
