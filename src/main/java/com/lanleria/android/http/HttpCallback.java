/*
 * Adapts Retrofit's callback into three hooks that subclasses implement: onSuccess, onFailed and
 * onFinish. onResponse treats any HTTP code below 300 as delivered, casts the body to ResponseDTO
 * and chooses onSuccess or onFailed from its success flag. Codes of 300 and above are logged,
 * named by errorType and sent to onFailure. onFailure is also called by Retrofit for transport
 * errors; it wraps the throwable in NetworkException, passes its message to onFailed and then runs
 * onFinish. The type argument T must be a ResponseDTO type for the cast to succeed.
 */
package com.lanleria.android.http;

import com.lanleria.android.dto.ResponseDTO;

import io.ganguo.library.exception.NetworkException;
import io.ganguo.library.util.log.Logger;
import io.ganguo.library.util.log.LoggerFactory;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * 网络请求处理
 */
public abstract class HttpCallback<T> implements Callback<T> {

    Logger logger = LoggerFactory.getLogger(HttpCallback.class);

    @Override
    public void onResponse(Response<T> response, Retrofit retrofit) {
        // Codes below 300 include every 2xx code. For example, a 200 whose body has success false
        // logs an error, calls onFailed with the body's msg, then calls onFinish.
        if (response.code() < 300) {
            ResponseDTO responseDTO = (ResponseDTO) response.body();
            if (responseDTO.isSuccess())
                onSuccess(response.body());
            else {
                logger.e("response status is false");
                onFailed(responseDTO.getMsg());
            }
            onFinish();
        } else {
            try {
                logger.e("response.code" + response.code() + " > 300");
                // errorType only logs; the error status then ends in onFailed and onFinish.
                errorType(response);
                // For example, a 404 logs 404 Not Found, then onFailure receives an Exception
                // whose message is 404 followed by the response's status message.
                onFailure(new Exception(response.code() + " " + response.message()));
            } catch (Exception e) {
                onFailure(e);
                onFinish();
            }
        }
    }

    /**
     * Final, so every failure path funnels into the same order of onFailed then onFinish;
     * subclasses react by overriding onFailed instead.
     */
    @Override
    public final void onFailure(Throwable t) {
        NetworkException exception = new NetworkException(t);
        logger.w("network occurs failure:", exception);
        onFailed(exception.getMessage());
        onFinish();
    }


    public abstract void onFailed(String msg);

    /**
     * Only logs a name for codes 400 to 417, 421 and 422. Any other code, such as 500, falls to
     * default and logs nothing more.
     */
    private void errorType(Response<T> response) {
        switch (response.code()) {
            case 400:
                logger.e("400 bad Request");
                break;
            case 401:
                logger.e("401 Unauthorized");
                break;
            case 402:
                logger.e("402 Payment Required");
                break;
            case 403:
                logger.e("403 Forbidden");
                break;
            case 404:
                logger.e("404 Not Found");
                break;
            case 405:
                logger.e("405 Method Not Allowed");
                break;
            case 406:
                logger.e("406 Not Acceptable");
                break;
            case 407:
                logger.e("407 Proxy Authentication Required");
                break;
            case 408:
                logger.e("408 Request Timeout");
                break;
            case 409:
                logger.e("409 Conflict");
                break;
            case 410:
                logger.e("410 Gone");
                break;
            case 411:
                logger.e("411 Length Required");
                break;
            case 412:
                logger.e("412 Precondition Failed");
                break;
            case 413:
                logger.e("413 Request Entity Too Large");
                break;
            case 414:
                logger.e("414 Request-URI Too Long");
                break;
            case 415:
                logger.e("415 Unsupported Media Type");
                break;
            case 416:
                logger.e("416 Requested Range Not Satisfiable");
                break;
            case 417:
                logger.e("417 Expectation Failed");
                break;
            case 421:
                logger.e("421 There are too many connections from your internet address");
                break;
            case 422:
                logger.e("422 Unprocessable Entity");
                break;
            default:
                break;
        }
    }


    public abstract void onSuccess(T t);

    /**
     * 成功、失败、异常最终执行
     */
    public abstract void onFinish();
}
