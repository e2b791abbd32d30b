/*
 * Read-only holder for one home-page advert: its id, an image path and the page to open when the
 * advert is tapped.
 */
package com.lanleria.android.entity;

/**
 * 首页广告
 *      id      int     广告Id
 *      picURL  String  图片路径（相对 QINIU_BASE_URL）
 *      url     String  点击后打开的网页
 */
public class IndexPic {
    private int id;
    private String picURL;
    private String url;

    public int getId() {
        return id;
    }

    public String getPicURL() {
        return picURL;
    }

    public String getUrl() {
        return url;
    }
}
