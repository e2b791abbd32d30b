/*
 * Shows a static about screen. beforeInitView binds the layout and a header with a back icon, the
 * other setup hooks do nothing, and the back action closes the activity.
 */
package com.lanleria.android.ui.activity.UserInfo;

import android.databinding.DataBindingUtil;

import com.lanleria.android.R;
import com.lanleria.android.databinding.ActivityAboutUsBinding;
import com.lanleria.android.ui.base.BaseActivityBinding;
import com.lanleria.android.ui.model.HeaderModel;

import io.ganguo.library.util.log.Logger;
import io.ganguo.library.util.log.LoggerFactory;

public class AboutUsActivity extends BaseActivityBinding {
    private ActivityAboutUsBinding binding;
    private HeaderModel header;
    private Logger logger = LoggerFactory.getLogger(AboutUsActivity.class);
    @Override
    public void beforeInitView() {
        // setHeader reads binding, so the layout must be bound before it is called.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_about_us);
        setHeader();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    private void setHeader() {
        header = new HeaderModel(this);
        header.setMidTitle("关于我们");
        header.setRightTitle("");
        header.setMidIcon(0);
        header.setRightBackground(0);
        header.setLeftIcon(R.drawable.ic_back);
        binding.setHeader(header);
    }

    @Override
    public void onBackClicked() {
        // finish() closes only this activity and returns to whichever screen started it.
        finish();
    }
}
