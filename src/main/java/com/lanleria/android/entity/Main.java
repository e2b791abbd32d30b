/*
 * Owns the home banner's single ImagePagerAdapter of image-address strings, created together with
 * the object. One getter exposes it as a plain PagerAdapter for the ViewPager, the other keeps the
 * generic type for setting items.
 */
package com.lanleria.android.entity;

import android.support.v4.view.PagerAdapter;

import com.lanleria.android.ui.adapter.ImagePagerAdapter;

import java.util.ArrayList;

/**
 * 首页 banner：一个图片地址的 pager adapter。getPagerAdapter 与 getStringImagePagerAdapter 返回同一个对象，
 * 所以点击监听落在 ViewPager 正在显示的 adapter 上。
 */
public class Main {
    /**
     * Created once and never replaced, so a ViewPager given it keeps seeing items set later.
     */
    private ImagePagerAdapter<String> stringImagePagerAdapter = new ImagePagerAdapter<String>();

    public PagerAdapter getPagerAdapter() {
        return stringImagePagerAdapter;
    }

    public ImagePagerAdapter<String> getStringImagePagerAdapter() {
        return stringImagePagerAdapter;
    }

    /**
     * Keeps the caller's list; call notifyDataSetChanged on the adapter afterwards.
     */
    public void setBannerImages(ArrayList<String> bannerImages) {
        stringImagePagerAdapter.setItems(bannerImages);
    }
}
