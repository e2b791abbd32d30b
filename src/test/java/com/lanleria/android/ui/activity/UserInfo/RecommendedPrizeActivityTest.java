/*
 * Tests the invite screen. It waits for the user's invite code to appear, then opens the share
 * dialog and checks what each of its four entries produces. WeChat, Moments and Weibo go through
 * ShareHelper, whose last share and platform are read back, and the activity logs each completion
 * under its class-name tag. The message entry starts an SMS intent instead. The second test shows
 * that the share button opens no dialog when the invite data never arrived.
 */
package com.lanleria.android.ui.activity.UserInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.lanleria.android.AppTestBase;
import com.lanleria.android.R;

import io.ganguo.opensdk.bean.SinaWeiboShare;
import io.ganguo.opensdk.bean.WechatShare;
import io.ganguo.opensdk.share.ShareHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.concurrent.Callable;

/**
 * Recommend for a prize: the invite data and the four ways of ShareDialog.
 */
public class RecommendedPrizeActivityTest extends AppTestBase {

    /**
     * Scans the log items for the RecommendedPrizeActivity tag for an exact message, and returns
     * false when none matches.
     */
    private static boolean logged(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("RecommendedPrizeActivity")) {
            if (item.msg.equals(text)) return true;
        }
        return false;
    }

    @Test
    public void showsInviteDataAndSharesItEachWay() {
        logIn("13800000171");
        final String code = server.user("13800000171").get("inviteCode").getAsString();
        final RecommendedPrizeActivity a = Robolectric.buildActivity(RecommendedPrizeActivity.class).setup().get();
        waitFor("invite data", new Callable<Boolean>() {
            public Boolean call() {
                return texts(a.getWindow().getDecorView()).contains("|" + code + "|");
            }
        });
        // The expected share text, link and icon, built from the invite code and the server's base
        // URL.
        String content = "我在用行李代运，输入我的邀请码" + code + "领取10元优惠券";
        String link = server.url() + "pages/invite.html?code=" + code;
        String icon = server.url() + "share/icon.png";

        a.findViewById(R.id.btn_submit).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        share.findViewById(R.id.ll_share_wechat).performClick();
        WechatShare wechat = (WechatShare) ShareHelper.getLastShare();
        assertEquals("Wechat", ShareHelper.getLastPlatform());
        // Joining the four fields with pipes compares title, text, image and link in one
        // assertion.
        assertEquals("推荐有奖|" + content + "|" + icon + "|" + link,
                wechat.getTitle() + "|" + wechat.getContent() + "|" + wechat.getImageUrl() + "|" + wechat.getTitleUrl());
        assertTrue(logged("onComplete Wechat"));

        share.findViewById(R.id.ll_share_moments).performClick();
        assertEquals("WechatMoments", ShareHelper.getLastPlatform());
        assertEquals(link, ((WechatShare) ShareHelper.getLastShare()).getTitleUrl());
        assertTrue(logged("onComplete WechatMoments"));

        share.findViewById(R.id.ll_share_weibo).performClick();
        SinaWeiboShare weibo = (SinaWeiboShare) ShareHelper.getLastShare();
        // Weibo gets the text and the link together in one content string, separated by a space.
        assertEquals(content + " " + link + "|" + icon, weibo.getContent() + "|" + weibo.getImageUrl());
        assertTrue(logged("onComplete SinaWeibo"));

        share.findViewById(R.id.ll_share_msg).performClick();
        Intent sms = shadowOf(a).getNextStartedActivity();
        // The SMS intent is ACTION_VIEW on a bare "smsto:" URI with no number, and the body
        // travels in the sms_body extra.
        assertEquals(Intent.ACTION_VIEW + " smsto: " + content + " " + link,
                sms.getAction() + " " + sms.getDataString() + " " + sms.getStringExtra("sms_body"));
    }

    @Test
    public void withoutInviteDataThereIsNothingToShare() {
        logIn("13800000172");
        RecommendedPrizeActivity a = unreachable(new Callable<RecommendedPrizeActivity>() {
            public RecommendedPrizeActivity call() {
                return Robolectric.buildActivity(RecommendedPrizeActivity.class).setup().get();
            }
        });
        // Clears any dialog shown while the server was unreachable, so the null below means the
        // button opened none.
        ShadowDialog.reset();
        a.findViewById(R.id.btn_submit).performClick();
        assertNull(ShadowDialog.getLatestDialog());
    }
}
