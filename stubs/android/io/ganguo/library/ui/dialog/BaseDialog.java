package io.ganguo.library.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

/**
 * Replacement for the ganguo library's dialog base: an untitled dialog that runs beforeInitView,
 * initView, initListener and initData when it is first shown.
 */
public abstract class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        beforeInitView();
        initView();
        initListener();
        initData();
    }

    /**
     * Sets the content view.
     */
    public abstract void beforeInitView();

    public abstract void initView();

    public abstract void initListener();

    public abstract void initData();
}
