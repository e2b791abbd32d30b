/*
 * Shared test base that starts one local BackendServer per test class. It sends the app's base
 * URL, file host and plain-HTTP proxy traffic to that server. Its helpers pump the Robolectric
 * main looper until answers and their callbacks have run. logIn and placeOrder call the Retrofit
 * services synchronously to set up data. UI requests are awaited with waitFor or waitForAnswers,
 * and drainAnswers runs after every test so that one test's callbacks never run in the next.
 * unreachable swaps the base URL for a while, and the last helpers read view texts and fake an
 * update download.
 */
package com.lanleria.android;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lanleria.android.bean.Constants;
import com.lanleria.android.dto.AppointmentTimeDTO;
import com.lanleria.android.dto.DateTimeDTO;
import com.lanleria.android.entity.OrderDetailRes;
import com.lanleria.android.entity.UserInfo;
import com.lanleria.android.http.API;
import com.lanleria.android.http.HttpMd5Encrypt;
import com.lanleria.android.service.CheckUpService;
import com.lanleria.android.service.LoginService;
import com.lanleria.backend.BackendServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Base of the app's Robolectric tests: a backend replacement on 127.0.0.1 for each test class, the
 * app's base URL and file host pointed at it, and a bounded wait for answers on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(shadows = ShadowLegacyDownloadRequest.class)
public abstract class AppTestBase {

    protected static BackendServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        // Port 0 takes any free port; url() then reports it, so every setting below reads the port
        // from there.
        server = new BackendServer().start(0);
        System.setProperty("lanleria.base.url", server.url());
        Constants.QINIU_BASE_URL = server.url();
        // Hosts that the code names (fixed pictures, pages) go to the backend replacement too.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(java.net.URI.create(server.url()).getPort()));
        System.setProperty("http.nonProxyHosts", "127.0.0.1");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds; fails after 10 s. */
    protected static void waitFor(String what, Callable<Boolean> condition) {
        // The deadline is wall-clock time, 10 000 ms from now; each round sleeps 10 ms and then
        // idles the looper, so the condition is checked about a thousand times at most.
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("timed out waiting for " + what);
                }
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Runs the main looper until every request sent so far has been answered and its callback has
     * run, also those that the callbacks send in turn.
     */
    protected static void waitForAnswers() {
        waitFor("all answers", new Callable<Boolean>() {
            public Boolean call() throws Exception {
                // The Retrofit instance is read from API's private static field; if none has been
                // built yet, no request can be in flight.
                java.lang.reflect.Field field = API.class.getDeclaredField("retrofit");
                field.setAccessible(true);
                retrofit.Retrofit retrofit = (retrofit.Retrofit) field.get(null);
                if (retrofit == null) return true;
                com.squareup.okhttp.Dispatcher calls = retrofit.client().getDispatcher();
                // Running plus queued calls in OkHttp's dispatcher; any open call means an answer
                // is still pending.
                if (calls.getRunningCallCount() + calls.getQueuedCallCount() > 0) return false;
                // Once the network is quiet, callbacks posted to the main looper run here. They
                // may send new calls, so the count is read again, and a non-zero result makes
                // waitFor go round once more.
                idle();
                return calls.getRunningCallCount() + calls.getQueuedCallCount() == 0;
            }
        });
    }

    /**
     * Runs the step with the app's base URL on a closed port, waits until the requests that it sent
     * have failed, and gives back what the step gave.
     */
    protected static <T> T unreachable(Callable<T> step) {
        // Port 1 on the loopback is closed, so requests made inside the step end in a connection
        // error instead of reaching the server.
        System.setProperty("lanleria.base.url", "http://127.0.0.1:1/");
        try {
            T result = step.call();
            // Waited for inside the try, so the failure callbacks run before the finally restores
            // the server's URL.
            waitForAnswers();
            return result;
        } catch (Exception e) {
            throw new AssertionError(e);
        } finally {
            // Restored even when the step throws, so later requests reach the server again.
            System.setProperty("lanleria.base.url", server.url());
        }
    }

    /** No answer of a test may land in the next one (the main looper outlives the test). */
    @After
    public void drainAnswers() {
        waitForAnswers();
    }

