/*
 * Turns a string or a double into a double rounded to two decimal places, with unparsable input
 * falling back to 0.
 */
package com.callenia.app.utils;

import java.util.Locale;

/**
 * @des 数字转换工具类
 *
 */

public class DigitUtils {

    public static double convert(String str) {
        double result = 0;
        if (StringUtils.isNotEmpty(str)) {
            try {
                result = Double.parseDouble(str);
            } catch (NumberFormatException e) {
            }
        }
        // Rounds by formatting, e.g. "3.456" becomes "3.46" and then 3.46. Locale.US keeps '.' as
        // the decimal separator so Double.valueOf can parse the formatted text.
        return Double.valueOf(String.format(Locale.US, "%.2f", result));
    }

    public static double convert(double pricePerJin) {
        return Double.valueOf(String.format(Locale.US, "%.2f", pricePerJin));
    }
}
