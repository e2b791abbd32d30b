/*
 * Display-text helpers. formatHtml renders HTML as styled text and returns a fixed placeholder for
 * null; captureCoupon returns the price of the first entry whose price type is 3.
 */
package com.lanleria.android.util;

import android.text.Html;

import com.lanleria.android.entity.PriceDetail;

import java.util.List;

public class HtmlStringUtil {
	public static CharSequence formatHtml(String html) {
		CharSequence sequence = "空";
		if (html != null) {
			sequence = Html.fromHtml(html);
		}
		return sequence;
	}

	public static String captureCoupon(List<PriceDetail> coupons) {
		if (coupons == null) {
			return "0";
		}
		for (PriceDetail price : coupons) {
			// Only the first type-3 entry counts. A null list, an empty list, or a list with no
			// such entry gives "0".
			if (price.getPriceType() == 3) {
				return String.valueOf(price.getPrice());
			}
		}
		return "0";

	}

}
