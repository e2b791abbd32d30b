/*
 * Drives HttpCallback through a made-up Retrofit endpoint, first against the local server, which
 * answers 404, and then on a closed port. Each time it checks that onFailed carries the error and
 * is followed by onFinish, and that onSuccess is never called.
 */
package com.lanleria.android.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanleria.android.AppTestBase;
import com.lanleria.android.dto.ResponseDTO;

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
 * HttpCallback's error status and network failure paths (a server answer, success or refusal, is met by every job's test).
 */
public class HttpCallbackTest extends AppTestBase {

    /**
     * A path the local server does not serve, so the request gets a 404 status.
     */
    interface Missing {
        @POST("nowhere/missing.do")
        Call<ResponseDTO<String>> call(@Body Map<String, String> params);
    }

    /** Sends a request to nowhere/missing.do and returns the callbacks in the order they came. */
    private static List<String> callMissing() {
        // The callbacks run on the main looper, so the list is read only after waitFor has pumped
        // the looper until "finish" arrives.
        final List<String> calls = new ArrayList<String>();
        API.of(Missing.class).call(HttpMd5Encrypt.encryptyMap(new HashMap<String, String>()))
                .enqueue(new HttpCallback<ResponseDTO<String>>() {
                    public void onSuccess(ResponseDTO<String> response) {
                        calls.add("success");
                    }

                    public void onFailed(String msg) {
                        calls.add("failed:" + msg);
                    }

                    public void onFinish() {
                        calls.add("finish");
                    }
                });
        waitFor("the answer", new Callable<Boolean>() {
            public Boolean call() {
                return calls.contains("finish");
            }
        });
        return calls;
    }

    @Test
    public void httpErrorStatusAndDeadPortEndInOnFailedThenOnFinish() {
        // The failure message is the toString of an Exception whose message is the status line,
        // here "404 Not Found".
        assertEquals("[failed:java.lang.Exception: 404 Not Found, finish]", callMissing().toString());

        List<String> calls = unreachable(new Callable<List<String>>() {
            public List<String> call() {
                return callMissing();
            }
        });
        // Exactly two entries, onFailed then finish; the ConnectException's own message varies by
        // platform, so only its prefix is checked.
        assertEquals(2, calls.size());
        assertTrue(calls.get(0), calls.get(0).startsWith("failed:java.net.ConnectException"));
    }
}
