/*
 * Shared string keys, request codes, page addresses and display labels. USER_INFO, CITY_INFO and
 * LOCATION_INFO are the Config keys under which AppContext stores the user JSON, the city JSON and
 * the raw location. The PARAM_ and PHOTO_ names are key strings for passing values.
 */
package com.lanleria.android.bean;

public class Constants {

    /**
     * 下载服务ID
     */
    public static final String DOWNLOAD_ID = "download_id";

    //==============================================================================================
    // Tag
    //==============================================================================================
    public static final String TAG_GG_API = "TAG_GG_API";


    public static final String LAW_URL = "http://static.bagserve.example/webapp/%E6%B3%95%E5%BE%8B%E6%9D%A1%E6%AC%BE1.html";
    public static final String ABOUT_US_URL = "http://www.bagserve.example/info/about.html";

    //==============================================================================================
    // Param
    //==============================================================================================
    public static final String PARAM_PLACE_ID = "place_id";
    public static final String PARAM_IS_LATEFEE = "param_is_latefee";
    public static final String PARAM_ORDER_ID = "order_id";
    public static final String PARAM_LONGITUDE = "param_longitude";
    public static final String PARAM_LATITUDE = "param_latitude";
    public static final String PARAM_WEBVIEW_URL = "webview_url";
    public static final String PARAM_PLACE_TYPE = "one_place_type";

    public static final String PARAM_COME_FROM = "come_from";

    public static final String PHOTO_LIST = "photo_list";
    public static final String PHOTO_LIST_POSITION = "photo_list_position";

    public static int MODE_SINGLE = 0;
    public static int MODE_MULTI = 1;


    /**
     * The camera and album codes are distinct, so a single result handler can tell which photo
     * source replied.
     */
    public static final int REQUEST_MODE_CAMERA = 1;  // 相机
    public static final int REQUEST_MODE_ALBUM = 2;  // 本地相册


    public static String USER_INFO = "user_info";
    public static String IS_NEW_USER = "is_new_user";



    public static final String LOCATION_INFO = "location_info";
    public static String CITY_INFO = "city_info";
    public static String QINIU_BASE_URL="http://static.bagserve.example/";
    /**
     * Holds fourteen order-status labels ordered by position, indices 0 to 13; any index used to
     * look up a label must stay within that range.
     */
    public static final String[] ORDERSTATUSTABLE={
            "待支付",
            "已支付",
            "已收件",
            "已存箱",
            "运送中",
            "已到达",
            "存箱待取",
            "已完成",
            "退款中",
            "已退款",
            "已取消",
            "系统取消",
            "需要补费",
            "审核中"
    };

    /**
     * A process-wide flag held only in memory; it is false again after every process start,
     * because nothing here persists it.
     */
    public static boolean IS_NEW_MESSAGE = false;

}
