/*
 * Read-only holder for one notice: title, content, an optional link and the creation time, all as
 * strings; url must be checked for null or empty before use.
 */
package com.lanleria.android.entity;

/**
 * 公告/通知
 *      title       String  标题
 *      content     String  内容
 *      url         String  链接，可为空
 *      createTime  String  时间
 */
public class Message {
    private String title;
    private String content;
    private String url;
    private String createTime;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public String getCreateTime() {
        return createTime;
    }
}
