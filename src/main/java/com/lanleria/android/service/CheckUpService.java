package com.lanleria.android.service;

import com.lanleria.android.dto.AppointmentTimeDTO;
import com.lanleria.android.dto.DateTimeDTO;
import com.lanleria.android.dto.PlaceDTO;
import com.lanleria.android.dto.ResponseDTO;
import com.lanleria.android.entity.OrderDetailRes;
import com.lanleria.android.entity.OrderPlace;
import com.lanleria.android.entity.Place;
import com.lanleria.android.entity.PremiumRes;

import java.util.List;
import java.util.Map;

import retrofit.Call;
import retrofit.http.Body;
import retrofit.http.POST;

/**
 * 报价和下单
 */
public interface CheckUpService {
    /**
     * 保价摘要
     */
    @POST("billingController/premiumList.do")
    Call<ResponseDTO<List<PremiumRes>>> getPrice(@Body Map<String, String> params);

    /**
     * 时间筛选
     */
    @POST("billingController/delivery.do")
    Call<ResponseDTO<AppointmentTimeDTO>> queryTime(@Body Map<String, String> params);

    /**
     * 获取具体地址信息
     */
    @POST("addressController/queryAddress.do")
    Call<ResponseDTO<List<Place>>> queryPlace(@Body Map<String, String> params);

    /**
     * 获取范围
     */
    @POST("addressController/queryRegion.do")
    Call<ResponseDTO<PlaceDTO>> queryRegion(@Body Map<String, String> params);

    /**
     * 查看地址簿
     */
    @POST("addressController/seeAddress.do")
    Call<ResponseDTO<OrderPlace>> seeAddress(@Body Map<String, String> params);

    /**
     * 查看单个地址簿
     */
    @POST("addressController/seeOneAddress.do")
    Call<ResponseDTO<Place>> seeOneAddress(@Body Map<String, String> params);

    /**
     * 实名认证
     */
    @POST("realInfoController/real.do")
    Call<ResponseDTO<String>> verifyIdentity(@Body Map<String, String> params);

    /**
     * 查询行李价格
     */
    @POST("billingController/priceday.do")
    Call<ResponseDTO<DateTimeDTO>> queryPriceAndDate(@Body Map<String, String> params);

    /**
     * 提交订单
     */
    @POST("orderController/addOrder.do")
    Call<ResponseDTO<OrderDetailRes>> commitOrder(@Body Map<String, String> params);

}
