/*
 * Fragment-activity base that gives empty back, title and menu header handlers, so subclasses
 * override only the clicks they need.
 */
package com.lanleria.android.ui.base;

import com.lanleria.android.ui.model.HeaderModel;

import io.ganguo.library.ui.activity.BaseFragmentActivity;

public abstract class BaseFragmentBinding extends BaseFragmentActivity implements HeaderModel.HeaderView {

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
