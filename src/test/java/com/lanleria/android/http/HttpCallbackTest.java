package com.lanleria.android.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanleria.android.AppTestBase;
import com.lanleria.android.dto.ResponseDTO;
import com.lanleria.android.entity.UserInfo;
import com.lanleria.android.service.LoginService;

import org.junit.Test;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import retrofit.Call;
import retrofit.http.Body;
import retrofit.http.POST;

/**
 * The app's HTTP path (API, HttpMd5Encrypt, HttpCallback) against the backend replacement.
 */
public class HttpCallbackTest extends AppTestBase {

    interface Missing {
        @POST("nowhere/missing.do")
        Call<ResponseDTO<String>> call(@Body Map<String, String> params);
    }

    /** Records the callbacks in the order they come. */
    static class Recorder<T> extends HttpCallback<ResponseDTO<T>> {
        final List<String> calls = new ArrayList<String>();
        T data;

        @Override
        public void onSuccess(ResponseDTO<T> response) {
            data = response.getData();
            calls.add("success");
        }

        @Override
        public void onFailed(String msg) {
            calls.add("failed:" + msg);
        }

        @Override
        public void onFinish() {
            calls.add("finish");
        }

        Callable<Boolean> finished() {
            return new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return calls.contains("finish");
                }
            };
        }
    }

    private static Map<String, String> mobile(String mobile) {
        Map<String, String> body = new HashMap<String, String>();
        body.put("mobile", mobile);
        return body;
    }

    @Test
    public void signedLoginSucceedsWithServerData() {
        LoginService service = API.of(LoginService.class);
        Recorder<String> sent = new Recorder<String>();
        service.sendVerifyCode(HttpMd5Encrypt.encryptyMap(mobile("13900000002"))).enqueue(sent);
        waitFor("code sent", sent.finished());
        assertEquals("[success, finish]", sent.calls.toString());

        Map<String, String> body = mobile("13900000002");
        body.put("code", server.lastCode("13900000002"));
        Recorder<UserInfo> login = new Recorder<UserInfo>();
        service.userLogin(HttpMd5Encrypt.encryptyMap(body)).enqueue(login);
        waitFor("login", login.finished());
        assertEquals("13900000002", login.data.getMobile());
    }

    @Test
    public void refusalsEndInOnFailedThenOnFinish() throws Exception {
        LoginService service = API.of(LoginService.class);
        Recorder<String> unsigned = new Recorder<String>();
        service.sendVerifyCode(mobile("13900000003")).enqueue(unsigned);
        waitFor("unsigned refused", unsigned.finished());
        assertEquals("[failed:签名错误，请求被拒绝, finish]", unsigned.calls.toString());

        service.sendVerifyCode(HttpMd5Encrypt.encryptyMap(mobile("13900000003"))).execute();
        Map<String, String> body = mobile("13900000003");
        body.put("code", "wrong");
        Recorder<UserInfo> wrongCode = new Recorder<UserInfo>();
        service.userLogin(HttpMd5Encrypt.encryptyMap(body)).enqueue(wrongCode);
        waitFor("wrong code refused", wrongCode.finished());
        assertTrue(wrongCode.calls.get(0).startsWith("failed:"));

        Recorder<String> missing = new Recorder<String>();
        API.of(Missing.class).call(HttpMd5Encrypt.encryptyMap(mobile("13900000003"))).enqueue(missing);
        waitFor("HTTP 404", missing.finished());
        assertEquals(2, missing.calls.size());
        assertTrue(missing.calls.get(0).startsWith("failed:"));
    }

    @Test
    public void deadPortEndsInOnFailedThenOnFinish() {
        System.setProperty("lanleria.base.url", "http://127.0.0.1:1/");
        try {
            Recorder<String> dead = new Recorder<String>();
            API.of(LoginService.class).sendVerifyCode(HttpMd5Encrypt.encryptyMap(mobile("13900000004"))).enqueue(dead);
            waitFor("connection refused", dead.finished());
            assertEquals(2, dead.calls.size());
            assertTrue(dead.calls.get(0).startsWith("failed:"));
        } finally {
            System.setProperty("lanleria.base.url", server.url());
        }
    }
}
