package com.lanleria.android.service;

import com.lanleria.android.dto.ResponseDTO;
import com.lanleria.android.entity.OrderDetailRes;
import com.lanleria.android.entity.WechatRes;

import java.util.List;
import java.util.Map;

import retrofit.Call;
import retrofit.http.Body;
import retrofit.http.POST;

/**
 * 订单与支付
 */
public interface OrderService {

    /**
     * 查询历史订单
     */
    @POST("orderController/queryOrder.do")
    Call<ResponseDTO<List<OrderDetailRes>>> searchOrder(@Body Map<String, String> params);

    /**
     * 获取已完成的历史订单
     */
    @POST("orderController/getCompleteOrder.do")
    Call<ResponseDTO<List<OrderDetailRes>>> getCompleteOrder(@Body Map<String, String> params);

    /**
     * 查看订单详情
     */
    @POST("orderController/detailOrder.do")
    Call<ResponseDTO<OrderDetailRes>> detailOrder(@Body Map<String, String> params);


    /**
     * 取消订单
     */
    @POST("orderController/cancelOrder.do")
    Call<ResponseDTO<String>> cancelOrder(@Body Map<String, String> params);

    /**
     * 微信支付 -统一下单
     */
    @POST("pay/wechatUnifiedOrder.do")
    Call<ResponseDTO<WechatRes>> getWechatPay(@Body Map<String, String> params);

    /**
     * 银联-统一下单
     */
    @POST("pay/upay.do")
    Call<ResponseDTO<String>> getUPay(@Body Map<String, String> params);

}
