/*
 * Carries the success flag and message that every API reply shares; ResponseDTO adds the typed
 * payload on top of them.
 */
package com.lanleria.android.dto;

/**
 * 接口返回的公共部分
 *      success boolean 业务是否成功
 *      msg     String  提示信息
 */
public class BaseDTO {
    private boolean success;
    private String msg;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }
}
