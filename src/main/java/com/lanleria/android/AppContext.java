/*
 * Application subclass that holds the signed-in user, the chosen city and a location string. Each
 * is cached in a field and mirrored in Config: the user and city as Gson JSON, the location as a
 * raw string. The getters lazy-load from Config, and the setters write or clear the field and the
 * stored key together. onCreate starts the app-wide SDKs and sets the push alias to the stored
 * user's id, or to "" when no user is stored. An Otto exit event closes the shared database
 * helper, and isGuideMode compares the running version code with a stored one.
 */
package com.lanleria.android;

import android.app.Activity;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.lanleria.android.bean.Constants;
import com.lanleria.android.entity.CityRes;
import com.lanleria.android.entity.UserInfo;
import com.lanleria.android.util.DataBaseHelper;
import com.squareup.otto.Subscribe;
import com.umeng.analytics.MobclickAgent;

import io.ganguo.library.BaseApp;
import io.ganguo.library.Config;
import io.ganguo.library.core.event.OnExitEvent;
import io.ganguo.library.util.Strings;
import io.ganguo.library.util.Systems;
import io.ganguo.library.util.gson.GsonUtils;
import io.ganguo.opensdk.OpenSDK;

import java.util.Set;

/**
 * Application context scope.
 */
public class AppContext extends BaseApp {

    public static final String LAST_APP_VERSION_CODE = "last_app_version_code";

    /**
     * Null means either not yet loaded or nothing stored, so getUserInfo keeps reading Config on
     * every call until a user turns up.
     */
    private UserInfo mUser;
    private CityRes cityRes;
    private String location;
    /**
     * This stays "" when no user is stored, so the alias below is then set to the empty string.
     */
    private String userId= "";

    @Override
    public void onCreate() {
        super.onCreate();
        AppEnv.init(this);
        OpenSDK.initProduct(this);
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        // isLogined goes through getUserInfo, so this also loads mUser from Config at startup; a
        // stored user with id 42 gives the alias "42".
        if(isLogined()){
            userId = "" + getUserInfo().getId();
        }
        // The callback only logs the result code and the alias; a failed alias call changes
        // nothing else.
        JPushInterface.setAlias(this, userId, new TagAliasCallback() {
            @Override
            public void gotResult(int i, String s, Set<String> set) {
                Log.e("rowan alias:", "i: " + i + " s:" + s);
            }
        });
        MobclickAgent.setDebugMode(true);
    }

    /**
     * Otto calls this for each posted OnExitEvent once this object is registered on the bus; with
     * no open database the handler does nothing.
     */
    @Subscribe
    public void onExitEvent(OnExitEvent event){
        if(DataBaseHelper.isOpen()){
            DataBaseHelper.getInstance(getApplicationContext()).close();
        }
    }

    /**
     * The cast holds only while the running application object is an AppContext; otherwise it
     * throws ClassCastException.
     */
    public static AppContext me() {
        return (AppContext) BaseApp.me();
    }

    /**
     * Blank or missing stored text leaves mUser null without caching that miss, so a later setUser
     * or stored value is still picked up.
     */
    public UserInfo getUserInfo() {
        if (mUser == null) {
            String userStr = Config.getString(Constants.USER_INFO);
            if (Strings.isNotEmpty(userStr)) {
                mUser = GsonUtils.fromJson(userStr, UserInfo.class);
            }
        }
        return mUser;
    }

    /**
     * Keeps the cache and Config in step; passing null removes the key, which makes isLogined
     * return false from then on.
     */
    public void setUser(UserInfo user) {
        this.mUser = user;
        if (user != null) {
            Config.putString(Constants.USER_INFO, GsonUtils.toJson(user));
        } else {
            Config.remove(Constants.USER_INFO);
        }
    }

    public boolean isLogined() {
        return getUserInfo() == null ? false : true;
    }


    /**
     * Same lazy load as getUserInfo, from CITY_INFO.
     */
    public CityRes getCity() {
        if (cityRes == null) {
            String cityStr = Config.getString(Constants.CITY_INFO);
            if (Strings.isNotEmpty(cityStr)) {
                cityRes = GsonUtils.fromJson(cityStr, CityRes.class);
            }
        }
        return cityRes;
    }

    public void setCityInfo(CityRes cityInfo) {
        this.cityRes = cityInfo;
        if (cityInfo != null) {
            Config.putString(Constants.CITY_INFO, GsonUtils.toJson(cityInfo));
        } else {
            Config.remove(Constants.CITY_INFO);
        }
    }

    /**
     * With a current code of 5, a stored "4" or nothing stored gives true and a stored "5" gives
     * false. This only reads the key, and a stored value that is not an integer makes parseInt
     * throw NumberFormatException.
     */
    public static boolean isGuideMode(Activity activity) {
        int currentV = Systems.getVersionCode(activity);
        String lastV = Config.getString(LAST_APP_VERSION_CODE);
        if (Strings.isEmpty(lastV) || (currentV > Integer.parseInt(lastV))) {
            return true;
        } else {
            return false;
        }

    }


    public String getLocationInfo() {
        // Unlike the other getters, a cached empty string also triggers a re-read; if Config holds
        // nothing either, the old null or "" is returned.
        if (location == null || Strings.isEmpty(location)) {
            String locationInfo = Config.getString(Constants.LOCATION_INFO);
            if (Strings.isNotEmpty(locationInfo)) {
                location = locationInfo;
            }
        }
        return location;
    }

    public void setLocationInfo(String locationInfo) {
        this.location = locationInfo;
        // An empty string is stored as is, while only null removes the key.
        if (locationInfo != null) {
            Config.putString(Constants.LOCATION_INFO, locationInfo);
        } else {
            Config.remove(Constants.LOCATION_INFO);
        }
    }
}
