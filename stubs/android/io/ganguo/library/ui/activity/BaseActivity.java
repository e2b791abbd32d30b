package io.ganguo.library.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import io.ganguo.library.AppManager;
import io.ganguo.library.core.event.EventHub;
import io.ganguo.library.util.log.Logger;
import io.ganguo.library.util.log.LoggerFactory;

/**
 * Replacement for the ganguo library's activity base: on create it joins the AppManager stack and
 * the event bus, then runs beforeInitView, initView, initListener and initData in that order; on
 * destroy it leaves both.
 */
public abstract class BaseActivity extends FragmentActivity {
    protected Logger logger = LoggerFactory.getLogger(getClass());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.addActivity(this);
        EventHub.register(this);
        beforeInitView();
        initView();
        initListener();
        initData();
    }

    @Override
    protected void onDestroy() {
        EventHub.unregister(this);
        AppManager.removeActivity(this);
        super.onDestroy();
    }

    /**
     * Sets the content view.
     */
    public abstract void beforeInitView();

    public abstract void initView();

    public abstract void initListener();

    public abstract void initData();
}
