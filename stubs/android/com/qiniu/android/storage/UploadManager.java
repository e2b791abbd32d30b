package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;

import com.lanleria.android.bean.Constants;
import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Replacement for the Qiniu uploader: on a background thread it POSTs the file's bytes to
 * &lt;base&gt;/qiniu/upload?key=..&amp;token=.. of the backend replacement's storage, where base is
 * Constants.QINIU_BASE_URL. The server answers
 * 200 {"key":..} or an error status with {"error":..}.
 */
public class UploadManager {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * options is not used.
     */
    public void put(final File file, final String key, final String token,
                    final UpCompletionHandler handler, Object options) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                ResponseInfo info;
                JSONObject json = null;
                try {
                    String base = Constants.QINIU_BASE_URL;
                    if (base.endsWith("/")) {
                        base = base.substring(0, base.length() - 1);
                    }
                    // A null key makes URLEncoder throw, which ends in -1, while Qiniu accepts a
                    // null key and lets the server name the file.
                    URL url = new URL(base + "/qiniu/upload?key=" + URLEncoder.encode(key, "UTF-8")
                            + "&token=" + URLEncoder.encode(token, "UTF-8"));
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.setRequestMethod("POST");
                    conn.setDoOutput(true);
                    conn.setRequestProperty("Content-Type", "application/octet-stream");
                    OutputStream out = conn.getOutputStream();
                    copy(new FileInputStream(file), out);
                    out.close();
                    int code = conn.getResponseCode();
                    InputStream in = code < 400 ? conn.getInputStream() : conn.getErrorStream();
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    if (in != null) {
                        copy(in, body);
                    }
                    conn.disconnect();
                    JSONObject answer = body.size() > 0 ? new JSONObject(body.toString("UTF-8")) : new JSONObject();
                    if (code == 200) {
                        json = answer;
                        info = new ResponseInfo(code, null);
                    } else {
                        info = new ResponseInfo(code, answer.optString("error", "HTTP " + code));
                    }
                } catch (Exception e) {
                    // Every failure becomes -1 here, while Qiniu reports separate negative codes
                    // for cases such as timeouts or an unknown host.
                    info = new ResponseInfo(-1, e.toString());
                }
                final ResponseInfo result = info;
                final JSONObject response = json;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        handler.complete(key, result, response);
                    }
                });
            }
        }).start();
    }

    private static void copy(InputStream in, OutputStream out) throws java.io.IOException {
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) != -1; ) {
            out.write(buf, 0, n);
        }
        in.close();
    }
}
