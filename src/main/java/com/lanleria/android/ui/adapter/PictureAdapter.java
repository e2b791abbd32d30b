/*
 * Pages over a list of image URLs. Each page is a new ImageView, added to the container at full
 * size and filled by Glide with placeholder and error images. The ImageView is also returned as
 * the page's key, so isViewFromObject matches by identity.
 */
package com.lanleria.android.ui.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lanleria.android.R;

import java.util.List;

/**
 * One full-screen page per image URL, for PictureActivity's pager.
 */
public class PictureAdapter extends PagerAdapter {

    private Activity activity;
    /**
     * Kept as given; getCount reads its size each time, so the list must not be null, and a change
     * needs notifyDataSetChanged on the adapter.
     */
    private List<String> picList;

    public PictureAdapter(Activity activity, List<String> picList) {
        this.activity = activity;
        this.picList = picList;
    }

    @Override
    public int getCount() {
        return picList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Glide.with(activity) ties the request to the activity's lifecycle, so loading stops when
        // it is destroyed.
        Glide.with(activity)
                .load(picList.get(position))
                .placeholder(R.drawable.ic_empty_pic)
                .error(R.drawable.ic_error_pic)
                .into(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the ImageView made by instantiateItem, so removing it takes the page out
        // of the container.
        container.removeView((View) object);
    }
}
