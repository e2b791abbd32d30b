/*
 * Shows an invoice menu screen with three rows that open other screens: a web page with
 * instructions, the apply-invoice form, or the invoice history list. beforeInitView inflates the
 * layout and fills the header model. initListener sends all three row clicks to this activity's
 * onClick, which picks the destination by the clicked view's id. The header's back action closes
 * the screen.
 */
package com.lanleria.android.ui.activity.MyWallet;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.lanleria.android.R;
import com.lanleria.android.databinding.ActivityInvoiceBinding;
import com.lanleria.android.ui.activity.WebViewActivity;
import com.lanleria.android.ui.base.BaseActivityBinding;
import com.lanleria.android.ui.model.HeaderModel;

import io.ganguo.library.util.log.Logger;
import io.ganguo.library.util.log.LoggerFactory;

public class InvoiceActivity extends BaseActivityBinding implements View.OnClickListener{
    private ActivityInvoiceBinding binding;
    private HeaderModel header;
    private Logger logger = LoggerFactory.getLogger(InvoiceActivity.class);
    /**
     * Passed to WebViewActivity under the webview_url extra, kept percent-encoded exactly as
     * written.
     */
    private String  EXPLAINURL="http://static.example/webapp/%E6%94%AF%E4%BB%98%E4%B8%8E%E5%8F%91%E7%A5%A81.html";

    @Override
    public void beforeInitView() {
        // setHeader and initListener both read binding, so it must be assigned before either of
        // them runs.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_invoice);
        setHeader();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        binding.rlInvoiceInstructions.setOnClickListener(this);
        binding.rlApplyInvoice.setOnClickListener(this);
        binding.rlInvoiceHistory.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }


    private void setHeader() {
        header = new HeaderModel(this);
        header.setMidTitle("发票");
        header.setRightTitle("");
        header.setMidIcon(0);
        header.setRightBackground(0);
        header.setLeftIcon(R.drawable.ic_back);
        binding.setHeader(header);
    }

    @Override
    public void onClick(View v) {
        // Clicks from views other than the three registered rows match no case and do nothing.
        switch (v.getId()){
            case R.id.rl_invoice_instructions:
                startActivity(new Intent(this, WebViewActivity.class).putExtra("webview_url", EXPLAINURL));
                break;
            case R.id.rl_apply_invoice:
                startActivity(new Intent(this,ApplyInvoiceActivity.class));
                break;
            case R.id.rl_invoice_history:
                startActivity(new Intent(this,InvoiceHistoryActivity.class));
                break;
        }
    }
    @Override
    public void onBackClicked() {
        this.finish();
    }
}
