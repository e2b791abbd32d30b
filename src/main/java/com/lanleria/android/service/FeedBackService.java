package com.lanleria.android.service;

import com.lanleria.android.dto.ResponseDTO;
import com.lanleria.android.entity.FeedBackTags;
import com.lanleria.android.entity.FeedbackRes;

import java.util.List;
import java.util.Map;

import retrofit.Call;
import retrofit.http.Body;
import retrofit.http.POST;

/**
 * 意见反馈与FAQ
 */
public interface FeedBackService {

    /**
     * 获取建议标签
     */
    @POST("feedbackController/list.do")
    Call<ResponseDTO<List<FeedBackTags>>> getFeedBackTags();

    /**
     * 提交反馈
     */
    @POST("feedbackController/addFeedback.do")
    Call<ResponseDTO<FeedBackTags>> sendFeedBack(@Body Map<String, String> params);

    /**
     * 查询Faq分类
     */
    @POST("faqController/findFaqList.do")
    Call<ResponseDTO<List<FeedbackRes>>> findFaqList(@Body Map<String, String> params);
}
