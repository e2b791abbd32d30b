/*
 * Full-screen image viewer: it takes the image source from the intent, shows it through a QRAndPic
 * model bound to the layout, and closes on a single tap on the body.
 */
package com.lanleria.android.ui.activity;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.lanleria.android.R;
import com.lanleria.android.databinding.ActivityZoomImgBinding;
import com.lanleria.android.entity.QRAndPic;
import com.lanleria.android.ui.base.BaseActivityBinding;
import com.lanleria.android.util.LanleRiaUtil;

import io.ganguo.library.core.event.extend.OnSingleClickListener;
import io.ganguo.library.util.Strings;
import io.ganguo.library.util.log.Logger;
import io.ganguo.library.util.log.LoggerFactory;

public class ZoomImgActivity extends BaseActivityBinding {

    private ActivityZoomImgBinding binding;

    private QRAndPic pic;

    private Logger logger = LoggerFactory.getLogger(ZoomImgActivity.class);

    @Override
    public void beforeInitView() {
        binding = DataBindingUtil.setContentView(ZoomImgActivity.this, R.layout.activity_zoom_img);
    }

    @Override
    public void initView() {
        // The model is created only if none exists yet.
        if(pic == null){
            pic = new QRAndPic();
        }
        String url = getIntent().getStringExtra("url");
        if(!Strings.isEmpty(url)){
            pic.setPic(LanleRiaUtil.addTimeStamp(url));
            binding.setData(pic);
        }else {
            String uri = getIntent().getStringExtra("uri");
            pic.setPic("file://" + uri);
            binding.setData(pic);
        }
    }

    @Override
    public void initListener(){
        // A tap anywhere on the body acts like the back key.
        binding.llBody.setOnClickListener(new OnSingleClickListener(){
            @Override
            public void onSingleClick(View v) {
                onBackPressed();
            }
        });
    }
    @Override
    public void initData() {

    }
    @Override
    public void onBackClicked() {
        finish();
    }
}
