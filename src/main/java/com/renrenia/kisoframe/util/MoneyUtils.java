/*
 * Formats and rounds money amounts to two or one decimals, mixing DecimalFormat text output with
 * BigDecimal rounding.
 */
package com.renrenia.kisoframe.util;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class MoneyUtils {


    public static String formatTwoDecimals(double mMoney) {
        String mStr = "0";
        try {
            // Uses the default locale's symbols, so the decimal separator may not be a dot; on any
            // exception the result stays "0".
            DecimalFormat myformat = new DecimalFormat("0.00");

            mStr = myformat.format(mMoney);

        } catch (Exception e) {
        }

        return mStr;
    }

    public static String formatString(String mMoney) {

        // Null or non-numeric text throws from parseDouble rather than falling back.
        double value = Double.parseDouble(mMoney);
        DecimalFormat myformat = new DecimalFormat("0.00");
        return myformat.format(value);
    }

    public static double roundTwoDecimals(double mMoney) {

        // new BigDecimal(double) keeps the exact binary value, so 2.675, stored just below that,
        // rounds half-up to 2.67.
        BigDecimal b = new BigDecimal(mMoney);

        return b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 保留两位小数
     *
     * @param money
     * @return
     */
    public static double roundTwoDecimalsFormatted(double money) {
        // Locale.US keeps a dot separator so the text parses back with new Double; DecimalFormat
        // rounds half-even here, unlike roundTwoDecimals.
        DecimalFormat decimalFormat = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
        String valueString = decimalFormat.format(money);
        return new Double(valueString);
    }

    /**
     * 将产品的购买个数转换为int类型
     *
     * @param qty
     * @return
     */
    public static int parseIntOrDefault(String qty) {
        // Null or empty text gives 1, and 1 is also the fallback handed to IntParser.
        return !TextUtils.isEmpty(qty) ? IntParser.parseInt(qty, 1) : 1;
    }

    /**
     * 保留一位小数
     *
     * @param money
     * @return
     */
    public static double roundOneDecimal(Double money) {
        return Double.valueOf(Double.parseDouble(new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US)).format(money)));
    }

}
