/*
 * Formats a double with exactly two decimal places, e.g. 3.5 becomes "3.50".
 */
package com.belveren.perrys.util;

import java.text.DecimalFormat;

public class MoneyUtil {
    //格式化为两位小数
    public static String formatDot200(double d) {//DecimalFormat 的线程是不安全的
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(d);
    }
}
