/*
 * Runs the home screen. It binds the layout to a header model carrying the city title, fills a
 * banner pager and its indicator dots from a server request, and shows the stored user in a side
 * drawer. Feature tiles and drawer entries open other screens, most behind a login check. It also
 * loads a city list into a drop-down popup, checks for updates and may start a forced download,
 * and takes a one-shot location fix. City, user and location are kept in the shared AppContext, so
 * other screens see what this activity writes.
 */
package com.lanleria.android.ui.activity;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.lanleria.android.AppContext;
import com.lanleria.android.R;
import com.lanleria.android.bean.Constants;
import com.lanleria.android.databinding.ActivityMainBinding;
import com.lanleria.android.databinding.PopCityBinding;
import com.lanleria.android.dto.ResponseDTO;
import com.lanleria.android.entity.CityRes;
import com.lanleria.android.entity.IndexPic;
import com.lanleria.android.entity.Main;
import com.lanleria.android.entity.UpdateRes;
import com.lanleria.android.entity.User;
import com.lanleria.android.entity.UserInfo;
import com.lanleria.android.http.API;
import com.lanleria.android.http.HttpCallback;
import com.lanleria.android.http.HttpMd5Encrypt;
import com.lanleria.android.service.LoginService;
import com.lanleria.android.ui.activity.MyWallet.MyWalletActivity;
import com.lanleria.android.ui.activity.UserInfo.HelpActivity;
import com.lanleria.android.ui.activity.UserInfo.MessageCenterActivity;
import com.lanleria.android.ui.activity.UserInfo.RecommendedPrizeActivity;
import com.lanleria.android.ui.activity.UserInfo.UserInfoActivity;
import com.lanleria.android.ui.adapter.CityAdapter;
import com.lanleria.android.ui.adapter.ImagePagerAdapter;
import com.lanleria.android.ui.base.BaseActivityBinding;
import com.lanleria.android.ui.dialog.FocusUpdateDialog;
import com.lanleria.android.ui.dialog.LocationDialog;
import com.lanleria.android.ui.dialog.LoginDialog;
import com.lanleria.android.ui.dialog.UpdateDialog;
import com.lanleria.android.ui.dialog.WelcomeDialog;
import com.lanleria.android.ui.event.GetLuggageEvent;
import com.lanleria.android.ui.event.setNickNameEvent;
import com.lanleria.android.ui.event.setUserPhotoEvent;
import com.lanleria.android.ui.event.setUserSexEvent;
import com.lanleria.android.ui.model.HeaderModel;
import com.lanleria.android.ui.receiveer.FocusUpdateMainReceiver;
import com.lanleria.android.util.LanleRiaUtil;
import com.squareup.otto.Subscribe;
import com.umeng.analytics.MobclickAgent;

import io.ganguo.library.Config;
import io.ganguo.library.common.LoadingHelper;
import io.ganguo.library.common.ToastHelper;
import io.ganguo.library.util.Exits;
import io.ganguo.library.util.Strings;
import io.ganguo.library.util.Systems;
import io.ganguo.library.util.log.Logger;
import io.ganguo.library.util.log.LoggerFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit.Call;

/**
 * Acts as click listener for every tile and drawer entry registered in initListener, and as the
 * AMap location listener set in initLocation.
 */
