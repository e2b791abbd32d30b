/*
 * Runs a luggage-delivery order form. The user picks start and end places in a place picker, and
 * each new route fetches per-item insurance tiers and pickup times; the user then picks a tier, a
 * pickup slot, an item count and optionally a coupon before submitting. Much of the state lives in
 * TextViews: setTotalPrice reads the per-item price, count and discount back out of their texts.
 * The fields startId, endId, priceCode, couponId, requestTime and packageNum make up the submitted
 * order, and the one apiBody map is cleared and refilled by each request method. Child screens
 * report back through onActivityResult, keyed by request code and then by result code.
 */
package com.lanleria.android.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.text.Html;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.lanleria.android.AppContext;
import com.lanleria.android.R;
import com.lanleria.android.databinding.ActivityCheckLuggageBinding;
import com.lanleria.android.dto.AppointmentTimeDTO;
import com.lanleria.android.dto.DateTimeDTO;
import com.lanleria.android.dto.ResponseDTO;
import com.lanleria.android.entity.Coupon;
import com.lanleria.android.entity.OrderDetailRes;
import com.lanleria.android.entity.Place;
import com.lanleria.android.entity.PremiumRes;
import com.lanleria.android.entity.User;
import com.lanleria.android.entity.UserInfo;
import com.lanleria.android.http.API;
import com.lanleria.android.http.HttpCallback;
import com.lanleria.android.http.HttpMd5Encrypt;
import com.lanleria.android.service.CheckUpService;
import com.lanleria.android.service.WalletService;
import com.lanleria.android.ui.activity.MyWallet.CouponActivity;
import com.lanleria.android.ui.adapter.CouponAdapter;
import com.lanleria.android.ui.adapter.SiteAdapter;
import com.lanleria.android.ui.base.BaseActivityBinding;
import com.lanleria.android.ui.dialog.LoginDialog;
import com.lanleria.android.ui.model.HeaderModel;
import com.lanleria.android.util.LanleRiaUtil;
import com.umeng.analytics.MobclickAgent;

import io.ganguo.library.common.LoadingHelper;
import io.ganguo.library.common.ToastHelper;
import io.ganguo.library.util.Numbers;
import io.ganguo.library.util.Strings;
import io.ganguo.library.util.log.Logger;
import io.ganguo.library.util.log.LoggerFactory;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit.Call;

/**
 * Description:行李代运下单界面
 */
public class CheckUpLuggageActivity extends BaseActivityBinding implements View.OnClickListener {
    // 传给优惠券界面，true 表示从下单界面选择优惠券
    public static final String FROMCHECKUP = "from_check_up";

    //增减件数的操作类型
    public static final int MINUSNUM = 1;
    /**
     * changePackageNum treats any value other than MINUSNUM as an increase.
     */
    public static final int ADDNUM = 2;

    //界面跳转请求码
    public static int TO_CHECK_UP_VALUE = 1;
    /**
     * Request code 1 is shared by the start-place picker, the authentication screen and the coupon
     * screen, and onActivityResult separates them by result code. Code 2 comes only from the
     * end-place picker.
     */
    public static int END_PALCE_VALUE = 2;

    private Logger logger = LoggerFactory.getLogger(CheckUpLuggageActivity.class);

    private ActivityCheckLuggageBinding binding;
    private HeaderModel headerModel;

    private CheckUpService checkUpService = API.of(CheckUpService.class);
    /**
     * One map serves every request. getCoupon, getDatePrice, commitOrder and getPremiumList each
     * clear it and add their own keys before passing it to HttpMd5Encrypt.encryptyMap.
     */
    private HashMap<String, String> apiBody = new HashMap<>();

    //选择时间
    private OptionsPickerView pwOptions;
    /**
     * The three picker lists line up by index. options1Items holds one label per day,
     * options2Items holds that day's hours, and options3Items holds the minutes under each hour of
     * each day.
     */
    private ArrayList<String> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    private String couponId;
    private String requestTime;

    private ResponseDTO<DateTimeDTO> responseDTO;

    /**
     * Raw date strings from the server. requestTime uses these in place of the day labels that are
     * shown to the user.
     */
    private List<String> dataList = new ArrayList<>();
    /**
     * Tiers from the last successful route fetch. A non-empty list is the guard before
     * setTotalPrice, because the price texts hold parseable values only after setInsureData.
     */
    private List<PremiumRes> premiumResList = new ArrayList<>();

