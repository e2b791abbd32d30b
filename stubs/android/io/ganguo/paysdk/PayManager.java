package io.ganguo.paysdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import io.ganguo.library.core.event.EventHub;
import io.ganguo.paysdk.event.PayFailureEvent;
import io.ganguo.paysdk.event.PaySuccessEvent;

/**
 * Stand-in for the ganguo pay SDK (no WeChat Pay or Alipay here): every payment answers unpaid
 * with a PayFailureEvent on the main looper. Only a test's own call to setNextPaymentPaid makes
 * the next one answer PaySuccessEvent.
 */
public class PayManager {
    private static boolean nextPaid;

    /**
     * Test hook: the next payment (only that one) reports success.
     */
    public static void setNextPaymentPaid(boolean paid) {
        nextPaid = paid;
    }

    public static void wxpay(Activity activity, String appId, String partnerId, String prepayId,
                             String sign, String nonceStr, String timestamp, String packageValue) {
        answer("wxpay prepayId=" + prepayId);
    }

    public static void alipay(Activity activity, String orderNum, String price, String subject, String body) {
        answer("alipay order=" + orderNum + " price=" + price);
    }

    private static void answer(String request) {
        final boolean paid = nextPaid;
        nextPaid = false;
        Log.i("PayManager", request + (paid ? " paid" : " unpaid"));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                EventHub.post(paid ? new PaySuccessEvent() : new PayFailureEvent());
            }
        });
    }
}
