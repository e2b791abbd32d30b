/*
 * Loads one order's details, shows either a payment countdown or a late-fee total, and pays
 * through WeChat, Alipay or UnionPay, chosen by radio buttons. initData reads the order id and
 * fetches the details, and handleData stores orderDetailRes, which doPay needs before any payment
 * can start. WeChat first asks the server for signed parameters and passes them to PayManager,
 * while Alipay goes to PayManager directly. UnionPay fetches a tn that reaches handleMessage
 * through mHandler and then launches the plugin. Outcomes arrive as PaySuccessEvent or
 * PayFailureEvent subscriptions, or through onActivityResult for UnionPay.
 */
package com.lanleria.android.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.lanleria.android.AppContext;
import com.lanleria.android.R;
import com.lanleria.android.databinding.ActivityOrderPayBinding;
import com.lanleria.android.dto.ResponseDTO;
import com.lanleria.android.entity.OrderDetailRes;
import com.lanleria.android.entity.OrderLateFeeRes;
import com.lanleria.android.entity.WechatRes;
import com.lanleria.android.http.API;
import com.lanleria.android.http.HttpCallback;
import com.lanleria.android.http.HttpMd5Encrypt;
import com.lanleria.android.service.OrderService;
import com.lanleria.android.ui.adapter.OrderAdapter;
import com.lanleria.android.ui.base.BaseActivityBinding;
import com.lanleria.android.ui.event.PaidEvent;
import com.lanleria.android.ui.model.HeaderModel;
import com.lanleria.android.util.LanleRiaUtil;
import com.squareup.otto.Subscribe;
import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;

import io.ganguo.library.common.LoadingHelper;
import io.ganguo.library.common.ToastHelper;
import io.ganguo.library.core.event.EventHub;
import io.ganguo.paysdk.PayManager;
import io.ganguo.paysdk.event.PayFailureEvent;
import io.ganguo.paysdk.event.PaySuccessEvent;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;

import retrofit.Call;

public class OrderPayActivity extends BaseActivityBinding implements View.OnClickListener, Handler.Callback, Runnable{
    private ActivityOrderPayBinding binding;
    private Context mContext = null;
    public static final String LOG_TAG = "PayDemo";
    public static final int PLUGIN_NOT_INSTALLED = -1;
    public static final int PLUGIN_VALID = 0;
    public static final int PLUGIN_NEED_UPGRADE = 2;
    private HeaderModel headerModel;
    /**
     * Fixed endpoint that run() reads the tn body from.
     */
    private static final String TN_URL_01 = "http://pay-proxy.example/luggage-app/pay/upay.do";

