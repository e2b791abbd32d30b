/*
 * Shows one order fetched from the server by its id and rearranges the screen to suit the order's
 * numeric status. initData reads the id, and detailOrder sends a request. A successful reply goes
 * through handleData to showStatusStyle, which binds the order, shows the section for that status
 * and sets up the operation button. For status 1, showStatusStyle fills remainTime and starts a
 * Handler countdown. When the countdown reaches zero, the Handler fetches the order again and
 * posts a RefreshEvent. detailOrder and cancelOrder share apiBody, and each clears it before use.
 */
package com.lanleria.android.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanleria.android.R;
import com.lanleria.android.bean.Constants;
import com.lanleria.android.databinding.ActivityOrderDetailBinding;
import com.lanleria.android.databinding.ItemLatefeeBinding;
import com.lanleria.android.dto.ResponseDTO;
import com.lanleria.android.entity.OrderDetailRes;
import com.lanleria.android.entity.OrderLateFeeRes;
import com.lanleria.android.entity.StatusListEntity;
import com.lanleria.android.http.API;
import com.lanleria.android.http.HttpCallback;
import com.lanleria.android.http.HttpMd5Encrypt;
import com.lanleria.android.service.OrderService;
import com.lanleria.android.ui.activity.UserInfo.RecommendedPrizeActivity;
import com.lanleria.android.ui.activity.UserInfo.SuggestionActivity;
import com.lanleria.android.ui.adapter.LocationPicAdapter;
import com.lanleria.android.ui.adapter.OrderAdapter;
import com.lanleria.android.ui.base.BaseActivityBinding;
import com.lanleria.android.ui.dialog.CancelDialog;
import com.lanleria.android.ui.event.RefreshEvent;
import com.lanleria.android.ui.model.HeaderModel;
import com.lanleria.android.util.LanleRiaUtil;
import com.squareup.otto.Subscribe;

import io.ganguo.library.common.LoadingHelper;
import io.ganguo.library.common.ToastHelper;
import io.ganguo.library.core.event.EventHub;
import io.ganguo.library.core.image.GGlide;
import io.ganguo.library.util.Strings;
import io.ganguo.paysdk.event.PaySuccessEvent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit.Call;

public class OrderDetailActivity extends BaseActivityBinding {

    private HeaderModel headerModel;
    /**
     * Request parameters shared by detailOrder and cancelOrder; each clears it and puts only
     * "orderId" before sending.
     */
    private HashMap<String, String> apiBody = new HashMap<>();
    /**
     * Holds at most one URL, the receiver photo set for status 8; it is what the identity picture
     * click hands to PictureActivity.
     */
    private List<String> picList = new ArrayList<>();
    private ActivityOrderDetailBinding binding;
    private int orderStatus;
    /**
     * Read from the "come_from" extra with a default of true and only passed on to CancelDialog.
     */
    private boolean comeFrom;
    private int orderId;
    /**
     * Three counters read as largest unit to smallest; showStatusStyle fills them for status 1,
     * and the Handler lowers index 2 once per one-second tick, borrowing from indexes 1 and 0.
     */
    private int[] remainTime;

