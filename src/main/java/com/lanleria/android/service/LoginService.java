package com.lanleria.android.service;

import com.lanleria.android.dto.ResponseDTO;
import com.lanleria.android.entity.CityRes;
import com.lanleria.android.entity.IndexPic;
import com.lanleria.android.entity.Recommend;
import com.lanleria.android.entity.UpdateRes;
import com.lanleria.android.entity.UserInfo;

import java.util.List;
import java.util.Map;

import retrofit.Call;
import retrofit.http.Body;
import retrofit.http.POST;

/**
 * 登录service
 */
public interface LoginService {
    /**
     * 发送验证码
     */
    @POST("userController/getValidCode.do")
    Call<ResponseDTO<String>> sendVerifyCode(@Body Map<String, String> params);

    /**
     * 用户登录
     */
    @POST("userController/userLogin.do")
    Call<ResponseDTO<UserInfo>> userLogin(@Body Map<String, String> params);


    /**
     * 编辑用户信息/上传头像
     *
     * @param params 键值对
     */
    @POST("userController/edit.do")
    Call<ResponseDTO<String>> EditUserInfo(@Body Map<String, String> params);

    /**
     * 获取上传凭证
     */
    @POST("userController/getUpToken.do")
    Call<ResponseDTO<String>> getUploadToken(@Body Map<String, String> params);

    /**
     * 获取用户信息
     *
     * @param params 键值对
     */
    @POST("userController/getUserInfo.do")
    Call<ResponseDTO<UserInfo>> updateUserInfo(@Body Map<String, String> params);

    /**
     * 广告
     */
    @POST("index/queryIndexPic.do")
    Call<ResponseDTO<List<IndexPic>>> getIndexPic();

    /**
     * 检查版本更新
     */
    @POST("index/checkUpdate.do")
    Call<ResponseDTO<UpdateRes>> checkUpdate(@Body Map<String, String> params);

    /**
     * 获取城市列表
     */
    @POST("city/listAllCity.do")
    Call<ResponseDTO<List<CityRes>>> getCityList();

    /**
     * 获取邀请码
     * @param params 键值对
     */
    @POST("userController/getUserInviteCode.do")
    Call<ResponseDTO<Recommend>> getInviteCode(@Body Map<String, String> params);
}
