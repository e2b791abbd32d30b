/*
 * Bottom picker-style share sheet with four share targets and two cancel controls. Clicks on all
 * six views go to one handler: both cancel views dismiss the sheet, and each share row calls its
 * matching method on the caller's listener. Share clicks leave the sheet open, so closing it after
 * sharing is up to the listener.
 */
package com.lanleria.android.ui.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.bigkoo.pickerview.view.BasePickerView;
import com.lanleria.android.R;
import com.lanleria.android.ui.listener.OnShareListener;

import io.ganguo.library.util.log.Logger;
import io.ganguo.library.util.log.LoggerFactory;

public class ShareDialog extends BasePickerView implements View.OnClickListener {
    private Logger logger = LoggerFactory.getLogger(ShareDialog.class);
    private OnShareListener onShareListener;
    private Activity activity;
    private View ll_share_wechat;
    private View ll_share_moments;
    private View ll_share_weibo;
    private View ll_share_msg;
    private View ll_cancel;
    private View ibt_cancel;

    public ShareDialog(Activity activity, OnShareListener onShareListener) {
        super(activity);
        this.onShareListener = onShareListener;
        this.activity = activity;
        // The layout must be in the content container before the findViewById lookups below, or
        // they would find nothing.
        LayoutInflater.from(activity).inflate(R.layout.dialog_share, contentContainer);

        ll_share_wechat = findViewById(R.id.ll_share_wechat);
        ll_share_moments = findViewById(R.id.ll_share_moments);
        ll_share_weibo = findViewById(R.id.ll_share_weibo);
        ll_share_msg = findViewById(R.id.ll_share_msg);
        ll_cancel = findViewById(R.id.ll_cancel);
        ibt_cancel = findViewById(R.id.ibt_cancel);

        ll_share_wechat.setOnClickListener(this);
        ll_share_moments.setOnClickListener(this);
        ll_share_weibo.setOnClickListener(this);
        ll_share_msg.setOnClickListener(this);
        ll_cancel.setOnClickListener(this);
        ibt_cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Two separate views, a cancel row and a cancel icon button, both just dismiss the
            // sheet.
            case R.id.ll_cancel:
                dismiss();
                break;
            case R.id.ibt_cancel:
                dismiss();
                break;
            // Share methods are called without a null check, so the listener passed to the
            // constructor must not be null.
            case R.id.ll_share_wechat:
                onShareListener.shareWechat();
                break;
            case R.id.ll_share_moments:
                onShareListener.shareMomemts();
                break;
            case R.id.ll_share_weibo:
                onShareListener.shareWeibo();
                break;
            case R.id.ll_share_msg:
                onShareListener.shareMsg();
                break;
        }
    }
}
