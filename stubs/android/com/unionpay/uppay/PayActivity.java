package com.unionpay.uppay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for the UnionPay plugin screen (no UnionPay here): answers the caller at once with
 * extra "pay_result" = "cancel" (unpaid). Only a test's own call to setNextResult changes the
 * next answer ("success" or "fail").
 */
public class PayActivity extends Activity {
    private static String nextResult;

    /**
     * Test hook: the next payment (only that one) answers this result.
     */
    public static void setNextResult(String result) {
        nextResult = result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String result = nextResult == null ? "cancel" : nextResult;
        nextResult = null;
        setResult(RESULT_OK, new Intent().putExtra("pay_result", result));
        finish();
    }
}
