/*
 * Photo pager that opens at a chosen photo and titles the header with that photo's 1-based index
 * over the total. initData reads the photo list and start position from the intent. The page
 * listener from initListener keeps the title in step as the user swipes.
 */
package com.lanleria.android.ui.activity;

import android.databinding.DataBindingUtil;
import android.support.v4.view.ViewPager;

import com.lanleria.android.R;
import com.lanleria.android.databinding.ActivityPictureBinding;
import com.lanleria.android.ui.adapter.PictureAdapter;
import com.lanleria.android.ui.base.BaseActivityBinding;
import com.lanleria.android.ui.model.HeaderModel;

import java.util.ArrayList;
import java.util.List;

public class PictureActivity extends BaseActivityBinding {
    private ActivityPictureBinding binding;
    private List<String> picList = new ArrayList<>();
    private PictureAdapter pictureAdapter;
    private HeaderModel headerModel;
    private int position;

    @Override
    public void beforeInitView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_picture);
        headerModel = new HeaderModel(this);
        headerModel.setLeftIcon(R.drawable.ic_back);
        headerModel.setMidIcon(0);
        headerModel.setMidTitle("");
        headerModel.setRightTitle("");
        headerModel.setRightBackground(0);
        binding.setHeader(headerModel);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        binding.pvpAlbum.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions are 0-based, so the third of five photos reads "3/5".
                headerModel.setMidTitle((position + 1) + "/" + picList.size());
                // Setting the header on the binding again pushes the changed title to the view.
                binding.setHeader(headerModel);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void initData() {
        // Requires the photo_list extra; the list from the intent replaces the empty initial one.
        picList = (List<String>) getIntent().getSerializableExtra("photo_list");
        position = getIntent().getIntExtra("photo_list_position", 0);
        // The title for the starting photo is set here rather than left to the page listener.
        headerModel.setMidTitle((position + 1) + "/" + picList.size());
        pictureAdapter = new PictureAdapter(this, picList);
        binding.pvpAlbum.setAdapter(pictureAdapter);
        // Opens at the requested photo; without the extra it starts at the first.
        binding.pvpAlbum.setCurrentItem(position);
    }

    @Override
    public void onBackClicked() {
        finish();
    }
}
