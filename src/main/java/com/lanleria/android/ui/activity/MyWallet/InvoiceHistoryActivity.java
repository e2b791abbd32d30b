/*
 * Loads the signed-in user's invoice history from the server and lists it, or shows an empty-state
 * panel when there is nothing to list. The layout and header are bound first, then initView
 * attaches the adapter and a vertical layout manager, and initData starts the request. The request
 * body is rebuilt in the shared apiBody map, signed through HttpMd5Encrypt and sent
 * asynchronously. On success the callback fills the adapter, on failure it shows the server
 * message, and onFinish hides the loading dialog.
 */
package com.lanleria.android.ui.activity.MyWallet;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.lanleria.android.AppContext;
import com.lanleria.android.R;
import com.lanleria.android.databinding.ActivityInvoiceHistoryBinding;
import com.lanleria.android.dto.ResponseDTO;
import com.lanleria.android.entity.InvoiceHistory;
import com.lanleria.android.http.API;
import com.lanleria.android.http.HttpCallback;
import com.lanleria.android.http.HttpMd5Encrypt;
import com.lanleria.android.service.InvoiceControllerService;
import com.lanleria.android.ui.adapter.InvoiceHistoryAdapter;
import com.lanleria.android.ui.base.BaseActivityBinding;
import com.lanleria.android.ui.model.HeaderModel;

import io.ganguo.library.common.LoadingHelper;
import io.ganguo.library.common.ToastHelper;
import io.ganguo.library.util.log.Logger;
import io.ganguo.library.util.log.LoggerFactory;

import java.util.HashMap;
import java.util.List;

import retrofit.Call;

public class InvoiceHistoryActivity extends BaseActivityBinding {
    private ActivityInvoiceHistoryBinding binding;
    private HeaderModel header;
    private Logger logger = LoggerFactory.getLogger(InvoiceHistoryActivity.class);
    /**
     * Reused for every request and cleared before each fill, so no key from an earlier call is
     * signed again.
     */
    private HashMap<String, String> apiBody = new HashMap<>();
    private InvoiceHistoryAdapter historyAdapter;

    @Override
    public void beforeInitView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_invoice_history);
        setHeader();
    }

    @Override
    public void initView() {
        // The adapter must exist before initData runs, because the success callback adds rows to
        // it.
        historyAdapter=new InvoiceHistoryAdapter(this);
        binding.lvListInvoiceHistory.setAdapter(historyAdapter);
        binding.lvListInvoiceHistory.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        setHistory();
    }

    private void setHistory() {
        // Shown before the call is queued and hidden only in the callback's onFinish.
        LoadingHelper.showMaterLoading(this, "获取开票历史中");
        apiBody.clear();
        // getUserInfo() must return a user here, since its id is read without a check.
        apiBody.put("userId",String.valueOf(AppContext.me().getUserInfo().getId()));
        InvoiceControllerService service = API.of(InvoiceControllerService.class);
        Call<ResponseDTO<List<InvoiceHistory>>> call = service.getInvoiceHistory(HttpMd5Encrypt.encryptyMap(apiBody));
        call.enqueue(new HttpCallback<ResponseDTO<List<InvoiceHistory>>>() {
            @Override
            public void onSuccess(ResponseDTO<List<InvoiceHistory>> data) {
                // Each returned record is appended one at a time to whatever the adapter already
                // holds.
                for (int i=0;i<data.getData().size();i++){
                    historyAdapter.add(data.getData().get(i));
                }
                //notifyDataSetChanged不会删除数据
                historyAdapter.notifyDataSetChanged();
                // The item count decides which of the two views is visible. For example, 3 records
                // show the list and hide the empty panel, while an empty first response gives 0
                // items and shows the panel instead. After a success exactly one of the two is
                // visible.
                if(historyAdapter.getItemCount()>0){
                    binding.llyEmptyHistory.setVisibility(View.GONE);
                    binding.lvListInvoiceHistory.setVisibility(View.VISIBLE);
                }else {
                    binding.llyEmptyHistory.setVisibility(View.VISIBLE);
                    binding.lvListInvoiceHistory.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailed(String message) {
                ToastHelper.showMessage(InvoiceHistoryActivity.this, message);
            }

            @Override
            public void onFinish() {
                LoadingHelper.hideMaterLoading();
            }
        });
    }
    private void setHeader() {
        header = new HeaderModel(this);
        header.setMidTitle("开票历史");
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