    @Override
    public void beforeInitView() {
        // Every other method reads this binding, so it is assigned first, together with the
        // content view.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_detail);
        headerModel = new HeaderModel(this);
        headerModel.setLeftIcon(R.drawable.ic_back);
        headerModel.setMidIcon(0);
        headerModel.setMidTitle("订单详情");
        headerModel.setRightTitle("查看位置");
        headerModel.setRightTitleColor(getResources().getColor(R.color.overall_theme_bg));
        binding.setHeader(headerModel);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        // Branches on the button's own label, which showStatusStyle sets: "取消" opens the cancel
        // dialog, and any other label ("支付" for status 1 or 13) opens the payment screen.
        binding.tvOrderOperation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Strings.isEquals(binding.tvOrderOperation.getText().toString(), "取消")) {
                    CancelDialog cancelDialog = new CancelDialog(OrderDetailActivity.this, orderId,comeFrom);
                    cancelDialog.show();
                } else {
                    Intent intent = new Intent(OrderDetailActivity.this, OrderPayActivity.class);
                    // Forwards the list position this screen received, or 0 when there was none,
                    // so the payment screen gets the same position.
                    intent.putExtra(OrderAdapter.ORDERPOSITION, getIntent().getIntExtra(OrderAdapter.ORDERPOSITION, 0));
                    intent.putExtra("order_id",orderId);
                    intent.putExtra("come_from",false);
                    startActivity(intent);
                }
            }
        });
        findViewById(R.id.tv_recommend_to_friend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(OrderDetailActivity.this, RecommendedPrizeActivity.class));
            }
        });
        findViewById(R.id.tv_feedback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(OrderDetailActivity.this,SuggestionActivity.class));
            }
        });
        findViewById(R.id.iv_identity_pic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent  = new Intent(OrderDetailActivity.this,PictureActivity.class);
                // ArrayList is Serializable, so the cast holds for the list created in the field
                // initializer.
                intent.putExtra("photo_list", (Serializable) picList);
                // The list never holds more than the one receiver photo, so the viewer starts at
                // index 0.
                intent.putExtra("photo_list_position",0);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        // A missing extra gives id 0, which is still sent to the server as "0".
        orderId  = getIntent().getIntExtra("order_id", 0);
        // cancelOrder relaunches this screen without this extra, so the default of true applies
        // there.
        comeFrom = getIntent().getBooleanExtra("come_from",true);
        detailOrder();
    }

    @Override
    public void onBackClicked() {
        finish();
    }

    @Override
    public void onMenuClicked() {
        // The order id this screen was opened with, so it works before detailOrder has returned.
        startActivity(new Intent(this, LookUpLocationActivity.class)
                .putExtra("one_place_type", "order_id")
                .putExtra("order_id", orderId)
        );
    }

    //显示订单状态
    private void showStatusStyle(OrderDetailRes orderDetail) {
        // The order is bound first so that layout expressions in the base section see it before
        // the status-specific views change.
        binding.setOrder(orderDetail);
        final int status = orderDetail.getOrderStatus();
        // Only the countdown block and the button are reset here; the cases below only make status
        // sections visible.
        binding.llyOrderBase.setVisibility(View.VISIBLE);
        findViewById(R.id.icd_order_count_down).setVisibility(View.GONE);
        binding.tvOrderOperation.setVisibility(View.GONE);

        // Statuses start at 1, so status 1 reads table index 0; a status of 0 or one past the
        // table's end would throw ArrayIndexOutOfBoundsException.
        binding.tvOrderStatus.setText(Html.fromHtml(getString(R.string.order_status, Constants.ORDERSTATUSTABLE[orderDetail.getOrderStatus() - 1])));
        switch (status) {
            case 1:
                findViewById(R.id.icd_order_count_down).setVisibility(View.VISIBLE);
                binding.tvOrderOperation.setVisibility(View.VISIBLE);
                binding.tvOrderOperation.setText("支付");
                remainTime = LanleRiaUtil.calTime(orderDetail.getRemainTime());
                logger.d(remainTime[0] + remainTime[1] + remainTime[2]);
                // Starts the tick chain only when some time is left; with all three counters at 0,
                // no message is sent and no refresh follows. For {0,1,0}, the first tick shows
                // 0:1:0, borrows a minute to get {0,0,60}, then decrements to 59.
                if (remainTime[2] > 0 || remainTime[1] > 0 || remainTime[0] > 0) {
                    Message message = handler.obtainMessage(1);
                    handler.sendMessage(message);
                }
                break;
            case 2:
                // Paid: shows the pickup section with the server's HTML remark and loads the QR
                // image from the base URL plus the pickPass path.
                View v_paied = findViewById(R.id.icd_order_detail_paied);
                v_paied.setVisibility(View.VISIBLE);
                binding.tvOrderOperation.setVisibility(View.VISIBLE);
                binding.tvOrderOperation.setText("取消");
                ((TextView)findViewById(R.id.tv_reminder)).setText(Html.fromHtml(orderDetail.getRemark()));

                GGlide.getGlide().with(this).load(Constants.QINIU_BASE_URL + orderDetail.getPickPass()).into(((ImageView) v_paied.findViewById(R.id.iv_qr_code)));
                break;
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 13:
                // All six statuses share the transporting section, its picture strip and its QR
                // code; the nested switch only chooses which progress points are selected.
                View v_shipping = findViewById(R.id.icd_order_detail_transporting);
                v_shipping.setVisibility(View.VISIBLE);
                setImageList(v_shipping, (RecyclerView) v_shipping.findViewById(R.id.rv_pic), orderDetail.getPics());
                // The cases deliberately have no breaks, so each status falls into the lower ones
                // and keeps their steps. Status 5 selects apply, approval and lines one and two,
                // then apply again in case 3; status 13 adds late fees and then everything that 6
                // and 7 select.
                switch (orderDetail.getOrderStatus()) {
                    case 13:
                        binding.tvOrderOperation.setVisibility(View.VISIBLE);
                        binding.tvOrderOperation.setText("支付");
                        //迟取费用
                        if (orderDetail.getLateFees() != null && orderDetail.getLateFees().size() >= 1) {
                            binding.llyLatefee.setVisibility(View.VISIBLE);
                            for (OrderLateFeeRes orderLateFeeRes : orderDetail.getLateFees()) {
                                // The row is inflated without attaching, then added by addView, so
                                // it is added exactly once.
                                ItemLatefeeBinding itemLatefeeBinding = ItemLatefeeBinding.inflate(getLayoutInflater(),binding.llyLatefee,false);
                                itemLatefeeBinding.setOrderlate(orderLateFeeRes);
                                binding.llyLatefee.addView(itemLatefeeBinding.getRoot());
                            }
                            v_shipping.findViewById(R.id.v_line_three).setSelected(true);
                            v_shipping.findViewById(R.id.v_line_four).setSelected(true);
                            v_shipping.findViewById(R.id.iv_point_refund_success).setSelected(true);

                        } else {
                            binding.llyLatefee.setVisibility(View.GONE);

                            v_shipping.findViewById(R.id.v_line_three).setSelected(true);
                            v_shipping.findViewById(R.id.v_line_four).setSelected(true);
                            v_shipping.findViewById(R.id.iv_point_refund_success).setSelected(true);
                        }
                    case 6:
                    case 7:
                        v_shipping.findViewById(R.id.v_line_three).setSelected(true);
                        v_shipping.findViewById(R.id.v_line_four).setSelected(true);
                        v_shipping.findViewById(R.id.iv_point_refund_success).setSelected(true);
                    case 5:
                        v_shipping.findViewById(R.id.iv_point_apply).setSelected(true);
                        v_shipping.findViewById(R.id.iv_point_approval).setSelected(true);
                        v_shipping.findViewById(R.id.v_line_one).setSelected(true);
                        v_shipping.findViewById(R.id.v_line_two).setSelected(true);
                    case 3:
                    case 4:
                        v_shipping.findViewById(R.id.iv_point_apply).setSelected(true);
                }

                // Runs for every transporting status, 3 to 7 and 13, after the progress points are
                // set.
                GGlide.getGlide().with(this).load(Constants.QINIU_BASE_URL + orderDetail.getPickPass()).into(((ImageView) v_shipping.findViewById(R.id.iv_qr_code)));
                break;
            // Completed: shows the remark, the pictures and, when a receiver photo path exists,
            // the identity block; that photo also becomes picList's single entry.
            case 8:
                View v_complete = findViewById(R.id.icd_order_detail_complete);
                v_complete.setVisibility(View.VISIBLE);
                ((TextView)findViewById(R.id.tv_order_receive)).setText(Html.fromHtml(orderDetail.getRemark()));
                if(Strings.isNotEmpty(orderDetail.getReceiver_pic())){
                    picList.clear();
                    picList.add(Constants.QINIU_BASE_URL + orderDetail.getReceiver_pic());
                    findViewById(R.id.lly_identity_info).setVisibility(View.VISIBLE);
                    GGlide.getGlide().with(this).load(Constants.QINIU_BASE_URL + orderDetail.getReceiver_pic())
                            .into(((ImageView) findViewById(R.id.iv_identity_pic)));
                }
                // Receive type 2 labels the photo as an ID card and 3 as a deposit voucher; any
                // other value keeps the layout's label.
                if(orderDetail.getReceiveType() ==2){
                    ((TextView)findViewById(R.id.tv_pic_hint)).setText("身份证照");

                } else if(orderDetail.getReceiveType() ==3){
                    ((TextView)findViewById(R.id.tv_pic_hint)).setText("代寄存凭证照");
                }

                setImageList(v_complete, (RecyclerView) v_complete.findViewById(R.id.rv_pic), orderDetail.getPics());
                break;
            case 9:
            case 10:
            case 14:
                View v_refund = findViewById(R.id.icd_order_detail_refund);
                v_refund.setVisibility(View.VISIBLE);
                setImageList(v_refund, (RecyclerView) v_refund.findViewById(R.id.rv_pic), orderDetail.getPics());
                // Same fall-through pattern as the transporting timeline. Status 10 fills all
                // three steps with times, 14 fills approval and apply, and 9 fills only apply;
                // each time comes from getOrderTime.
                switch (orderDetail.getOrderStatus()) {
                    case 10:
                        v_refund.findViewById(R.id.iv_point_refund_success).setSelected(true);
                        ((TextView) v_refund.findViewById(R.id.tv_three_time)).setText(getOrderTime(orderDetail.getStatusList(), 10));
                        v_refund.findViewById(R.id.v_line_three).setSelected(true);
                        v_refund.findViewById(R.id.v_line_four).setSelected(true);
                    case 14:
                        v_refund.findViewById(R.id.iv_point_approval).setSelected(true);
                        ((TextView) v_refund.findViewById(R.id.tv_two_time)).setText(getOrderTime(orderDetail.getStatusList(), 14));
                        v_refund.findViewById(R.id.v_line_one).setSelected(true);
                        v_refund.findViewById(R.id.v_line_two).setSelected(true);
                    case 9:
                        v_refund.findViewById(R.id.iv_point_apply).setSelected(true);
                        ((TextView) v_refund.findViewById(R.id.tv_one_time)).setText(getOrderTime(orderDetail.getStatusList(), 9));
                }
                break;
            case 11:
            case 12:
                // Cancelled orders reuse the completed section but hide its lly_complete block,
                // keeping the remark and pictures.
                View v_cancel = findViewById(R.id.icd_order_detail_complete);
                v_cancel.setVisibility(View.VISIBLE);
                setImageList(v_cancel, (RecyclerView) v_cancel.findViewById(R.id.rv_pic), orderDetail.getPics());
                findViewById(R.id.lly_complete).setVisibility(View.GONE);
                ((TextView)findViewById(R.id.tv_order_receive)).setText(Html.fromHtml(orderDetail.getRemark()));
                break;
        }
    }

    /**
     * Linear scan that returns the createTime of the first history entry with the given status. It
     * returns an empty string for a null or empty list or when nothing matches, which leaves the
     * step's time blank.
     */
    private String getOrderTime(List<StatusListEntity> statusList, int orderStatus) {
        if (statusList != null && statusList.size() > 0) {
            for (StatusListEntity statusListEntity : statusList) {
                if (statusListEntity.getStatus() == orderStatus) {
                    return statusListEntity.getCreateTime();
                }
            }
        }
        return "";
    }

    //倒计时
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    ((TextView) findViewById(R.id.tv_count_down_time)).setText(remainTime[0] + ":" + remainTime[1] + ":" + remainTime[2]);
                    // The next tick is scheduled before the decrement at the end. The value shown
                    // next is therefore one second lower, and a borrowed 60 becomes 59.
                    if (remainTime[2] > 0) {
                        Message message = handler.obtainMessage(1);
                        handler.sendMessageDelayed(message, 1000);
                    } else if (remainTime[1] > 0) {
                        remainTime[2] = 60;
                        remainTime[1]--;
                        Message message = handler.obtainMessage(1);
                        handler.sendMessageDelayed(message, 1000);
                    } else if (remainTime[0] > 0) {
                        remainTime[2] = 60;
                        remainTime[1] = 59;
                        remainTime[0]--;
                        Message message = handler.obtainMessage(1);
                        handler.sendMessageDelayed(message, 1000);
                    } else {
                        // Expiry is sent immediately rather than after a second, once 0:0:0 has
                        // been shown. The final decrement below then leaves index 2 at -1, which
                        // is unused because expiry refetches.
                        Message message = handler.obtainMessage(2);
                        handler.sendMessage(message);
                    }
                    remainTime[2]--;
                    break;
                case 2:
                    //倒计时结束 刷新订单详情
                    detailOrder();
                    // Posts on EventHub so that any subscriber can react to the expired order.
                    EventHub.post(new RefreshEvent());
                    break;
            }
            super.handleMessage(msg);
        }
    };


    /**
     * 获取订单详情
     */
    private void detailOrder() {
        // Kept up until onFinish hides it at the end of the request.
        LoadingHelper.showMaterLoading(this, "加载数据中");
        apiBody.clear();
        apiBody.put("orderId", "" + orderId);
        OrderService service = API.of(OrderService.class);
        // The map is passed through HttpMd5Encrypt.encryptyMap before Retrofit sends it, and the
        // reply arrives asynchronously through the callback.
        Call<ResponseDTO<OrderDetailRes>> call = service.detailOrder(HttpMd5Encrypt.encryptyMap(apiBody));
        call.enqueue(new HttpCallback<ResponseDTO<OrderDetailRes>>() {
            @Override
            public void onSuccess(ResponseDTO<OrderDetailRes> data) {
                logger.e("result1: " + data.getData().toString());
                // The detail is passed on only after it is logged.
                handleData(data.getData());
            }

            @Override
            public void onFailed(String message) {
                // On failure only a toast appears; views from an earlier load stay as they were.
                ToastHelper.showMessage(OrderDetailActivity.this,message);
            }

            @Override
            public void onFinish() {
                // Hides the loading dialog opened when the request began.
                LoadingHelper.hideMaterLoading();
            }
        });
    }

    /**
     * Single hop from the network callback to the view code.
     */
    private void handleData(OrderDetailRes result) {
        showStatusStyle(result);
    }

    //显示图片列表
    private void setImageList(View view, RecyclerView rv_image, List<String> pics) {
        // With no pictures, the picture row inside the given section is hidden and no adapter is
        // created.
        if (pics == null || pics.size() < 1) {
            view.findViewById(R.id.rly_pic).setVisibility(View.GONE);
            return;
        }
        // A new adapter on each call, so calling again replaces the previous list instead of
        // appending to it.
        LocationPicAdapter locationPicAdapter = new LocationPicAdapter(this);
        rv_image.setAdapter(locationPicAdapter);
        rv_image.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        int picWidth = getResources().getDimensionPixelSize(R.dimen.dp_43);
        // The cast needs the RecyclerView's parent to be a LinearLayout; any other parent throws
        // ClassCastException.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) rv_image.getLayoutParams();
        // The strip is exactly as wide as its pictures, for example three pictures with
        // R.dimen.dp_43 at 86 px give 258 px.
        linearParams.width = pics.size() * picWidth;

        rv_image.setLayoutParams(linearParams);

        for (String picUrl : pics) {
            // Server paths are relative, so each one is prefixed with the image base URL.
            locationPicAdapter.add(Constants.QINIU_BASE_URL + picUrl);
            logger.e("picUrl: " + Constants.QINIU_BASE_URL + picUrl);
        }
        locationPicAdapter.notifyDataSetChanged();
    }

    //取消订单
    public void cancelOrder(final int orderId) {
        LoadingHelper.showMaterLoading(this, "取消订单中...");
        // Cleared so that only this order's id is sent, even though detailOrder uses the same map.
        apiBody.clear();
        apiBody.put("orderId", "" + orderId);
        OrderService service = API.of(OrderService.class);
        Call<ResponseDTO<String>> call = service.cancelOrder(HttpMd5Encrypt.encryptyMap(apiBody));
        call.enqueue(new HttpCallback<ResponseDTO<String>>() {
            @Override
            public void onSuccess(ResponseDTO<String> data) {
                // The screen closes and reopens on the same order, which loads the detail again
                // with its new status.
                finish();
                Intent intent = new Intent(OrderDetailActivity.this, OrderDetailActivity.class);
                intent.putExtra("order_id",orderId);
                startActivity(intent);
                // With no transition animation, the relaunch looks like an in-place refresh.
                overridePendingTransition(0, 0);
            }

            @Override
            public void onFailed(String message) {
                // The order stays as it was, and only the server message is shown.
                ToastHelper.showMessage(OrderDetailActivity.this,message);
            }

            @Override
            public void onFinish() {
                LoadingHelper.hideMaterLoading();
            }
        });
    }

    /**
     * Otto delivers PaySuccessEvent here, and a successful payment closes this detail screen.
     */
    @Subscribe
    public void onPaySuccess(PaySuccessEvent paySuccessEvent) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown ends with the screen.
        handler.removeCallbacksAndMessages(null);
    }

}
