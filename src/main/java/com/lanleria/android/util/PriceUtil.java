/*
 * Maps price lists and coupon status codes to display values. capturePrice and captureCoupon
 * return the first price of type 1 or type 3 as text, or "0" if there is none. The status helpers
 * choose the drawable, background colour, visibility and label, with status 1 as the usable case.
 */
package com.lanleria.android.util;

import android.graphics.Color;
import android.view.View;

import com.lanleria.android.R;
import com.lanleria.android.entity.PriceDetail;

import java.util.List;

public class PriceUtil {
    public static String capturePrice(List<PriceDetail> prices) {
        if (prices == null) {
            return "0";
        }
        for (PriceDetail price : prices) {
            if (price.getPriceType() == 1) {
                return String.valueOf(price.getPrice());
            }
        }
        return "0";
    }

    public static String captureCoupon(List<PriceDetail> coupons) {
        if (coupons == null) {
            return "0";
        }
        for (PriceDetail price : coupons) {
            if (price.getPriceType() == 3) {
                return String.valueOf(price.getPrice());
            }
        }
        return "0";

    }

    public static int displayStyle(int status) {
        return status == 1 ? R.drawable.ic_coupon : R.drawable.ic_coupon_overdue;
    }

    public static int displayColor(int status) {
        return status == 1 ? Color.WHITE : 0xffeeeeee;
    }

    public static int viewDisplay(int status) {
        // Status 1 hides the view and every other status shows it.
        return status == 1 ? View.GONE : View.VISIBLE;
    }

    public static String showText(int status) {
        String text = "";
        // Labels: 1 is normal, 2 is used, 4 is restricted, and any other value, including 3, is
        // expired.
        if (status == 1) {
            text = "正常";
        } else if(status == 2){
            text = "已使用";
        }else if(status == 4){
            text = "限制使用";
        }else{
            text = "已过期";
        }
        return text;
    }

	public static String formatToString(double coupon) {
		 return String.valueOf(coupon);
	}

}
