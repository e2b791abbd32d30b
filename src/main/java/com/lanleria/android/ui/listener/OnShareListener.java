/*
 * Callback contract for four share targets, where an implementer supplies one no-argument action
 * per target and the caller picks which one to run.
 */
package com.lanleria.android.ui.listener;

public interface OnShareListener {
    /**
     * 分享到朋友圈
     */
    public  void shareMomemts();

    /**
     * 分享到微信
     */
    public void shareWechat();


    /**
     * 分享到微博
     */
    public void shareWeibo();

    /**
     * 分享短信
     */
    public void shareMsg();


}
