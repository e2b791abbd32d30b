/*
 * Shows orders in three tabbed pages, each an OrderFragment built with a type number 1, 2 or 3 and
 * a tab title. initView creates the pager adapter over the still-empty fragments list. initData
 * then fills that list, notifies the adapter and only afterwards attaches the tab strip, so
 * initView must run before initData.
 */
package com.lanleria.android.ui.activity;

import android.databinding.DataBindingUtil;

import com.lanleria.android.R;
import com.lanleria.android.databinding.ActivityOrderSearchBinding;
import com.lanleria.android.ui.base.BaseFragmentBinding;
import com.lanleria.android.ui.fragment.OrderFragment;
import com.lanleria.android.ui.model.HeaderModel;

import io.ganguo.library.ui.adapter.CommonFPagerAdapter;
import io.ganguo.library.ui.fragment.BaseFragment;
import io.ganguo.library.util.log.Logger;
import io.ganguo.library.util.log.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

public class OrderSearchActivity extends BaseFragmentBinding{
    private ActivityOrderSearchBinding binding;
    private HeaderModel headerModel;
    private CommonFPagerAdapter commonFPagerAdapter;
    private Logger logger = LoggerFactory.getLogger(OrderSearchActivity.class);
    private List<BaseFragment> fragments = new ArrayList<>();
    @Override
    public void beforeInitView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_search);
        headerModel = new HeaderModel(this);
        headerModel.setLeftIcon(R.drawable.ic_back);
        headerModel.setMidIcon(0);
        headerModel.setMidTitle("订单查询");
        headerModel.setRightTitle("");
        headerModel.setRightBackground(0);
        binding.setHeader(headerModel);
    }

    @Override
    public void initView() {
        commonFPagerAdapter = new CommonFPagerAdapter(getSupportFragmentManager(), fragments);
        // With three pages, a limit of 2 keeps both other pages loaded from whichever page is
        // showing.
        binding.vpOrder.setOffscreenPageLimit(2);
        binding.vpOrder.setAdapter(commonFPagerAdapter);
        binding.pagerTabs.setCustomTabView(R.layout.tab_activity_location, android.R.id.text1);
        binding.pagerTabs.setSelectedIndicatorColors(getResources().getColor(R.color.overall_theme_bg));
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        addFragment();
        // Bound after the fragments are added, so the strip builds one tab per page.
        binding.pagerTabs.setViewPager(binding.vpOrder);
    }

    @Override
    public void onBackClicked() {
        finish();
    }
    //添加信息
    private void addFragment(){
        fragments.add(new OrderFragment(1,"进行中"));
        fragments.add(new OrderFragment(2,"已完成"));
        fragments.add(new OrderFragment(3,"已取消"));
        // Tells the pager its page count changed from 0 to 3.
        commonFPagerAdapter.notifyDataSetChanged();
    }
}
