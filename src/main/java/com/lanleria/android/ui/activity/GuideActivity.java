/*
 * Shows a four-page image introduction in a ViewPager, with a row of dot indicators and a button
 * on the last page that opens MainActivity. genPages builds the page views through setImage and
 * hands them to the pager adapter. initPoints fills the points array, which onPageSelected later
 * recolours. lastP carries state between selections, so only the previous dot needs resetting.
 * Leaving through the button records the current app version code in Config and finishes this
 * screen.
 */
package com.lanleria.android.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lanleria.android.R;
import com.lanleria.android.databinding.ActivityGuideBinding;
import com.lanleria.android.ui.base.BaseActivityBinding;

import io.ganguo.library.Config;
import io.ganguo.library.ui.adapter.CommonPageAdapter;
import io.ganguo.library.util.Systems;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivityBinding {
    private static final String TAG = GuideActivity.class.getName();

    private ActivityGuideBinding binding;

    /**
     * Number of indicator dots. It also sizes the points array, so that length is fixed when the
     * instance is created.
     */
    private int pages = 4;  //点的个数
    private ImageView[] points = new ImageView[pages];
    private List<View> viewList = new ArrayList<>();//存放ViewPager的页面进行适配:imageView
    /**
     * Index of the dot currently drawn as checked. It starts at 0 to match the first dot that
     * initPoints highlights.
     */
    private int lastP = 0;
    private View btn_start;


    @Override
    public void beforeInitView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_guide);
    }

    @Override
    public void initView() {
        binding.vpGuide.setAdapter(new CommonPageAdapter(genPages()));  //这里传页面集合

        binding.vpGuide.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only the previously checked dot and the new one change. Moving from page 0 to
                // page 2 greys dot 0, checks dot 2 and sets lastP to 2. This relies on points
                // already being filled by initPoints.
                points[lastP].setBackgroundResource(R.drawable.shape_gray_default_point);
                points[position].setBackgroundResource(R.drawable.shape_gray_check_point);
                lastP = position;
                // Index 3 is the fourth and last page, so the go-to-main button appears there and
                // hides again when the user swipes back.
                if(position == 3){ //如果是最后一张 就给予按钮显示
                    binding.tvGoMain.setVisibility(View.VISIBLE);
                }else {
                    binding.tvGoMain.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void initListener() {
        /**
         * 设置跳转到主页面按钮
         */
        binding.tvGoMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(GuideActivity.this, MainActivity.class));
                // Stores the version code as a string under last_app_version_code. finish then
                // removes the guide, so pressing Back from MainActivity does not return here.
                Config.putString("last_app_version_code",Systems.getVersionCode(GuideActivity.this)+"");   //记录此次引导页已经显示过
                finish();
            }
        });
    }

    @Override
    public void initData() {

        initPoints();  //初始化点

    }

    /*
   * 初始化点方法
   * */
    private void initPoints(){
        for(int i = 0 ; i < pages ; i++){
            ImageView imageView = new ImageView(this);
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // Margins are in pixels: 5 on the left and right and none above or below, which puts
            // adjacent dots 10 apart.
            linearParams.setMargins(5,0,5,0);
            imageView.setLayoutParams(linearParams);
            points[i] = imageView;
            //给第一个点加载选中图
            if(i == 0){
                points[i].setBackgroundResource(R.drawable.shape_gray_check_point);
            }else{
                points[i].setBackgroundResource(R.drawable.shape_gray_default_point);
            }
            binding.llyPoints.addView(points[i]);
        }
    }

    /**
     * 加入填充引导页图片
     */
    private List<View> genPages(){
        // Appends to the viewList field rather than a fresh list, so the adapter receives that
        // same list holding four page views.
        for(int i = 0 ; i < 4 ; i++){
            viewList.add(setImage(i));
        }
        return viewList;
    }

    private View setImage(int i){
        ImageView imageView = new ImageView(this);
        LinearLayout.LayoutParams pageParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(pageParams);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

        // Index 0 to 3 selects guide_1 to guide_4 as the view's background. Any other index
        // returns a view with no image.
        switch (i) {
            case 0:
                imageView.setBackgroundResource(R.drawable.guide_1);
                break;
            case 1:
                imageView.setBackgroundResource(R.drawable.guide_2);
                break;
            case 2:
                imageView.setBackgroundResource(R.drawable.guide_3);
                break;
            case 3:
                imageView.setBackgroundResource(R.drawable.guide_4);
                break;
        }
        return imageView;
    }
}
