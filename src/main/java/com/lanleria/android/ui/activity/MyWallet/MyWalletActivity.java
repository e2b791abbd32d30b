/*
 * Shows a wallet screen with the user's points and three rows that lead to coupons, points and
 * invoices. beforeInitView binds the layout and header, and initListener sends the row clicks to
 * onClick, which chooses the next activity by view id. initData builds a Wallet object that holds
 * only the current user's score and hands it to the layout binding for display.
 */
package com.lanleria.android.ui.activity.MyWallet;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.lanleria.android.AppContext;
import com.lanleria.android.R;
import com.lanleria.android.databinding.ActivityMyWalletBinding;
import com.lanleria.android.entity.Wallet;
import com.lanleria.android.ui.base.BaseActivityBinding;
import com.lanleria.android.ui.model.HeaderModel;

import io.ganguo.library.util.log.Logger;
import io.ganguo.library.util.log.LoggerFactory;

public class MyWalletActivity extends BaseActivityBinding implements View.OnClickListener{
    private ActivityMyWalletBinding binding;
    private HeaderModel header;
    private Logger logger = LoggerFactory.getLogger(MyWalletActivity.class);
    private Wallet wallet;
    @Override
    public void beforeInitView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_wallet);
        setHeader();
    }
    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        binding.rlCoupon.setOnClickListener(this);
        binding.rlIntegral.setOnClickListener(this);
        binding.rlInvoice.setOnClickListener(this);
    }

    @Override
    public void initData() {
        setWallet();
    }
    /**
     * The Wallet is built locally, not fetched, so its point value is whatever score the cached
     * user info holds when the screen opens. getUserInfo() must not return null here.
     */
    private void setWallet(){
        wallet=new Wallet();
        wallet.setPoint(AppContext.me().getUserInfo().getScore());
        binding.setWallet(wallet);
    }

    private void setHeader() {
        header = new HeaderModel(this);
        header.setMidTitle("我的钱包");
        header.setRightTitle("");
        header.setMidIcon(0);
        // Unlike the other screens' headers, this one also sets a title color, taken from the
        // over_font_color resource.
        header.setMidTitleColor(getResources().getColor(R.color.over_font_color));
        header.setRightBackground(0);
        header.setLeftIcon(R.drawable.ic_back);
        binding.setHeader(header);
    }

    @Override
    public void onBackClicked() {
        this.finish();
    }

    @Override
    public void onClick(View v) {
        // Clicks from views other than the three registered rows match no case and are ignored.
        switch (v.getId()){
            case R.id.rl_coupon:
                startActivity(new Intent(this,CouponActivity.class));
                break;
            case R.id.rl_integral:
                startActivity(new Intent(this,IntegralActivity.class));
                break;
            case R.id.rl_invoice:
                startActivity(new Intent(this,InvoiceActivity.class));
                break;
        }
    }
}