public class MainActivity extends BaseActivityBinding implements View.OnClickListener, AMapLocationListener {
    private ActivityMainBinding binding;
    private Logger logger = LoggerFactory.getLogger(MainActivity.class);
    /**
     * Bound to the layout; it supplies the pager adapter and holds the banner URLs that setMainPic
     * fills.
     */
    private Main main;
    private HeaderModel headerModel;
    /**
     * Request parameters reused across calls; checkUpdate clears it before filling it again.
     */
    private HashMap<String, String> apiBody = new HashMap<>();
    /**
     * Full image URLs, each QINIU_BASE_URL plus a picture path, in the same order as indexPicList.
     */
    private ArrayList<String> bannerImages = new ArrayList<>();
    /**
     * Banner entries indexed in step with bannerImages, so a clicked pager position maps to its
     * link and id.
     */
    private List<IndexPic> indexPicList = new ArrayList<>();
    /**
     * One indicator dot per banner, built by addPoint; onPageSelected highlights one of them.
     */
    private List<ImageView> points = new ArrayList<>();
    /**
     * Grows with each city-list response; onMenuClicked opens the popup only once it holds more
     * than one city.
     */
    private List<CityRes> cityResList = new ArrayList<>();
    /**
     * Avatar URL computed in setUserInfo and handed to UserInfoActivity.
     */
    private String headUrl;
    private User user;
    private CityAdapter cityAdapter;
    private PopupWindow popupWindow;
    private WelcomeDialog welcomeDialog;
    private FocusUpdateMainReceiver focusUpdateReceiver;
    /** Set once doUpdate registers focusUpdateReceiver, which onDestroy then unregisters. */
    private boolean isUpdating;
    private LocationDialog locationDialog;
    private AMapLocationClient mlocationClient;
    private String latitude;
    private String longitude;
    public AMapLocationClientOption mLocationOption = null;

    @Override
    public void beforeInitView() {
        // The binding must exist before anything else here, because initView, initListener and
        // initData all reach views through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        headerModel = new HeaderModel(this);
        // With no stored city, a fixed default is stored but the header title is left unset.
        // getCityList later replaces both with the first city from the server.
        if (AppContext.me().getCity() == null) {
            CityRes cityRes = new CityRes();
            cityRes.setCityName("广州");
            cityRes.setCityId(440100);
            AppContext.me().setCityInfo(cityRes);
        } else {
            headerModel.setRightTitle(AppContext.me().getCity().getCityName());
        }
        binding.setHeader(headerModel);
        main = new Main();
        getDeviceInfo(this);
    }

