/*
 * Fetches the FAQ list from the server and shows it in a vertical RecyclerView, with one extra
 * entry titled for feedback added at the end. initView sets the layout manager, and initData
 * creates and attaches the adapter and starts the request. The success callback passes the list to
 * handleData, which replaces the adapter contents. The request map is cleared and sent with no
 * keys of its own, then signed through HttpMd5Encrypt.
 */
package com.lanleria.android.ui.activity.UserInfo;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.lanleria.android.R;
import com.lanleria.android.databinding.ActivityHelpBinding;
import com.lanleria.android.dto.ResponseDTO;
import com.lanleria.android.entity.FeedbackRes;
import com.lanleria.android.http.API;
import com.lanleria.android.http.HttpCallback;
import com.lanleria.android.http.HttpMd5Encrypt;
import com.lanleria.android.service.FeedBackService;
import com.lanleria.android.ui.adapter.HelpListAdapter;
import com.lanleria.android.ui.base.BaseActivityBinding;
import com.lanleria.android.ui.model.HeaderModel;

import io.ganguo.library.common.LoadingHelper;
import io.ganguo.library.common.ToastHelper;
import io.ganguo.library.util.log.Logger;
import io.ganguo.library.util.log.LoggerFactory;

import java.util.HashMap;
import java.util.List;

import retrofit.Call;

public class HelpActivity extends BaseActivityBinding implements View.OnClickListener{

    private ActivityHelpBinding binding;
    private HeaderModel header;
    private Logger logger = LoggerFactory.getLogger(HelpActivity.class);
    private HelpListAdapter helpListAdapter;
    HashMap<String, String> apiBody = new HashMap<>();

    @Override
    public void beforeInitView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_help);
        setHeader();
    }

    @Override
    public void initView() {
        binding.rvHelp.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // Created here rather than in initView, but still before findFaqList runs, since
        // handleData needs it.
        helpListAdapter = new HelpListAdapter(this);
        binding.rvHelp.setAdapter(helpListAdapter);
        findFaqList();
    }

    @Override
    public void onClick(View v) {

    }

    private void findFaqList(){
        LoadingHelper.showMaterLoading(this, "加载中");
        // No parameters are added; clearing keeps the map empty for each call.
        apiBody.clear();
        FeedBackService service = API.of(FeedBackService.class);
        Call<ResponseDTO<List<FeedbackRes>>> call = service.findFaqList(HttpMd5Encrypt.encryptyMap(apiBody));
        call.enqueue(new HttpCallback<ResponseDTO<List<FeedbackRes>>>() {
            @Override
            public void onSuccess(ResponseDTO<List<FeedbackRes>> data) {
                handleData(data.getData());
            }

            @Override
            public void onFailed(String message) {
                ToastHelper.showMessage(HelpActivity.this, message);
            }

            @Override
            public void onFinish() {
                LoadingHelper.hideMaterLoading();
            }
        });
    }

    private void handleData(List<FeedbackRes> result) {
        // Clearing first makes each successful load replace the list instead of adding to it.
        helpListAdapter.clear();
        // This extra entry has only a title. It is appended to the server's list itself, so it
        // ends up after the FAQ items; for example, 4 FAQ items give 5 rows.
        FeedbackRes res=new FeedbackRes();
        res.setTitle("反馈建议");
        result.add(res);
        helpListAdapter.addAll(result);
        helpListAdapter.notifyDataSetChanged();
    }

    private void setHeader() {
        header = new HeaderModel(this);
        header.setMidTitle("帮助与反馈");
        header.setRightTitle("");
        header.setMidIcon(0);
        header.setRightBackground(0);
        header.setLeftIcon(R.drawable.ic_back);
        binding.setHeader(header);
    }

    @Override
    public void onBackClicked() {
        this.finish();
    }
}
