/*
 * Loads the current user's notices from the server and lists them, first clearing the global
 * new-message flag. The layout and header are bound before initView creates the adapter and layout
 * manager. initData then resets the flag and queues a request signed from the userId map. A
 * non-empty successful response is added to the adapter, a failure shows the server's message as a
 * toast, and onFinish hides the loading dialog.
 */
package com.lanleria.android.ui.activity.UserInfo;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;

import com.lanleria.android.AppContext;
import com.lanleria.android.R;
import com.lanleria.android.bean.Constants;
import com.lanleria.android.databinding.ActivityMessagesCenterBinding;
import com.lanleria.android.dto.ResponseDTO;
import com.lanleria.android.entity.Message;
import com.lanleria.android.http.API;
import com.lanleria.android.http.HttpCallback;
import com.lanleria.android.http.HttpMd5Encrypt;
import com.lanleria.android.service.MessageService;
import com.lanleria.android.ui.adapter.MessageAdapter;
import com.lanleria.android.ui.base.BaseActivityBinding;
import com.lanleria.android.ui.model.HeaderModel;

import io.ganguo.library.common.LoadingHelper;
import io.ganguo.library.common.ToastHelper;
import io.ganguo.library.util.log.Logger;
import io.ganguo.library.util.log.LoggerFactory;

import java.util.HashMap;
import java.util.List;

import retrofit.Call;

public class MessageCenterActivity extends BaseActivityBinding{
    private ActivityMessagesCenterBinding binding;
    private HeaderModel header;
    private Logger logger = LoggerFactory.getLogger(MessageCenterActivity.class);
    private MessageAdapter adapter;
    /**
     * Shared across requests and cleared before each fill, so only userId is signed.
     */
    private HashMap<String, String> apiBody = new HashMap<>();

    @Override
    public void beforeInitView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_messages_center);
        setHeader();
    }

    @Override
    public void initView() {
        adapter=new MessageAdapter(this);
        binding.lvListMessages.setAdapter(adapter);
        binding.lvListMessages.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // The flag is reset as soon as data loading starts, before the request returns, so it
        // stays cleared even if the fetch fails.
        Constants.IS_NEW_MESSAGE = false;
        setMessages();
    }
    private void setMessages() {
        LoadingHelper.showMaterLoading(this, "加载中");
        apiBody.clear();
        // getUserInfo() must return a user here, since its id is read without a check.
        apiBody.put("userId", String.valueOf(AppContext.me().getUserInfo().getId()));
        MessageService service = API.of(MessageService.class);
        Call<ResponseDTO<List<Message>>> call = service.getNotice(HttpMd5Encrypt.encryptyMap(apiBody));
        call.enqueue(new HttpCallback<ResponseDTO<List<Message>>>() {
            @Override
            public void onSuccess(ResponseDTO<List<Message>> data) {
                // An empty list skips both the add and the refresh and leaves the adapter as it
                // was; a list of 2 notices is appended and redrawn.
                if(data.getData().size()!=0){
                    adapter.addAll(data.getData());
                    adapter.notifyDataSetChanged();

                }
            }

            @Override
            public void onFailed(String message) {
                ToastHelper.showMessage(MessageCenterActivity.this, message);
            }

            @Override
            public void onFinish() {
                LoadingHelper.hideMaterLoading();
            }
        });
    }
    private void setHeader() {
        header = new HeaderModel(this);
        header.setMidTitle("消息中心");
        header.setRightTitle("");
        header.setMidIcon(0);
        header.setRightBackground(0);
        header.setLeftIcon(R.drawable.ic_back);
        binding.setHeader(header);
    }

    @Override
    public void onBackClicked() {
        // The base class's handling runs first, then finish() closes this activity.
        super.onBackClicked();
        this.finish();
    }
}
