/*
 * Lets the user pick a place either from three category tabs or by typing a search. The tabs are
 * PlaceFragment pages in a ViewPager tied to a tab strip. Focusing the search box switches to an
 * edit mode that hides the tabs and shows a result list. Each text change restarts a paged search
 * at page 1, load-more asks for the next page, and handleData appends the results and tells the
 * adapter whether more may follow. Cancel hides the keyboard, clears the box and results, and
 * returns to the tabs.
 */
package com.lanleria.android.ui.activity;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.lanleria.android.AppContext;
import com.lanleria.android.R;
import com.lanleria.android.databinding.ActivityLocationChoseBinding;
import com.lanleria.android.dto.ResponseDTO;
import com.lanleria.android.entity.Place;
import com.lanleria.android.http.API;
import com.lanleria.android.http.HttpCallback;
import com.lanleria.android.http.HttpMd5Encrypt;
import com.lanleria.android.service.CheckUpService;
import com.lanleria.android.ui.adapter.LoadMoreAdapter;
import com.lanleria.android.ui.adapter.LoadMoreListener;
import com.lanleria.android.ui.adapter.SearchAdapter;
import com.lanleria.android.ui.base.BaseFragmentBinding;
import com.lanleria.android.ui.fragment.PlaceFragment;

import io.ganguo.library.common.ToastHelper;
import io.ganguo.library.ui.adapter.CommonFPagerAdapter;
import io.ganguo.library.ui.fragment.BaseFragment;
import io.ganguo.library.util.Strings;
import io.ganguo.library.util.log.Logger;
import io.ganguo.library.util.log.LoggerFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit.Call;

public class PlaceChoseActivity extends BaseFragmentBinding implements View.OnClickListener {

    private ActivityLocationChoseBinding binding;
    private Logger logger = LoggerFactory.getLogger(PlaceChoseActivity.class);
    private CheckUpService checkUpService;
    /**
     * Shared with the pager adapter built in initView; addFragment fills it later and notifies
     * that adapter.
     */
    private List<BaseFragment> fragments ;
    private CommonFPagerAdapter commonFPagerAdapter;
    //搜索的地点列表
    private LoadMoreAdapter searchAdapter;
    //编辑模式
    private boolean editMode = false;
    //页码
    private int page = 0;

    /**
     * Creates the service proxy and the empty fragment list before the lifecycle callbacks run, so
     * initView can hand the list to the adapter.
     */
    public PlaceChoseActivity(){
        checkUpService = API.of(CheckUpService.class);
        fragments = new ArrayList<BaseFragment>();
    }

    @Override
    public void beforeInitView() {
        binding = DataBindingUtil.setContentView(PlaceChoseActivity.this, R.layout.activity_location_chose);
    }

