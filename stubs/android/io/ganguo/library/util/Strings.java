package io.ganguo.library.util;

/**
 * Replacement for the ganguo library's string helpers.
 */
public class Strings {

    /**
     * True for null or "".
     */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence str) {
        return !isEmpty(str);
    }

    /**
     * Null-safe equals: two nulls are equal.
     */
    public static boolean isEquals(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * True when the text is not empty and every character is a Chinese (CJK unified) ideograph.
     */
    public static boolean isChinese(String str) {
        return str != null && str.matches("[\\u4e00-\\u9fa5]+");
    }
}
