/*
 * Read-only result of the version check: whether the update is forced, and where to download the
 * package.
 */
package com.lanleria.android.entity;

/**
 * 版本更新
 *      force   boolean 是否强制更新
 *      url     String  安装包下载地址
 */
public class UpdateRes {
    private boolean force;
    private String url;

    public boolean isForce() {
        return force;
    }

    public String getUrl() {
        return url;
    }
}
