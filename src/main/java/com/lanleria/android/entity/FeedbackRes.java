/*
 * Holds one FAQ entry, a title and the address of its detail page; only the title has a setter.
 */
package com.lanleria.android.entity;

/**
 * FAQ 条目
 *      title   String  标题
 *      url     String  详情页地址
 */
public class FeedbackRes {
    private String title;
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }
}
