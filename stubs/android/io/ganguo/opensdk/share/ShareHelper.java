package io.ganguo.opensdk.share;

import android.app.Activity;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import io.ganguo.library.util.Strings;
import io.ganguo.opensdk.bean.SinaWeiboShare;
import io.ganguo.opensdk.bean.WechatShare;

import java.util.HashMap;

/**
 * Stand-in for the open SDK's share service (no WeChat or Weibo here): it keeps what was asked
 * (getLastPlatform, getLastShare) and reports onComplete, or onError when there is no text to share.
 */
public class ShareHelper {
    private static String lastPlatform;
    private static Object lastShare;

    public static void shareWechat(Activity activity, WechatShare share, PlatformActionListener listener) {
        share("Wechat", share, share.getContent(), listener);
    }

    public static void shareWechatMoments(Activity activity, WechatShare share, PlatformActionListener listener) {
        share("WechatMoments", share, share.getContent(), listener);
    }

    public static void shareSinaWeibo(Activity activity, SinaWeiboShare share, PlatformActionListener listener) {
        share("SinaWeibo", share, share.getContent(), listener);
    }

    private static void share(String name, Object share, String content, PlatformActionListener listener) {
        Platform platform = new Platform(name);
        if (Strings.isEmpty(content)) {
            listener.onError(platform, Platform.ACTION_SHARE, new IllegalArgumentException("nothing to share"));
            return;
        }
        lastPlatform = name;
        lastShare = share;
        listener.onComplete(platform, Platform.ACTION_SHARE, new HashMap<String, Object>());
    }

    /**
     * Name of the platform of the last share: "Wechat", "WechatMoments" or "SinaWeibo".
     */
    public static String getLastPlatform() {
        return lastPlatform;
    }

    /**
     * The WechatShare or SinaWeiboShare last shared.
     */
    public static Object getLastShare() {
        return lastShare;
    }
}
