package com.jalvolio.two.teleprompter.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Number formatting helpers. */
public class NumberUtils {
    /** a / b rounded half-up to scale decimals, as a plain string (divide(365, 365, 2) = "1.00"). */
    public static String divide(double a, double b, int scale) {
        return BigDecimal.valueOf(a).divide(BigDecimal.valueOf(b), scale, RoundingMode.HALF_UP).toPlainString();
    }
}
