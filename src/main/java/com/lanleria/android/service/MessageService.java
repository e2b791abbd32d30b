package com.lanleria.android.service;

import com.lanleria.android.dto.ResponseDTO;
import com.lanleria.android.entity.Message;

import java.util.List;
import java.util.Map;

import retrofit.Call;
import retrofit.http.Body;
import retrofit.http.POST;

/**
 * 通知消息
 */
public interface MessageService {


    /**
     * 消息模块 / 公告列表
     */
    @POST("noticeController/list.do")
    Call<ResponseDTO<List<Message>>> getNotice(@Body Map<String, String> params);

}
