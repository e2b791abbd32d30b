package io.ganguo.library.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Replacement for the ganguo library's number helpers.
 */
public class Numbers {

    /**
     * Rounds half up to the given number of decimals, e.g. (2.345, 2) gives 2.35.
     */
    public static double formatDecimal(double value, int scale) {
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }
}