    private int mGoodsIdx = 0;
    /**
     * Its callback is this activity, so every message sent to it lands in handleMessage(Message)
     * and is treated as a UnionPay tn. It is separate from the countdown handler below.
     */
    private Handler mHandler = null;
    /**
     * Created only on doPay's UnionPay branch. handleMessage and getTN's failure path dismiss it,
     * so both rely on doPay having set it first.
     */
    private ProgressDialog mLoadingDialog = null;
    /**
     * Passed unchanged as the mode argument of UPPayAssistEx.startPayByJAR.
     */
    private final String mMode = "00";
    private int orderId = 18;
    private OrderDetailRes orderDetailRes;
    private boolean comefrom;
    private String orderNum; //订单号
    private String payPrice; //支付金额
    /**
     * One map shared by every request here. Each request method clears it first so keys from an
     * earlier call don't end up in the next signed body.
     */
    private HashMap<String, String> apiBody = new HashMap<>();
    /**
     * Three counters, largest unit first, filled by LanleRiaUtil.calTime and counted down by the
     * handler below. It is set only when the status is not 13.
     */
    private int[] remainTime;
    @Override
    public void beforeInitView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_pay);
        headerModel = new HeaderModel(this);
        headerModel.setLeftIcon(R.drawable.ic_back);
        headerModel.setMidIcon(0);
        headerModel.setMidTitle("订单支付");
        headerModel.setRightTitle("");
        headerModel.setRightBackground(0);
        binding.setHeader(headerModel);
    }

    @Override
    public void initView() {
        mHandler = new Handler(this);
    }

    @Override
    public void initListener() {
        binding.tvCommitOrder.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Missing extras fall back to order id 0 and come_from true. The flag is only forwarded to
        // OrderDetailActivity after payment.
        orderId = getIntent().getIntExtra("order_id", 0);
        comefrom = getIntent().getBooleanExtra("come_from", true);
        detailOrder();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_commit_order://前往支付
                doPay();
                break;
        }
    }


    @Override
    public void onBackClicked() {
        finish();
    }

    private void detailOrder() {
        // Closed in onFinish, which runs after both success and failure.
        LoadingHelper.showMaterLoading(this, "加载数据中...");
        apiBody.clear();
        apiBody.put("orderId", orderId + "");
        OrderService service = API.of(OrderService.class);
        // The map goes through HttpMd5Encrypt.encryptyMap before it is handed to the service call.
        Call<ResponseDTO<OrderDetailRes>> call = service.detailOrder(HttpMd5Encrypt.encryptyMap(apiBody));
        call.enqueue(new HttpCallback<ResponseDTO<OrderDetailRes>>() {
            @Override
            public void onSuccess(ResponseDTO<OrderDetailRes> data) {
                handleData(data.getData());
            }

            @Override
            public void onFailed(String message) {
                ToastHelper.showMessage(OrderPayActivity.this, message);
            }

            @Override
            public void onFinish() {
                LoadingHelper.hideMaterLoading();
            }
        });
    }

    private void handleData(OrderDetailRes result) {
        binding.setOrder(result);
        orderDetailRes = result;
        // Status 13 takes the late-fee path: the countdown and details link are hidden and both
        // totals show getLateFee(). Any other status starts the countdown instead.
        if (orderDetailRes.getOrderStatus() == 13) {
            findViewById(R.id.icd_order_count_down).setVisibility(View.GONE);
            findViewById(R.id.tv_view_details).setVisibility(View.GONE);
            binding.vLinePay.setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv_pay_title)).setText("补费总额");
            ((TextView) findViewById(R.id.tv_latefee_total_price)).setText("￥" + orderDetailRes.getLateFee());
            binding.tvPayTotalPrice.setText("补费总额：￥" + orderDetailRes.getLateFee());
        } else {
            findViewById(R.id.icd_order_count_down).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_view_details).setVisibility(View.VISIBLE);
            binding.vLinePay.setVisibility(View.GONE);
            remainTime = LanleRiaUtil.calTime(result.getRemainTime());
            // Message 1 starts the countdown at once, and the countdown handler then reschedules
            // itself every second.
            Message message = handler.obtainMessage(1);
            handler.sendMessage(message);
        }
    }

    /**
     * Reads orderDetailRes, so the pay button does nothing until detailOrder has returned data.
     */
    private void doPay() {
        if (orderDetailRes == null)
            return;
        if (orderDetailRes.getOrderStatus() == 13) {
            //需要支付的补费
            for (OrderLateFeeRes orderLateFeeRes : orderDetailRes.getLateFees()) {
                // With several unpaid late fees the loop keeps the last one's number. With none
                // unpaid, orderNum keeps whatever it held before.
                if (orderLateFeeRes.isPayStatus() == false) {
                    orderNum = orderLateFeeRes.getLateOrderNum();
                }
            }
            // Only the Alipay branch uses payPrice; the WeChat and UnionPay requests send just
            // orderNum and the user id.
            payPrice = orderDetailRes.getLateFee() + "";
        } else {
            //需要支付的订单
            orderNum = orderDetailRes.getOrderNum();
            payPrice = orderDetailRes.getActualPay() + "";
        }

        logger.e("pay number: " + orderNum);
        if(binding.rbWechatpay.isChecked()){
            //微信支付
            getWechatParameter();
        }else if(binding.rbAlipay.isChecked()){
            //支付宝支付
            PayManager.alipay(OrderPayActivity.this, orderNum, payPrice + "", "E6行李帮支付", "你去看世界,行李我来帮");
        }else {
            //银联支付
            mLoadingDialog = ProgressDialog.show(OrderPayActivity.this, "", "正在努力的获取tn中,请稍候...", true);
            getTN();
        }
    }

    private void getWechatParameter() {
        LoadingHelper.showMaterLoading(OrderPayActivity.this, "跳转微信中");
        apiBody.clear();
        apiBody.put("orderNum", orderNum);
        // Requires a logged-in user, since the id is read from AppContext's user info.
        apiBody.put("userId", AppContext.me().getUserInfo().getId() + "");
        OrderService service = API.of(OrderService.class);
        Call<ResponseDTO<WechatRes>> call = service.getWechatPay(HttpMd5Encrypt.encryptyMap(apiBody));
        call.enqueue(new HttpCallback<ResponseDTO<WechatRes>>() {
            @Override
            public void onSuccess(ResponseDTO<WechatRes> data) {
                WechatRes wechatRes = data.getData();
                // A successful response without data is treated as a busy server, and no payment
                // is started.
                if (wechatRes == null) {
                    ToastHelper.showMessage(OrderPayActivity.this, "系统繁忙！请稍候重试");
                } else {
                    PayManager.wxpay(OrderPayActivity.this, wechatRes.getAppId(), wechatRes.getPartnerId(), wechatRes.getPrepayId(), wechatRes.getSign(), wechatRes.getNoncestr(), wechatRes.getTimestamp(), wechatRes.getPackageValue());
                }
            }

            @Override
            public void onFailed(String message) {
                ToastHelper.showMessage(OrderPayActivity.this, message);
            }

            @Override
            public void onFinish() {
                LoadingHelper.hideMaterLoading();
            }
        });
    }

    @Subscribe
    public void onPaySuccess(PaySuccessEvent paySuccessEvent) {
        //通知前一个界面更换列表item
        EventHub.post(new PaidEvent(getIntent().getIntExtra(OrderAdapter.ORDERPOSITION, 0)));
        // Opens OrderDetailActivity with the same order id and come_from flag, then closes this
        // screen so back navigation skips the paid order.
        Intent intent = new Intent(this, OrderDetailActivity.class);
        intent.putExtra("order_id", orderDetailRes.getOrderId());
        intent.putExtra("come_from", comefrom);
        startActivity(intent);
        finish();
    }

    @Subscribe
    public void onPayFail(PayFailureEvent payFailureEvent) {
        ToastHelper.showMessage(this, "支付失败");
    }

    /**
     * A null or empty obj shows a network-error dialog; otherwise the string is the tn that starts
     * the UnionPay plugin. Returning false lets the Handler run its own handleMessage as well,
     * which does nothing for a plain Handler.
     */
    @Override
    public boolean handleMessage(Message msg) {
        Log.e(LOG_TAG, " " + msg.obj);
        String tn = "";
        // Requires mLoadingDialog, which doPay creates before calling getTN.
        if (mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }

        if (msg.obj == null || ((String) msg.obj).length() == 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("错误提示");
            builder.setMessage("网络连接失败,请重试!");
            builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        } else {
            tn = (String) msg.obj;
            doStartUnionPayPlugin(this, tn, mMode);
        }
        return false;
    }

    private void getTN() {
        apiBody.clear();
        apiBody.put("orderNum", orderNum);
        apiBody.put("userId", AppContext.me().getUserInfo().getId() + "");
        OrderService service = API.of(OrderService.class);
        Call<ResponseDTO<String>> call = service.getUPay(HttpMd5Encrypt.encryptyMap(apiBody));
        call.enqueue(new HttpCallback<ResponseDTO<String>>() {
            @Override
            public void onSuccess(ResponseDTO<String> data) {
                // The value is posted even when null or empty, so handleMessage decides between
                // the plugin and the error dialog.
                String tn = data.getData();
                Message msg = mHandler.obtainMessage();
                msg.obj = tn;
                mHandler.sendMessage(msg);
            }

            @Override
            public void onFailed(String message) {
                ToastHelper.showMessage(OrderPayActivity.this, message);
                // No tn message comes to close the dialog that doPay opened.
                mLoadingDialog.dismiss();
            }

            @Override
            public void onFinish() {
                LoadingHelper.hideMaterLoading();
            }
        });
    }

    /**
     * Blocking network read of the body from TN_URL_01, one byte at a time. On Android it cannot
     * run on the main thread. Any exception leaves tn null, which handleMessage reports as a
     * network failure.
     */
    @Override
    public void run() {
        String tn = null;
        InputStream is;
        try {
            apiBody.clear();
            apiBody.put("orderNum", orderNum);
            String url = TN_URL_01;
            URL myURL = new URL(url);
            URLConnection ucon = myURL.openConnection();
            ucon.setDoOutput(true);
            ucon.setDoInput(true);
            ucon.setRequestProperty("Accept-Charset", "utf-8");
            ucon.setRequestProperty("Content-Type", "application/json");
            // Two-minute connect timeout; the read itself has no limit set here.
            ucon.setConnectTimeout(120000);
            is = ucon.getInputStream();
            int i = -1;
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            while ((i = is.read()) != -1) {
                baos.write(i);
            }

            tn = baos.toString();
            is.close();
            baos.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        Message msg = mHandler.obtainMessage();
        msg.obj = tn;
        mHandler.sendMessage(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        // Without an intent there is no pay_result to read, so nothing is shown.
        if (data == null) {
            return;
        }
        String msg = "";
        /*
        * 支付控件返回字符串:success、fail、cancel 分别代表支付成功，支付失败，支付取消
        */
        String str = data.getExtras().getString("pay_result");
        // A value other than the three listed leaves msg empty, so the dialog shows no text.
        if (str.equalsIgnoreCase("success")) {
            binding.tvPayTotalPrice.setClickable(false);
            msg = "支付成功！";
        } else if (str.equalsIgnoreCase("fail")) {
            msg = "支付失败！";
        } else if (str.equalsIgnoreCase("cancel")) {
            msg = "用户取消了支付";
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("支付结果通知");
        builder.setMessage(msg);
        builder.setInverseBackgroundForced(true);
        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
        // On success the screen finishes right after showing the result dialog.
        if (str.equalsIgnoreCase("success")) {
            finish();
        }
    }

    public void doStartUnionPayPlugin(Activity activity, String tn, String mode) {
        // The plugin's outcome comes back through onActivityResult.
        UPPayAssistEx.startPayByJAR(activity, PayActivity.class, null, null, tn, mode);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown ends with the screen.
        handler.removeCallbacksAndMessages(null);
    }

    // 倒计时：1 每秒刷新剩余时间，2 倒计时结束后关闭界面
    Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1:
                    ((TextView) findViewById(R.id.tv_count_down_time)).setText(remainTime[0] + ":" + remainTime[1] + ":" + remainTime[2]);
                    // Each tick shows the counters and schedules the next one. At 0 seconds a
                    // minute is borrowed by setting seconds to 60. For example, {0,1,0} shows
                    // 0:1:0 and becomes {0,0,59}, so the next tick shows 0:0:59. At {0,0,0},
                    // message 2 closes the screen a second later.
                    if (remainTime[2] > 0) {
                        Message message = handler.obtainMessage(1);
                        handler.sendMessageDelayed(message, 1000);
                    } else {
                        if (remainTime[1] > 0) {
                            remainTime[2] = 60;
                            remainTime[1] = remainTime[1] - 1;
                            Message message = handler.obtainMessage(1);
                            handler.sendMessageDelayed(message, 1000);
                        } else if (remainTime[0] > 0) {
                            remainTime[2] = 60;
                            remainTime[1] = 59;
                            remainTime[0] = remainTime[0] - 1;
                            Message message = handler.obtainMessage(1);
                            handler.sendMessageDelayed(message, 1000);
                        } else {
                            Message message = handler.obtainMessage(2);
                            handler.sendMessageDelayed(message, 1000);
                        }
                    }
                    // Runs on every tick, including after a borrow, so a reset to 60 shows as 59
                    // next time.
                    remainTime[2] = remainTime[2] - 1;
                    break;
                case 2:
                    finish();
                    break;
            }
            super.handleMessage(msg);
        }
    };
}
