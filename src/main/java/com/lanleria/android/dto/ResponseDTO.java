/*
 * Wraps one API reply: the shared success and msg fields from BaseDTO plus a data payload whose
 * type the caller picks through T.
 */
package com.lanleria.android.dto;

/**
 * 接口返回：{"success":bool,"msg":string,"data":T}
 */
public class ResponseDTO<T> extends BaseDTO {
    private T data;

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        // data is printed through its own toString, so a null payload prints as null and a list
        // prints its elements.
        return "ResponseDTO{" +
                "success=" + isSuccess() +
                ", msg='" + getMsg() + '\'' +
                ", data=" + data +
                '}';
    }
}
