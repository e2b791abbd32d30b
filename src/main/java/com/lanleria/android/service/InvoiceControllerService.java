package com.lanleria.android.service;

import com.lanleria.android.dto.ResponseDTO;
import com.lanleria.android.entity.InvoiceHistory;

import java.util.List;
import java.util.Map;

import retrofit.Call;
import retrofit.http.Body;
import retrofit.http.POST;

/**
 * 发票
 */
public interface InvoiceControllerService {

    /**
     * 返回历史发票
     */
    @POST("invoiceController/list.do")
    Call<ResponseDTO<List<InvoiceHistory>>> getInvoiceHistory(@Body Map<String, String> params);

}