    /**
     * 默认一件行李
     */
    private int packageNum = 1;

    /**
     * 起点和终点的id
     */
    private int startId = -1;
    /**
     * The value -1 means no place is chosen. Both ids must be set before times can be picked or
     * prices fetched.
     */
    private int endId = -1;
    /**
     * Replaced with the chosen tier's code in selectItem, or set to empty when no tiers are
     * loaded, and sent as "code" on submit.
     */
    private String priceCode = "a";

    /**
     * The number of coupons whose status is 1, counted by getCoupon. Zero stops the coupon screen
     * from opening. The count stays 0 when nobody is logged in, because getCoupon only runs after
     * a login check.
     */
    private int couponNum = 0;

    /**
     * Set by setTotalPrice when the total drops below 0.01. After a successful submit it sends the
     * user to order details instead of payment.
     */
    private boolean isComplete = false;

    @Override
    public void beforeInitView() {
        // The binding is created here, and every other method reaches the views through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_check_luggage);
        headerModel = new HeaderModel(this);
        headerModel.setLeftIcon(R.drawable.ic_back);
        headerModel.setRightTitle("");
        headerModel.setRightBackground(0);
        headerModel.setMidIcon(0);
        headerModel.setMidTitle("行李代运");
        binding.setHeader(headerModel);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        binding.tvStartPlace.setOnClickListener(this);
        binding.llyReplace.setOnClickListener(this);
        binding.tvEndPlace.setOnClickListener(this);
        binding.rllReservationTime.setOnClickListener(this);
        binding.ivMinus.setOnClickListener(this);
        binding.ivAdd.setOnClickListener(this);
        binding.rlyIdentity.setOnClickListener(this);
        binding.rlyCoupon.setOnClickListener(this);
        binding.llyInsureOne.setOnClickListener(this);
        binding.llyInsureTwo.setOnClickListener(this);
        binding.llyInsureThree.setOnClickListener(this);
        binding.llyInsureFour.setOnClickListener(this);
        binding.tvCommitOrder.setOnClickListener(this);
        binding.tvInsureGuide.setOnClickListener(this);
        binding.ivClean.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // setUserInfo fetches coupons only for a logged-in user. getPremiumList fills only the
        // tier remarks and does not depend on the chosen route.
        setUserInfo();
        getPremiumList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lly_replace:
                replacePlace();
                break;

            case R.id.tv_start_place:
                intent(TO_CHECK_UP_VALUE);
                break;

            case R.id.tv_end_place:
                intent(END_PALCE_VALUE);
                break;

            case R.id.rll_reservation_time:
                // The time picker exists only after a route fetch returned delivery times. With
                // both places set but no times yet, the tap does nothing.
                if (startId != -1 && endId != -1) {
                    if (pwOptions != null) {
                        pwOptions.show();
                    }
                } else
                    ToastHelper.showMessage(this, "请先选择地点");
                break;

            case R.id.iv_minus:
                changePackageNum(MINUSNUM);
                break;

            case R.id.iv_add:
                changePackageNum(ADDNUM);
                break;

            case R.id.rly_identity:
                // The next screen opens only when LoginDialog.show returns false.
                if (!LoginDialog.show(this)) {
                    Intent anthenticationintent = new Intent(this, AuthenticationActivity.class);
                    startActivityForResult(anthenticationintent, TO_CHECK_UP_VALUE);
                }
                break;

            //保险说明
            case R.id.tv_insure_guide:
                startActivity(new Intent(this, WebViewActivity.class)
                        .putExtra("webview_url",
                                "http://static.app.example/webapp/%E5%85%B3%E4%BA%8E%E8%B5%94%E4%BB%98%E4%BF%9D%E9%9A%9C.html"));
                break;

            case R.id.lly_insure_one:
                selectItem(binding.cbOne, 0);
                break;

            case R.id.lly_insure_two:
                selectItem(binding.cbTwo, 1);
                break;

            case R.id.lly_insure_three:
                selectItem(binding.cbThree, 2);
                break;

            case R.id.lly_insure_four:
                selectItem(binding.cbFour, 3);
                break;

            // With couponNum at 0 the toast is shown and no login check runs.
            case R.id.rly_coupon:
                if (couponNum == 0) {
                    ToastHelper.showMessage(this, "暂无可用的优惠券");
                } else {
                    if (!LoginDialog.show(this)) {
                        //传true 为选择优惠券
                        Intent couponIntent = new Intent(this, CouponActivity.class);
                        couponIntent.putExtra(FROMCHECKUP, true);
                        startActivityForResult(couponIntent, TO_CHECK_UP_VALUE);
                    }
                }
                break;

            case R.id.iv_clean:
                // The discount text is reset rather than emptied, because setTotalPrice parses it
                // as a number after stripping "￥" and "/件". Math.abs there makes its sign
                // irrelevant.
                binding.tvCouponPrice.setText("");
                binding.tvSumPreferentialPrice.setText(getString(R.string.coupon_price, "0"));
                // An empty couponId leaves "couponId" out of the commitOrder request.
                couponId = "";

                // Totals are recomputed only once tiers are loaded, since before that the price
                // texts cannot be parsed.
                if (premiumResList != null && premiumResList.size() > 0) {
                    setTotalPrice();
                }
                binding.ivClean.setVisibility(View.GONE);
                break;

            case R.id.tv_commit_order:
                if (!LoginDialog.show(this)) {
                    commitOrder();
                }
                break;
        }
    }

    @Override
    public void onBackClicked() {
        finish();
    }

    /**
     * 填入用户信息
     */
    private void setUserInfo() {
        // The ID number goes through LanleRiaUtil.transformNum before it is shown.
        if (AppContext.me().isLogined()) {
            UserInfo userInfo = AppContext.me().getUserInfo();
            User user = new User();
            user.setUserName(userInfo.getName());
            user.setUserID(LanleRiaUtil.transformNum(userInfo.getIdCard()));
            binding.setUser(user);
            getCoupon();
        }
    }

    /**
     * 跳转
     *
     * @param values
     */
    private void intent(int values) {
        // Both ends use the same picker, and the request code decides in onActivityResult whether
        // the returned place fills the start or the end.
        Intent intent = new Intent(this, PlaceChoseActivity.class);
        startActivityForResult(intent, values);
    }

    /**
     * 地点反转
     */
    private int tempId;
    private String tempPlace;

    private void replacePlace() {
        // Swaps ids and texts together so they stay paired. After the swap the fetch runs as a
        // start change, and on failure the new start text and id are cleared.
        tempId = startId;
        startId = endId;
        endId = tempId;

        tempPlace = binding.tvStartPlace.getText().toString();
        binding.tvStartPlace.setText(binding.tvEndPlace.getText().toString());
        binding.tvEndPlace.setText(tempPlace);

        // As when a place is chosen, prices and times are fetched only once both ends are set.
        if (startId != -1 && endId != -1) getDatePrice(true);
    }

    /**
     * 增减件数
     *
     * @param modifyState
     */
    private void changePackageNum(int modifyState) {
        // Keeps the count between 1 and 5. At 5, pressing add shows the toast and the count stays
        // 5; at 1, pressing minus does the same. The texts are rewritten even when the count is
        // unchanged.
        if (modifyState == MINUSNUM) {
            if (packageNum < 2) {
                ToastHelper.showMessage(this, "至少需要一件行李");
            } else {
                packageNum--;
            }
        } else {
            if (packageNum > 4) {
                ToastHelper.showMessage(this, "最多可以寄五件行李");
            } else {
                packageNum++;
            }
        }

        // Both texts are kept equal, and setTotalPrice reads the count from tvSumPackageNum.
        binding.tvPackageNum.setText(packageNum + "");
        binding.tvSumPackageNum.setText(packageNum + "");

        if (premiumResList != null && premiumResList.size() > 0)
            setTotalPrice();
    }

    /**
     * 设置总费用
     */
    private void setTotalPrice() {
        // Example: a per-item text of "￥30.0", a count text of "2" and a discount of 5 give 2 ×
        // 30.0 − 5 = 55.0, rounded to two decimals by Numbers.formatDecimal. A discount of 70
        // gives −10, which is clamped to 0.
        double perPrice = transformDoubleFormat(binding.tvSumPerPrice);
        int sumPackageNum = transformIntFormat(binding.tvSumPackageNum);
        double preferentialPrice = Math.abs(transformDoubleFormat(binding.tvSumPreferentialPrice));
        double totalPrice = Numbers.formatDecimal(sumPackageNum * perPrice - preferentialPrice, 2);

        // A total under 0.01 is treated as fully covered by the discount, so a tiny rounding
        // remainder is never charged.
        if (totalPrice < 0.01) {
            totalPrice = 0;
            isComplete = true;
            binding.tvSumTotalPrice.setText(Html.fromHtml("￥" + totalPrice + " (<font color='#fb1818'>优惠减免</font>)"));
        } else {
            isComplete = false;
            binding.tvSumTotalPrice.setText("￥" + totalPrice);
        }
        binding.tvPayTotalPrice.setText(getString(R.string.should_pay_price, totalPrice));
        // These writes are the ones that stay on screen. A positive total is shown plainly, and
        // zero is shown as "￥0" with the reduction note.
        if (totalPrice > 0) {
            binding.tvSumTotalPrice.setText("￥" + totalPrice);
            binding.tvPayTotalPrice.setText(getString(R.string.should_pay_price, totalPrice));
        } else {
            binding.tvSumTotalPrice.setText(Html.fromHtml("￥0 (<font color='#fb1818'>优惠减免</font>)"));
            binding.tvPayTotalPrice.setText(getString(R.string.should_pay_price, "0"));
        }

    }

    /**
     * 将￥/件 价格转换成Int类型
     *
     * @param view
     * @return
     */
    private int transformIntFormat(TextView view) {
        // Reads tvSumPackageNum, which holds a bare count. Text that is not an integer, such as an
        // empty string, throws NumberFormatException.
        return Integer.parseInt(
                view.getText().toString().replaceAll("￥", "")
                        .replaceAll("/件", ""));
    }

    /**
     * 将￥/件 价格转换成Double类型
     *
     * @param view
     * @return
     */
    private Double transformDoubleFormat(TextView view) {
        // Example: "￥30/件" gives 30.0. It is also used on tvSumPerPrice, which holds text such as
        // "￥30.0". Empty or non-numeric text throws NumberFormatException.
        return Double.parseDouble(
                view.getText().toString().replaceAll("￥", "")
                        .replaceAll("/件", ""));
    }

    /**
     * 选择保险 1 2 3 4
     *
     * @param view
     */
    private void selectItem(CheckBox view, int postion) {
        // Unchecking all four boxes first makes the boxes behave like radio buttons, with only the
        // tapped one left checked.
        binding.cbOne.setChecked(false);
        binding.cbTwo.setChecked(false);
        binding.cbThree.setChecked(false);
        binding.cbFour.setChecked(false);

        view.setChecked(true);
        // The tier's price text is parsed and rewritten as the per-item price, so "￥30/件" becomes
        // "￥30.0". The code comes from premiumResList at the same position, so the order of the
        // rows must match the order of the list.
        if (premiumResList != null && premiumResList.size() > 0) {
            switch (postion) {
                case 0:
                    binding.tvSumPerPrice.setText("￥" + transformDoubleFormat(binding.tvInsurePriceOne));
                    break;
                case 1:
                    binding.tvSumPerPrice.setText("￥" + transformDoubleFormat(binding.tvInsurePriceTwo));
                    break;
                case 2:
                    binding.tvSumPerPrice.setText("￥" + transformDoubleFormat(binding.tvInsurePriceThree));
                    break;
                case 3:
                    binding.tvSumPerPrice.setText("￥" + transformDoubleFormat(binding.tvInsurePriceFour));
                    break;
            }

            priceCode = premiumResList.get(postion).getCode();
            setTotalPrice();
        } else {
            priceCode = "";
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is read without a null check under each result code, so these branches rely on the
        // child screen returning an Intent.
        if (requestCode == TO_CHECK_UP_VALUE) {
            if (resultCode == AuthenticationActivity.FROM_AUTHENTICATION_VALUE) {
                String name = data.getStringExtra(AuthenticationActivity.IDENTITYNAME);
                String identifyNum = data.getStringExtra(AuthenticationActivity.IDENTITYNUM);
                logger.e("info:" + name + " " + LanleRiaUtil.transformNum(identifyNum));
                binding.tvIdentify.setText(name + " " + LanleRiaUtil.transformNum(identifyNum));
            }
            if (resultCode == CouponAdapter.FROM_COUPON_VALUE) {
                Coupon coupon = data.getParcelableExtra(CouponAdapter.COUPON);
                // The same discount goes to the visible coupon line and to the discount text that
                // setTotalPrice parses.
                binding.tvCouponPrice.setText("优惠券已抵扣 ￥" + coupon.getDiscount());
                binding.tvSumPreferentialPrice.setText(getString(R.string.coupon_price, coupon.getDiscount()));
                couponId = coupon.getId() + "";

                if (premiumResList != null && premiumResList.size() > 0)
                    setTotalPrice();

                binding.ivClean.setVisibility(View.VISIBLE);
            }
            if (resultCode == SiteAdapter.FROM_LOCATION_VALUE) {
                Place place = data.getParcelableExtra(SiteAdapter.PLACE);
                binding.tvStartPlace.setText(place.getTitle());
                // After a new start place, the route is fetched only once the end is known.
                // isStart is true, so a failed fetch clears the start.
                startId = place.getId();
                if (endId != -1) getDatePrice(true);
            }
        } else if (requestCode == END_PALCE_VALUE) {
            if (resultCode == SiteAdapter.FROM_LOCATION_VALUE) {
                Place place = data.getParcelableExtra(SiteAdapter.PLACE);
                binding.tvEndPlace.setText(place.getTitle());
                endId = place.getId();
                // The mirror case for a new end place: a failed fetch clears the end.
                if (startId != -1) getDatePrice(false);
            }
        }
    }

    /**
     * 获取用户优惠券
     */
    private void getCoupon() {
        // The hint counts only coupons with status 1, and the same count decides whether the
        // coupon row can open.
        apiBody.clear();
        apiBody.put("userId", String.valueOf(AppContext.me().getUserInfo().getId()));
        WalletService service = API.of(WalletService.class);
        Call<ResponseDTO<List<Coupon>>> call = service.getCoupon(HttpMd5Encrypt.encryptyMap(apiBody));
        //请求
        call.enqueue(new HttpCallback<ResponseDTO<List<Coupon>>>() {
            @Override
            public void onSuccess(ResponseDTO<List<Coupon>> data) {
                couponNum = 0;
                for (Coupon coupon : data.getData()) {
                    if (coupon.getStatus() == 1) couponNum++;
                }
                binding.tvCouponPrice.setHint(couponNum + "张可用");
            }

            @Override
            public void onFailed(String message) {
                ToastHelper.showMessage(CheckUpLuggageActivity.this, message);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 根据起始点获取保险数据，如果有时间则一起获取
     */
    private void getDatePrice(final boolean isStart) {
        // The loading dialog shown here is hidden in onFinish. On success, insurance tiers are
        // applied first, and the time picker is rebuilt only if delivery times came back,
        // otherwise any earlier picker stays in place.
        LoadingHelper.showMaterLoading(this, "获取提取时间中");
        apiBody.clear();
        apiBody.put("fromId", startId + "");
        apiBody.put("toId", endId + "");

        Call<ResponseDTO<DateTimeDTO>> call =
                checkUpService.queryPriceAndDate(HttpMd5Encrypt.encryptyMap(apiBody));
        //请求
        call.enqueue(new HttpCallback<ResponseDTO<DateTimeDTO>>() {
            @Override
            public void onSuccess(ResponseDTO<DateTimeDTO> data) {
                logger.e("保费及预约" + data.toString());
                if (data.getData() != null) {
                    setInsureData(data.getData().getPremium());
                    if (data.getData().getDeliveryTime() != null)
                        setTime(data.getData().getDeliveryTime());
                }
            }

            @Override
            public void onFailed(String message) {
                ToastHelper.showMessage(CheckUpLuggageActivity.this, message);
                // Only the place just changed is cleared, with its id, so the user sees which
                // choice failed.
                if (isStart) {
                    binding.tvStartPlace.setText("");
                    startId = -1;
                } else {
                    binding.tvEndPlace.setText("");
                    endId = -1;
                }
            }

            @Override
            public void onFinish() {
                LoadingHelper.hideMaterLoading();
            }
        });
    }

    /**
     * 选择取件时间
     *
     * @param timeDTO
     */
    private void setTime(List<AppointmentTimeDTO> timeDTO) {
        // All lists and the picker are rebuilt on each route fetch, so options from an earlier
        // route cannot mix with new ones.
        options1Items.clear();
        options2Items.clear();
        options3Items.clear();
        dataList.clear();

        pwOptions = new OptionsPickerView<>(this);
        //选项1
        for (int i = 0; i < timeDTO.size(); i++) {
            dealTime(timeDTO.get(i).getTime(), timeDTO.get(i).getDate(), i);
        }

        pwOptions.setPicker(options1Items, options2Items, options3Items, true);
        // The picker opens on the first day, first hour and first minute.
        pwOptions.setSelectOptions(0, 0, 0);
        // 设置不可循环滚动
        pwOptions.setCyclic(false);
        //监听确定选择按钮
        pwOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int options2, int options3) {
                // The label and the request use the same hour and minute but different day texts.
                // Example: label "今天", hour "09", minute "30" shows "今天 09:30", while requestTime
                // becomes the server date followed by " 09:30".
                String tx = options1Items.get(options1)
                        + " " + options2Items.get(options1).get(options2) + ":"
                        + options3Items.get(options1).get(options2).get(options3);
                binding.tvTime.setText(tx);
                requestTime = dataList.get(options1) +
                        " " + options2Items.get(options1).get(options2) + ":"
                        + options3Items.get(options1).get(options2).get(options3);
            }
        });
    }

    /**
     * 将送货时间整理
     *
     * @param timeList
     */
    private void dealTime(List<String> timeList, String date, int position) {
        //按小时分组，每组保存该小时下的分钟
        ArrayList<String> perHour = new ArrayList<>();
        ArrayList<ArrayList<String>> options3Items_sub = new ArrayList<>();
        ArrayList<String> options3Items_content = null;

        // A day with a null or empty time list adds nothing to any of the lists.
        if (timeList != null && timeList.size() > 0) {
            // The label comes from the day's position in the server list, so position 2 or higher
            // is labelled "后天".
            if (position == 0)
                options1Items.add("今天");
            else if (position == 1)
                options1Items.add("明天");
            else options1Items.add("后天");


            // A date already present is not added again.
            if (!dataList.contains(date)) dataList.add(date);

            for (String s : timeList) {
                String[] time = s.split(":");

                if (!perHour.contains(time[0])) {
                    if (options3Items_content != null) {
                        options3Items_sub.add(options3Items_content);
                    }
                    options3Items_content = new ArrayList<>();
                    perHour.add(time[0]);
                }
                options3Items_content.add(time[1]);
            }
            // The last hour's minutes are added here, since a group is otherwise closed only when
            // a new hour begins.
            options3Items_sub.add(options3Items_content);
            logger.e("options3Items all : " + options3Items_sub.toString());

            options2Items.add(perHour);
            options3Items.add(options3Items_sub);


        }
    }

    /**
     * 设置保险价格及说明
     *
     * @param pricesDTO
     */
    private void setInsureData(List<PremiumRes> pricesDTO) {
        // Reads indices 0 to 3, one for each of the four rows on screen. An empty or null list
        // leaves the earlier tiers and texts unchanged.
        if (pricesDTO != null && pricesDTO.size() > 0) {
            premiumResList.clear();
            premiumResList.addAll(pricesDTO);

            // The pattern drops decimals. DecimalFormat rounds half-even, so a cost of 29.6 is
            // shown as "￥30/件".
            DecimalFormat df = new DecimalFormat("######0");
            binding.tvInsurePriceOne.setText("￥" + df.format(pricesDTO.get(0).getCost()) + "/件");
            binding.tvInsureRemarkOne.setText(pricesDTO.get(0).getRemark());
            binding.tvInsurePriceTwo.setText("￥" + df.format(pricesDTO.get(1).getCost()) + "/件");
            binding.tvInsureRemarkTwo.setText(pricesDTO.get(1).getRemark());
            binding.tvInsurePriceThree.setText("￥" + df.format(pricesDTO.get(2).getCost()) + "/件");
            binding.tvInsureRemarkThree.setText(pricesDTO.get(2).getRemark());
            binding.tvInsurePriceFour.setText("￥" + df.format(pricesDTO.get(3).getCost()) + "/件");
            binding.tvInsureRemarkFour.setText(pricesDTO.get(3).getRemark());
            binding.tvSumPerPrice.setText("￥" + transformDoubleFormat(binding.tvInsurePriceOne));
            // Selecting the first tier resets priceCode and recomputes the total for the new
            // route.
            selectItem(binding.cbOne, 0);
        }

    }

    /**
     * 提交订单
     */
    private void commitOrder() {
        // Only the identity text is checked here. The ids, requestTime and priceCode are sent as
        // they stand.
        if (Strings.isEmpty(binding.tvIdentify.getText() + ""))
            ToastHelper.showMessage(this, "身份证信息不能为空");
        else {
            LoadingHelper.showMaterLoading(this, "提交订单中");
            //组装信息
            apiBody.clear();
            apiBody.put("fromId", startId + "");
            apiBody.put("toId", endId + "");
            apiBody.put("requireTime", requestTime);
            apiBody.put("num", packageNum + "");
            apiBody.put("userId", AppContext.me().getUserInfo().getId() + "");
            apiBody.put("code", priceCode);
            // couponId is empty after the clear button and null before any coupon is chosen, and
            // in both cases the key is left out.
            if (Strings.isNotEmpty(couponId))
                apiBody.put("couponId", couponId);

            Call<ResponseDTO<OrderDetailRes>> call = checkUpService.commitOrder(HttpMd5Encrypt.encryptyMap(apiBody));
            call.enqueue(new HttpCallback<ResponseDTO<OrderDetailRes>>() {
                @Override
                public void onSuccess(final ResponseDTO<OrderDetailRes> data) {
                    // Records an analytics event for the created order before leaving the screen.
                    MobclickAgent.onEvent(CheckUpLuggageActivity.this, "order_generate");
                    Intent intent;
                    //如果金额为0 进入详情，不为0进入支付
                    if (isComplete)
                        intent = new Intent(CheckUpLuggageActivity.this, OrderDetailActivity.class);
                    else
                        intent = new Intent(CheckUpLuggageActivity.this, OrderPayActivity.class);

                    intent.putExtra("order_id", data.getData().getOrderId());
                    startActivity(intent);
                    // Finishing removes the form, so going back from the next screen does not
                    // return to it.
                    finish();
                }

                @Override
                public void onFailed(String message) {
                    ToastHelper.showMessage(CheckUpLuggageActivity.this, message);
                }

                @Override
                public void onFinish() {
                    LoadingHelper.hideMaterLoading();
                }
            });
        }
    }

    /**
     * 获取价格列表，用于设置保险说明
     */
    private void getPremiumList() {
        // The request goes out with an empty map. It fetches tiers only to fill the remark texts.
        apiBody.clear();
        Call<ResponseDTO<List<PremiumRes>>> call = checkUpService.getPrice(HttpMd5Encrypt.encryptyMap(apiBody));
        call.enqueue(new HttpCallback<ResponseDTO<List<PremiumRes>>>() {
            @Override
            public void onSuccess(ResponseDTO<List<PremiumRes>> data) {
                // This local list hides the field of the same name, so premiumResList stays empty
                // here and the price guards still wait for a route fetch.
                List<PremiumRes> premiumResList = data.getData();
                for (PremiumRes premiumRes : premiumResList)
                    setCompensatePrice(premiumRes);
            }

            @Override
            public void onFailed(String message) {
                ToastHelper.showMessage(CheckUpLuggageActivity.this, message);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 设置保险说明
     *
     * @param premiumRes
     */
    private void setCompensatePrice(PremiumRes premiumRes) {
        // Matches rows by tier id, not by position in the list. Ids outside 1 to 4 are ignored.
        switch (premiumRes.getId()) {
            case 1:
                binding.tvInsureRemarkOne.setText(premiumRes.getRemark());
                break;
            case 2:
                binding.tvInsureRemarkTwo.setText(premiumRes.getRemark());
                break;
            case 3:
                binding.tvInsureRemarkThree.setText(premiumRes.getRemark());
                break;
            case 4:
                binding.tvInsureRemarkFour.setText(premiumRes.getRemark());
                break;
        }
    }
}