    /** Lets the main looper run what is due now. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Makes a user on the server the way the app does (SMS code, then login) and stores it in the
     * app as LoginActivity would; returns the stored user.
     */
    protected static UserInfo logIn(String mobile) {
        try {
            // The calls run synchronously with execute() on the test thread, so no looper pumping
            // is needed. The verification code is read back from the server.
            LoginService service = API.of(LoginService.class);
            Map<String, String> body = new HashMap<String, String>();
            body.put("mobile", mobile);
            service.sendVerifyCode(HttpMd5Encrypt.encryptyMap(body)).execute();
            body.put("code", server.lastCode(mobile));
            // On an error status body() is null, so this line then throws a NullPointerException
            // rather than the AssertionError below.
            UserInfo user = service.userLogin(HttpMd5Encrypt.encryptyMap(body)).execute().body().getData();
            // Stored the way the login screen stores it, so later screens, and AppContextTest
            // after a restart, find this user.
            AppContext.me().setUser(user);
            return user;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Makes an unpaid order of the user from place 1 to place 2 through the booking service, as
     * CheckUpLuggageActivity does (real-name check first, then the offered tier and pickup time).
     */
    protected static OrderDetailRes placeOrder(UserInfo user) {
        try {
            CheckUpService service = API.of(CheckUpService.class);
            Map<String, String> body = new HashMap<String, String>();
            body.put("userId", "" + user.getId());
            body.put("userName", "张三");
            body.put("idCard", "11010519491231002X");
            // The identity check is sent first and its answer is not read.
            service.verifyIdentity(HttpMd5Encrypt.encryptyMap(body)).execute();
            // Cleared so the identity fields do not travel with the price query; userId is put
            // back below for the commit.
            body.clear();
            body.put("fromId", "1");
            body.put("toId", "2");
            DateTimeDTO offer = service.queryPriceAndDate(HttpMd5Encrypt.encryptyMap(body)).execute().body().getData();
            // Index 1 is the second offered day. requireTime is that day's date, a space, and its
            // first offered time.
            AppointmentTimeDTO day = offer.getDeliveryTime().get(1);
            body.put("requireTime", day.getDate() + " " + day.getTime().get(0));
            body.put("num", "1");
            body.put("userId", "" + user.getId());
            // The order uses the code of the first premium tier offered.
            body.put("code", offer.getPremium().get(0).getCode());
            return service.commitOrder(HttpMd5Encrypt.encryptyMap(body)).execute().body().getData();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The texts of the TextViews in the view and under it, in order, joined by '|'. */
    protected static String texts(android.view.View v) {
        StringBuilder sb = new StringBuilder();
        // Each text gets a leading '|', so a tree with texts A then B gives "|A|B", and an empty
        // result means there is no TextView.
        if (v instanceof android.widget.TextView) sb.append('|').append(((android.widget.TextView) v).getText());
        // The type test sits in the loop condition, so a leaf view ends the recursion without a
        // separate branch.
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            sb.append(texts(((android.view.ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    /**
     * Puts a file where the app's update download lands, as a finished download would, and has the
     * package manager read it as an archive of the package, signed like the installed app or not.
     */
    protected static void downloadedApk(String packageName, boolean sameSignature) throws IOException {
        // The installed package gets this signature so the archive's signature can be compared
        // with it.
        android.content.pm.Signature ours = new android.content.pm.Signature("0a0b");
        org.robolectric.shadows.ShadowPackageManager pm = shadowOf(AppContext.me().getPackageManager());
        pm.getInternalMutablePackageInfo(AppContext.me().getPackageName()).signatures = new android.content.pm.Signature[]{ours};
        java.io.File apk = new java.io.File(com.lanleria.android.util.LanleRiaUtil.getPath());
        apk.getParentFile().mkdirs();
        // The archive info below comes from setPackageArchiveInfo; the file is written so it
        // exists at the download path.
        java.nio.file.Files.write(apk.toPath(), new byte[]{'P', 'K'});
        android.content.pm.PackageInfo archive = new android.content.pm.PackageInfo();
        archive.packageName = packageName;
        // A true sameSignature reuses the installed app's signature; false gives a different one,
        // so a mismatch can be tested.
        archive.signatures = new android.content.pm.Signature[]{sameSignature ? ours : new android.content.pm.Signature("0c0d")};
        pm.setPackageArchiveInfo(apk.getPath(), archive);
    }

    /** How many installer screens were started for the downloaded file since the last call. */
    protected static int installs() {
        int n = 0;
        // Each getNextStartedActivity call removes the intent it returns, so the count covers only
        // what was started since the previous call.
        for (android.content.Intent i; (i = shadowOf(AppContext.me()).getNextStartedActivity()) != null; n++) {
            // Any started activity that is not the installer view of the downloaded file fails the
            // test here.
            org.junit.Assert.assertEquals(android.content.Intent.ACTION_VIEW, i.getAction());
            org.junit.Assert.assertEquals("file://" + com.lanleria.android.util.LanleRiaUtil.getPath(), i.getDataString());
            org.junit.Assert.assertEquals("application/vnd.android.package-archive", i.getType());
        }
        return n;
    }
}