    @Override
    public void initView() {
        commonFPagerAdapter = new CommonFPagerAdapter(getSupportFragmentManager(), fragments);
        // With three pages, a limit of 2 keeps every page alive whichever tab is selected, so
        // switching tabs does not recreate them.
        binding.vpLocation.setOffscreenPageLimit(2);
        binding.vpLocation.setAdapter(commonFPagerAdapter);
        binding.pagerTabs.setCustomTabView(R.layout.tab_activity_location, android.R.id.text1);
        binding.pagerTabs.setSelectedIndicatorColors(getResources().getColor(R.color.overall_theme_bg));
        searchAdapter = new SearchAdapter(this);
        binding.rvSearchResult.setAdapter(searchAdapter);
        binding.rvSearchResult.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initListener() {
        binding.llyBack.setOnClickListener(this);
        binding.llySearch.setOnClickListener(this);
        binding.tvCancel.setOnClickListener(this);
        binding.etSearchPlace.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only gaining focus enters edit mode; losing focus changes nothing, and leaving
                // edit mode is done by showPlace.
                if (hasFocus){
                    setEditMode();
                }
            }
        });
        binding.etSearchPlace.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit restarts at page 1 and empties the list before asking again. This
                // includes the clearing done in showPlace, where searchPlace then finds the box
                // empty and sends no request.
                page = 1;
                searchAdapter.getData().clear();
                searchPlace();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        searchAdapter.setLoadMoreListener(new LoadMoreListener() {
            @Override
            protected void onLoadMore() {
                // Asks for the following page, whose results handleData appends; for example,
                // after page 1 is shown, reaching the end requests page 2.
                page ++;
                searchPlace();
            }
        });
    }

    @Override
    public void initData() {
        addFragment();
        // Runs after addFragment so the strip builds its tabs from the already filled adapter.
        binding.pagerTabs.setViewPager(binding.vpLocation);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.lly_back :
                finish();
                break;
            case R.id.tv_cancel :
                showPlace();
                break;
        }
    }
    private void addFragment(){
        // Three tabs with ids 1, 2 and 3, each with a fixed title; the notify call below makes the
        // pager create their pages.
        fragments.add(new PlaceFragment(1,"酒店"));
        fragments.add(new PlaceFragment(2,"火车站"));
        fragments.add(new PlaceFragment(3,"机场"));
        commonFPagerAdapter.notifyDataSetChanged();
    }
    /**
     * 进入编辑模式
     */
    private void setEditMode(){
        // Hides the back icon and the tab area and gives the cancel label text and clickability,
        // so onClick's tv_cancel case can reach showPlace.
        binding.ivBack.setVisibility(View.GONE);
        binding.tvCancel.setText("取消");
        binding.llyPlaceResult.setVisibility(View.GONE);
        binding.tvCancel.setClickable(true);
        binding.rvSearchResult.setVisibility(View.VISIBLE);
    }

    private void showPlace(){
        // The keyboard is hidden only when the input method reports itself active.
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        boolean isOpen = imm.isActive();//isOpen若返回true，则表示输入法打开
        if (isOpen){
            imm.hideSoftInputFromWindow(binding.etSearchPlace.getWindowToken(), 0); //强制隐藏键盘
        }
        searchAdapter.getData().clear();
        searchAdapter.notifyDataSetChanged();
        // Moving focus to the header takes it off the search box, so the next tap on the box fires
        // the focus listener and re-enters edit mode.
        binding.rlyHead.requestFocus();
        // Clearing the text fires onTextChanged, which resets page to 1 and calls searchPlace with
        // empty text, marking load-more as finished.
        binding.etSearchPlace.setText("");
        binding.ivBack.setVisibility(View.VISIBLE);
        binding.tvCancel.setText("");
        // Outside edit mode the empty cancel label ignores taps.
        binding.tvCancel.setClickable(false);
        binding.llyPlaceResult.setVisibility(View.VISIBLE);
        binding.rvSearchResult.setVisibility(View.GONE);
    }

    /**
     * 搜索
     */
    public void searchPlace(){
        // With empty text no request is sent; the adapter is told no more pages exist and is
        // refreshed over the list its caller already emptied.
        if(Strings.isEmpty(binding.etSearchPlace.getText()+"")){
            searchAdapter.onFinishLoadMore(true);
            searchAdapter.notifyDataSetChanged();
            return;
        }
        HashMap<String,String> apiBody = new HashMap<String, String>();
        // Location is sent only when a non-empty value is stored; title is the typed text and page
        // the current page number as a string.
        if(AppContext.me().getLocationInfo() != null && Strings.isNotEmpty(AppContext.me().getLocationInfo())) {
            apiBody.put("location", AppContext.me().getLocationInfo());
        }
        apiBody.put("title",binding.etSearchPlace.getText()+"");
        apiBody.put("page",page+"");
        // The map goes through HttpMd5Encrypt.encryptyMap before the queryPlace call, and enqueue
        // delivers the answer later through the callback.
        Call<ResponseDTO<List<Place>>> call = checkUpService.queryPlace(HttpMd5Encrypt.encryptyMap(apiBody));
        call.enqueue(new HttpCallback<ResponseDTO<List<Place>>>() {
            @Override
            public void onSuccess(ResponseDTO<List<Place>> data) {
                handleData(data.getData());
            }

            @Override
            public void onFailed(String message) {
                ToastHelper.showMessage(PlaceChoseActivity.this,message);
                // A failed request ends load-more so the list stops asking for more pages.
                searchAdapter.onFinishLoadMore(true);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * On page 1 the list is emptied again and scrolled to the top. A non-empty result is appended
     * and load-more stays open with false; a null or empty result ends it with true.
     */
    private void handleData(List<Place> siteList) {
        if (page == 1){
            searchAdapter.getData().clear();
        }
        if (siteList != null && siteList.size() >= 1) {
            for (Place sp:siteList) {
                searchAdapter.add(sp);
            }
            searchAdapter.onFinishLoadMore(false);
        }else{
            searchAdapter.onFinishLoadMore(true);
        }
        searchAdapter.notifyDataSetChanged();
        if (page == 1){
            binding.rvSearchResult.scrollToPosition(0);
        }
    }
}
