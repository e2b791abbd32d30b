package com.lanleria.android.service;

import com.lanleria.android.dto.ResponseDTO;
import com.lanleria.android.entity.Coupon;
import com.lanleria.android.entity.Integral;
import com.lanleria.android.entity.InvoiceHistory;

import java.util.List;
import java.util.Map;

import retrofit.Call;
import retrofit.http.Body;
import retrofit.http.POST;

/**
 * 钱包模块,包括积分、优惠券、分享、开发票
 */
public interface WalletService {
    /**
     * 获取积分
     */
    @POST("userController/queryScope.do")
    Call<ResponseDTO<List<Integral>>> getScore(@Body Map<String, String> params);

    /**
     * 获取分享码
     */
    @POST("userController/userInviteCode.do")
    Call<ResponseDTO<String>> userInviteCode(@Body Map<String, String> params);

    /**
     * 优惠券查询
     */
    @POST("discountCouponController/queryDiscount.do")
    Call<ResponseDTO<List<Coupon>>> getCoupon(@Body Map<String, String> params);


    /**
     * 申请发票之初始化金额
     */
    @POST("invoiceController/amount.do")
    Call<ResponseDTO<InvoiceHistory>> getAmount(@Body Map<String, String> params);

    /**
     * 申请发票
     */
    @POST("invoiceController/loadBill.do")
    Call<ResponseDTO<InvoiceHistory>> applyInvoice(@Body Map<String, String> params);


}
