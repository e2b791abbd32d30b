/*
 * Shows the current user's invite details and lets them share those details. On load, the user id
 * is passed through HttpMd5Encrypt.encryptyMap to LoginService.getInviteCode, and the returned
 * Recommend is bound to the layout. Tapping the submit button then opens a ShareDialog. Its
 * callbacks build a WeChat, Moments, Weibo or SMS share from that same Recommend. The recommend
 * field is the shared state that links the load to every share. Share outcomes reported by the SDK
 * are only written to the log.
 */
package com.lanleria.android.ui.activity.UserInfo;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.lanleria.android.AppContext;
import com.lanleria.android.R;
import com.lanleria.android.databinding.ActivityRecommenedPrizeBinding;
import com.lanleria.android.dto.ResponseDTO;
import com.lanleria.android.entity.Recommend;
import com.lanleria.android.http.API;
import com.lanleria.android.http.HttpCallback;
import com.lanleria.android.http.HttpMd5Encrypt;
import com.lanleria.android.service.LoginService;
import com.lanleria.android.ui.base.BaseActivityBinding;
import com.lanleria.android.ui.dialog.ShareDialog;
import com.lanleria.android.ui.listener.OnShareListener;
import com.lanleria.android.ui.model.HeaderModel;

import io.ganguo.library.common.LoadingHelper;
import io.ganguo.library.common.ToastHelper;
import io.ganguo.library.util.log.Logger;
import io.ganguo.library.util.log.LoggerFactory;
import io.ganguo.opensdk.bean.SinaWeiboShare;
import io.ganguo.opensdk.bean.WechatShare;
import io.ganguo.opensdk.share.ShareHelper;

import java.util.HashMap;

import retrofit.Call;

public class RecommendedPrizeActivity extends BaseActivityBinding implements View.OnClickListener {

    /**
     * Created in beforeInitView. setHeader and initListener both use it, so it must exist before
     * either of them runs.
     */
    private ActivityRecommenedPrizeBinding binding;
    private Logger logger = LoggerFactory.getLogger(RecommendedPrizeActivity.class);
    private HeaderModel header;
    private ShareDialog shareDialog;
    private Recommend recommend;
    /**
     * A single request map that is reused for each call. It is cleared before it is filled, so no
     * key from an earlier request is carried into the next one.
     */
    private HashMap<String, String> apiBody = new HashMap<>();
    
    @Override
    public void beforeInitView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_recommened_prize);
        setHeader();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        binding.btnSubmit.setOnClickListener(this);
    }

    @Override
    public void initData() {
        getRecommend();
    }

    /**
     * The loading indicator is shown before the request is queued and is hidden only in onFinish,
     * so it stays up until the callback reaches that point.
     */
    private void getRecommend() {
        LoadingHelper.showMaterLoading(this, "加载中");
        apiBody.clear();
        apiBody.put("userId", String.valueOf(AppContext.me().getUserInfo().getId()));
        LoginService loginService = API.of(LoginService.class);
        Call<ResponseDTO<Recommend>> call = loginService.getInviteCode(HttpMd5Encrypt.encryptyMap(apiBody));
        call.enqueue(new HttpCallback<ResponseDTO<Recommend>>() {
            @Override
            public void onSuccess(ResponseDTO<Recommend> data) {
                recommend = data.getData();
                // The image URL from the server is replaced before binding, so the bound Recommend
                // carries this fixed address whatever the server sent. The shares below read
                // getIcon, not this field.
                recommend.setImgUrl("http://static.app-assets.example/app/resource/share.jpg");
                binding.setData(recommend);
            }

            @Override
            public void onFailed(String message) {
                ToastHelper.showMessage(RecommendedPrizeActivity.this, message);
            }

            @Override
            public void onFinish() {
                LoadingHelper.hideMaterLoading();
            }
        });
    }

    private void setHeader() {
        header = new HeaderModel(this);
        header.setMidTitle("推荐有奖");
        header.setRightTitle("");
        header.setRightBackground(0);
        header.setMidIcon(0);
        header.setRightBackground(0);
        header.setLeftIcon(R.drawable.ic_back);
        binding.setHeader(header);
    }

    @Override
    public void onBackClicked() {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_submit:
                showRecommendDialog();
                break;
        }
    }

    private void showRecommendDialog(){
        // A new dialog is built on each tap. Sharing reads recommend, which is set only after
        // getRecommend succeeds, so there is nothing to share before that.
        if (recommend == null)
            return;
        shareDialog = new ShareDialog(this,shareListener);
        shareDialog.show();
    }

    /**
     * Every handler reads recommend without a check. showRecommendDialog returns early while it is
     * null, so the dialog that calls these handlers only appears once it is set.
     */
    private OnShareListener shareListener = new OnShareListener() {
        @Override
        public void shareWechat() {
            WechatShare wechatShare = new WechatShare();
            wechatShare.setContent(recommend.getContent());
            wechatShare.setImageUrl(recommend.getIcon());
            wechatShare.setTitle(recommend.getTitle());
            wechatShare.setTitleUrl(recommend.getUrl());
            ShareHelper.shareWechat(RecommendedPrizeActivity.this, wechatShare, mShareListener);
        }

        @Override
        public void shareMomemts() {
            // Fills the same fields as shareWechat. Only the target differs: the Moments timeline
            // instead of a chat.
            WechatShare wechatShare = new WechatShare();
            wechatShare.setContent(recommend.getContent());
            wechatShare.setImageUrl(recommend.getIcon());
            wechatShare.setTitle(recommend.getTitle());
            wechatShare.setTitleUrl(recommend.getUrl());
            ShareHelper.shareWechatMoments(RecommendedPrizeActivity.this, wechatShare, mShareListener);
        }

        @Override
        public void shareWeibo() {
            // No title or title URL is set for Weibo, so the link is appended to the text after
            // one space. For example, content "Join" and url "u" give "Join u".
            SinaWeiboShare sinaWeiboShare = new SinaWeiboShare();
            sinaWeiboShare.setContent(recommend.getContent() +" " +recommend.getUrl());
            sinaWeiboShare.setImageUrl(recommend.getIcon());
            ShareHelper.shareSinaWeibo(RecommendedPrizeActivity.this, sinaWeiboShare, mShareListener);
        }

        @Override
        public void shareMsg() {
            // The SMS body is joined the same way as the Weibo text: content, one space, then url.
            sendSms(recommend.getContent()
                    +" "
                    +recommend.getUrl());
        }
    };

    /**
     * An ACTION_VIEW intent on the bare smsto: scheme opens a messaging app with no recipient. The
     * text is prefilled through the sms_body extra.
     */
    private void sendSms(String share){
        Uri uri = Uri.parse("smsto:");
        Intent sendIntent = new Intent(Intent.ACTION_VIEW, uri);
        sendIntent.putExtra("sms_body", share);
        startActivity(sendIntent);
    }

    /**
     * Passed to each ShareHelper call. It only logs completion, error or cancel with the platform
     * name and shows nothing to the user.
     */
    private PlatformActionListener mShareListener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            logger.i("onComplete " + platform.getName());
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            logger.i("onError " + platform.getName() + ": " + throwable.toString());
        }

        @Override
        public void onCancel(Platform platform, int i) {
            logger.i("onCancel " + platform.getName());
        }
    };
}
