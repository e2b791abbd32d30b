/*
 * Activity base that gives empty back, title and menu header handlers, so subclasses override only
 * the header clicks they use.
 */
package com.lanleria.android.ui.base;

import com.lanleria.android.ui.model.HeaderModel;

import io.ganguo.library.ui.activity.BaseActivity;

public abstract class BaseActivityBinding extends BaseActivity implements HeaderModel.HeaderView {
    @Override
    public void onBackClicked() {

    }

    @Override
    public void onTitleClicked() {

    }

    @Override
    public void onMenuClicked() {

    }
}