    @Override
    public void initView() {
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) binding.rlyMainPic.getLayoutParams();
        // Gives the banner a 2:1 shape: on a 1080 px wide screen its height becomes 540 px.
        linearParams.height = Systems.getScreenWidth(this) / 2;
        binding.rlyMainPic.setLayoutParams(linearParams);
        binding.setMainImage(main);
        binding.vpMain.setAdapter(main.getPagerAdapter());
        binding.vpMain.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Maps the pager position onto the dots. With 3 dots, page 3004 gives 3004 % 3 =
                // 1, so the second dot is selected and all others are reset to the default shape.
                int pointIndex = position % points.size();
                for (int i = 0; i < points.size(); i++) {
                    points.get(i).setImageResource(R.drawable.shape_main_point_default);
                }
                points.get(pointIndex).setImageResource(R.drawable.shape_main_point_selected);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        binding.dlMain.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                // Puts a red dot on the message entry whenever the drawer slides while the flag is
                // set. Tapping the entry in onClick removes that dot again.
                if (Constants.IS_NEW_MESSAGE) {
                    binding.tvNavMessage.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_nav_message), null, getResources().getDrawable(R.drawable.shape_red_point), null);
                }
            }

            @Override
            public void onDrawerOpened(View drawerView) {

            }

            @Override
            public void onDrawerClosed(View drawerView) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
    }

    @Override
    public void initListener() {
        binding.llyMainCheckLuggage.setOnClickListener(this);
        binding.llyMainPickLuggage.setOnClickListener(this);
        binding.llyMainOrderSearch.setOnClickListener(this);
        binding.rlyUser.setOnClickListener(this);
        binding.tvNavWallet.setOnClickListener(this);
        binding.tvNavMessage.setOnClickListener(this);
        binding.tvNavRecommend.setOnClickListener(this);
        binding.tvNavSetting.setOnClickListener(this);
        binding.tvNavHelp.setOnClickListener(this);
        main.getStringImagePagerAdapter().setOnPhotoClickListener(new ImagePagerAdapter.OnPhotoClickListener() {
            @Override
            public void onPhotoClick(int position) {
                HashMap<String, String> map = new HashMap<>();
                // The analytics position is 1-based, so the first banner (position 0) is reported
                // as "1".
                map.put("position", "" + (position + 1));
                map.put("id", "" + indexPicList.get(position).getId());
                MobclickAgent.onEvent(MainActivity.this, "billboard", map);
                // Opens the banner's link in the web view, using the same index into indexPicList
                // as the reported id.
                startActivity(new Intent(MainActivity.this, WebViewActivity.class).putExtra("webview_url", indexPicList.get(position).getUrl()));
            }
        });
    }

    @Override
    public void initData() {
        // Created here but only registered by doUpdate, and unregistered in onDestroy only after
        // that.
        focusUpdateReceiver = new FocusUpdateMainReceiver();
        initLocation();
        setMainPic();
        setUserInfo();
        // The welcome dialog is shown only when the stored flag matches the new-user text and user
        // info exists. Otherwise the update check runs; both never happen from the same call.
        if (Strings.isEquals(Config.getString(Constants.IS_NEW_USER), "新用户") && AppContext.me().getUserInfo() != null) {
            showWelcomeDialog();
        } else {
            checkUpdate();
        }
        initPopupWindow();
    }

    @Override
    public void onBackPressed() {
        // Back goes through an exit confirmation instead of simply finishing the activity.
        Exits.exitByDialog(this);
    }

    @Override
    public void onBackClicked() {
        // The header's back button is used to open the left drawer.
        binding.dlMain.openDrawer(Gravity.LEFT);

    }

    @Override
    public void onMenuClicked() {
        // The city list arrives asynchronously. Before it holds at least two cities, or if no city
        // is stored, the location dialog appears instead of the popup.
        if (AppContext.me().getCity() == null || cityResList.size() <= 1) {
            showLocationDialog();
        } else {
            popupWindow.showAsDropDown(findViewById(R.id.right_header));
        }
        HashMap<String, String> map = new HashMap<>();
        // Records whether the user is logged in as "1" or "0".
        map.put("login", AppContext.me().isLogined()? "1" : "0");
        MobclickAgent.onEvent(this, "region_click", map);
    }

    private void showLocationDialog() {
        locationDialog = new LocationDialog(this);
        locationDialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Auto-scroll runs only while the activity is resumed; onPause stops it.
        binding.vpMain.startAutoScroll();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mlocationClient is created by initLocation during initData, so this relies on initData
        // having run.
        mlocationClient.onDestroy();
        if (isUpdating)
            unregisterReceiver(focusUpdateReceiver);
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.vpMain.stopAutoScroll();
        // Closes the drawers 400 ms after pausing, so the home screen shows without an open drawer
        // when the user comes back.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.dlMain.closeDrawers();
            }
        }, 400);
    }

    @Override
    public void onClick(View v) {
        // Built once per click with the login flag and shared by whichever analytics event the
        // switch sends.
        HashMap<String, String> map = new HashMap<>();
        map.put("login", AppContext.me().isLogined()? "1" : "0");
        switch (v.getId()) {
            case R.id.lly_main_check_luggage: // 交运李
                MobclickAgent.onEvent(this, "consign_click", map);
                startActivity(new Intent(this, CheckUpLuggageActivity.class));
                break;
            case R.id.lly_main_pick_luggage: // 提行李
                MobclickAgent.onEvent(this, "pickup_click", map);
                // Navigation happens only when LoginDialog.show returns false; otherwise the tap
                // ends after the analytics event.
                if (!LoginDialog.show(this)) {
                    // Hides the pending-luggage marker that onGetLuggageEvent shows.
                    binding.ivRpoint.setVisibility(View.INVISIBLE);
                    startActivity(new Intent(this, PickUpLuggageActivity.class));
                }
                break;
            case R.id.lly_main_order_search: // 查物流
                MobclickAgent.onEvent(this, "order_click", map);
                if (!LoginDialog.show(this)) {
                    startActivity(new Intent(this, OrderSearchActivity.class));
                }
                break;
            case R.id.rly_user: // 用户信息
                MobclickAgent.onEvent(this, "info_click", map);
                if (!LoginDialog.show(this)) {
                    startActivity(new Intent(this, UserInfoActivity.class).putExtra("headUrl", headUrl));
                }
                break;
            case R.id.tv_nav_wallet: // 我的钱包
                MobclickAgent.onEvent(this, "wallet_click", map);
                if (!LoginDialog.show(this)) {
                    startActivity(new Intent(this, MyWalletActivity.class));
                }
                break;
            case R.id.tv_nav_message: // 消息中心
                MobclickAgent.onEvent(this, "message_click", map);
                if (!LoginDialog.show(this)) {
                    binding.tvNavMessage.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_nav_message), null, null, null);
                    startActivity(new Intent(this, MessageCenterActivity.class));
                }
                break;
            case R.id.tv_nav_recommend: // 推荐有奖
                MobclickAgent.onEvent(this, "share_click", map);
                if (!LoginDialog.show(this)) {
                    startActivity(new Intent(this, RecommendedPrizeActivity.class));
                }
                break;
            case R.id.tv_nav_help: // 帮助
                MobclickAgent.onEvent(this, "helpfeedback_click", map);
                startActivity(new Intent(this, HelpActivity.class));
                break;
            case R.id.tv_nav_setting: // 设置
                MobclickAgent.onEvent(this, "setting_click", map);
                startActivity(new Intent(this, SettingActivity.class));
                break;
        }
    }

    /**
     * 请求banner
     */
    private void setMainPic() {
        LoginService service = API.of(LoginService.class);
        Call<ResponseDTO<List<IndexPic>>> call = service.getIndexPic();
        call.enqueue(new HttpCallback<ResponseDTO<List<IndexPic>>>() {
            @Override
            public void onSuccess(ResponseDTO<List<IndexPic>> data) {
                // Clears indexPicList before refilling it and adds one dot per item. bannerImages
                // is only appended to, not cleared.
                indexPicList.clear();
                for (int i = 0; i < data.getData().size(); i++) {
                    addPoint(i);
                    bannerImages.add(Constants.QINIU_BASE_URL + data.getData().get(i).getPicURL());
                }
                indexPicList.addAll(data.getData());
                main.setBannerImages(bannerImages);
                main.getPagerAdapter().notifyDataSetChanged();
                // Starts far into the pager on an exact multiple of the banner count, which maps
                // to dot 0. With 4 banners the item is 4000, and 4000 % 4 = 0, matching the first
                // dot that addPoint selected.
                binding.vpMain.setCurrentItem(bannerImages.size() * 1000);
            }

            @Override
            public void onFailed(String message) {
                ToastHelper.showMessage(MainActivity.this, message);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * ViewPager的小点点
     *
     * @param i
     */
    private void addPoint(int i) {
        LinearLayout.LayoutParams pointParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Each dot gets a left margin of dp_5, spacing them apart in the row.
        pointParams.setMargins(getResources().getDimensionPixelSize(R.dimen.dp_5), 0, 0, 0);
        ImageView point = new ImageView(this);
        // Only the first dot (i == 0) starts selected, matching the pager's starting item.
        if (i > 0)
            point.setImageResource(R.drawable.shape_main_point_default);
        else
            point.setImageResource(R.drawable.shape_main_point_selected);
        point.setLayoutParams(pointParams);
        points.add(point);
        binding.llyMainPoint.addView(point);
    }

    /**
     * 侧滑栏用户信息
     */
    private void setUserInfo() {
        // Without stored user info, only the login prompt is shown and user stays null.
        if (AppContext.me().getUserInfo() != null) {
            user = new User();
            // The avatar URL is the base URL plus the stored photo key with "-small", passed
            // through addTimeStamp. The result is written back into the stored user, so a photo
            // that is already such a URL, or a picture file set by the photo event, is kept.
            String photo = AppContext.me().getUserInfo().getPhoto();
            headUrl = photo != null && (photo.startsWith(Constants.QINIU_BASE_URL) || photo.startsWith("/")) ? photo
                    : LanleRiaUtil.addTimeStamp(Constants.QINIU_BASE_URL + photo + "-small");
            user.setHeadPic(headUrl);
            UserInfo userInfo = AppContext.me().getUserInfo();
            userInfo.setPhoto(headUrl);
            AppContext.me().setUser(userInfo);
            // Sex code 1 and 2 choose an icon; setSex leaves the icon unchanged for any other
            // value.
            setSex(AppContext.me().getUserInfo().getSex());
            user.setUserName(AppContext.me().getUserInfo().getNickname());
            user.setUserPhone(AppContext.me().getUserInfo().getMobile());
            binding.tvUserLogin.setVisibility(View.GONE);
            binding.setUser(user);
        } else {
            binding.tvUserLogin.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示设别资料
     *
     * @param sex
     */
    private void setSex(int sex) {
        switch (sex) {
            case 1:
                binding.ivUserSex.setImageResource(R.drawable.ic_nav_male);
                break;
            case 2:
                binding.ivUserSex.setImageResource(R.drawable.ic_nav_female);
                break;
        }
    }

    /**
     * 显示欢迎对话框
     */
    private void showWelcomeDialog() {
        welcomeDialog = new WelcomeDialog(this);
        welcomeDialog.show();
    }

    /**
     * 编辑昵称
     *
     * @param event
     */
    @Subscribe
    public void onSetNickNameEvent(setNickNameEvent event) {
        // Rebinding the changed user refreshes the name shown in the drawer.
        user.setUserName(event.getNickname());
        binding.setUser(user);
    }

    /**
     * 编辑头像
     *
     * @param event
     */
    @Subscribe
    public void onSetUserPhotoEvent(setUserPhotoEvent event) {
        // The new photo is written both into the bound user and into the stored UserInfo, so later
        // screens and setUserInfo see the same value.
        user.setHeadPic(event.getPhotoUrl());
        UserInfo userInfo = AppContext.me().getUserInfo();
        userInfo.setPhoto(event.getPhotoUrl());
        AppContext.me().setUser(userInfo);
        binding.setUser(user);
    }

    /**
     * 编辑性别
     *
     * @param event
     */
    @Subscribe
    public void onSetUserSexEvent(setUserSexEvent event) {
        // Only the sex icon changes; the stored user info is not touched here.
        setSex(event.getSex());
    }

    /**
     * 订单进行中
     *
     * @param event
     */
    @Subscribe
    public void onGetLuggageEvent(GetLuggageEvent event) {
        // This handler only turns the marker on. It is turned off when the pickup tile is tapped.
        if (event.isNeWLuggage()) {
            binding.ivRpoint.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化popupWindow
     */
    private void initPopupWindow() {
        PopCityBinding popCityBinding = PopCityBinding.inflate(getLayoutInflater(), null, false);
        // Sized to its content and created focusable, so it takes input while shown.
        popupWindow = new PopupWindow(popCityBinding.getRoot(), WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        cityAdapter = new CityAdapter(this);
        popCityBinding.rvCity.setAdapter(cityAdapter);
        popCityBinding.rvCity.setLayoutManager(new LinearLayoutManager(this));
        // Requested now; the adapter is filled when the response arrives.
        getCityList();
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // A background is set together with outside-touchable so that a touch outside the popup
        // dismisses it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
    }

    /**
     * 获取城市集合
     */
    private void getCityList() {
        LoginService service = API.of(LoginService.class);
        Call<ResponseDTO<List<CityRes>>> call = service.getCityList();
        call.enqueue(new HttpCallback<ResponseDTO<List<CityRes>>>() {
            @Override
            public void onSuccess(ResponseDTO<List<CityRes>> data) {
                // The first city in the response replaces the stored city and the header title. It
                // overrides the default or stored city that beforeInitView set. Cities are
                // appended, so cityResList grows with each response. An answer without data
                // changes nothing.
                if (data.getData() == null)
                    return;
                cityResList.addAll(data.getData());
                if (data.getData() != null && !data.getData().isEmpty()) {
                    AppContext.me().setCityInfo(cityResList.get(0));
                    headerModel.setRightTitle(cityResList.get(0).getCityName());
                    binding.setHeader(headerModel);
                }
                // Adds each city from this response to the adapter, then refreshes the list once.
                for (CityRes cityRes : data.getData()) {
                    cityAdapter.add(cityRes);
                }
                cityAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(String message) {
                ToastHelper.showMessage(MainActivity.this, message);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 隐藏PopupWindow
     */
    public void dismissPopwin(String cityName) {
        // Updates only the header title and closes the popup; it does not change the city stored
        // in AppContext.
        headerModel.setRightTitle(cityName);
        binding.setHeader(headerModel);
        popupWindow.dismiss();
    }

    /**
     * 检查更新
     */
    public void checkUpdate() {
        apiBody.clear();
        // Sends the installed version code with the channel "default"; the map is signed by
        // HttpMd5Encrypt.encryptyMap before the call.
        apiBody.put("versionCode", "" + Systems.getVersionCode(this));
        apiBody.put("channel", "default");
        LoginService loginService = API.of(LoginService.class);
        Call<ResponseDTO<UpdateRes>> call = loginService.checkUpdate(HttpMd5Encrypt.encryptyMap(apiBody));
        call.enqueue(new HttpCallback<ResponseDTO<UpdateRes>>() {
            @Override
            public void onSuccess(final ResponseDTO<UpdateRes> response) {
                // A forced update offers a dialog whose confirm shows a loading indicator and
                // starts doUpdate. Otherwise an ordinary UpdateDialog gets the response data.
                // Failures are ignored silently.
                if (response.getData().isForce()) {
                    FocusUpdateDialog focusUpdateDialog = new FocusUpdateDialog(MainActivity.this, LanleRiaUtil.getPath(), new FocusUpdateDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            LoadingHelper.showMaterLoading(MainActivity.this, "下载中");
                            doUpdate(response.getData());
                        }
                    });
                    focusUpdateDialog.show();
                } else {
                    UpdateDialog updateDialog = new UpdateDialog(MainActivity.this, response.getData());
                    updateDialog.show();
                }
            }

            @Override
            public void onFailed(String message) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 更新
     *
     * @param updateRes
     */
    private void doUpdate(UpdateRes updateRes) {
        // Deletes any earlier file at the download path first. The completion receiver is then
        // registered before the download starts, so the finished-download broadcast cannot arrive
        // before anyone listens.
        LanleRiaUtil.deleteFileIfExists(LanleRiaUtil.getPath());
        registerReceiver(focusUpdateReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        // Tells onDestroy that the receiver is registered and must be unregistered.
        isUpdating = true;
        LanleRiaUtil.invokeDownloadManager(this, updateRes);
    }

    /**
     * 初始化定位
     */
    private void initLocation() {
        mlocationClient = new AMapLocationClient(getApplicationContext());
        mLocationOption = new AMapLocationClientOption();
        // Requests a single high-accuracy fix, so onLocationChanged is expected once rather than
        // continuously.
        mLocationOption.setOnceLocation(true);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mlocationClient.setLocationListener(this);
        mlocationClient.setLocationOption(mLocationOption);
        mlocationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            // Error code 0 means a valid fix. The stored value is "longitude,latitude", e.g.
            // longitude 12.5 and latitude 34.1 give "12.5,34.1"; on failure only a log line is
            // written and nothing is stored.
            if (amapLocation.getErrorCode() == 0) {
                latitude = "" + amapLocation.getLatitude();
                longitude = "" + amapLocation.getLongitude();
                AppContext.me().setLocationInfo(longitude + "," + latitude);
            } else {
                Log.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }
        }
    }

    /**
     * Builds a JSON string with the Wi-Fi MAC address and a device id. Any exception along the way
     * is printed and the method returns null.
     */
    public static String getDeviceInfo(Context context) {
        try {
            org.json.JSONObject json = new org.json.JSONObject();
            android.telephony.TelephonyManager tm = (android.telephony.TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            String device_id = tm.getDeviceId();
            android.net.wifi.WifiManager wifi = (android.net.wifi.WifiManager) context
                    .getSystemService(Context.WIFI_SERVICE);
            String mac = wifi.getConnectionInfo().getMacAddress();
            json.put("mac", mac);
            // The device id falls back to the MAC when the telephony id is empty, and to
            // ANDROID_ID when both are empty.
            if( TextUtils.isEmpty(device_id) ){
                device_id = mac;
            }
            if( TextUtils.isEmpty(device_id) ){
                device_id = android.provider.Settings.Secure.getString(context.getContentResolver(),android.provider.Settings.Secure.ANDROID_ID);
            }
            json.put("device_id", device_id);
            return json.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
