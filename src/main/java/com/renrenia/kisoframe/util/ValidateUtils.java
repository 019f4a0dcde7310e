/*
 * Checks strings against fixed formats; every check returns false for null or empty input, and the
 * regular expressions must match the whole input.
 */
package com.renrenia.kisoframe.util;

import java.util.regex.Pattern;

/**
 * 验证工具类
 */
public final class ValidateUtils {

    /**
     * 验证是否是以1开头的11位手机号码
     *
     * @param input 待验证字符串
     * @return 是手机号, 返回true, 否则 false
     */
    public static boolean isChinaMobile(CharSequence input) {
        // A 1 followed by exactly ten more digits, with no check on the second digit.
        String regexp = "^[1]\\d{10}$";

        return matchesPattern(regexp, input);
    }

    /**
     * 验证是否是中国手机号码
     *
     * @param input 待验证字符串
     * @return 是手机号, 返回true, 否则 false
     */
    public static boolean isChinaPhone(CharSequence input) {
        String regexp = "^((13[0-9])|(14[5,7])|(15[0-3,5-9])|(17[0,3,5-8])|(18[0-9])|(147))\\d{8}$";

        return matchesPattern(regexp, input);
    }

    public static boolean matchesPattern(String regexp, CharSequence input) {
        // Pattern.matches succeeds only when the whole input matches, not just a part of it.
        return null != input && input.length() > 0 && Pattern.matches(regexp, input);
    }

    public static boolean isPostalCode(CharSequence input) {
        // Exactly six digits with the first from 1 to 9: "100080" passes, while "012345" and
        // "1000801" fail.
        return matchesPattern("[1-9]\\d{5}(?!\\d)", input);
    }

    /**
     * 验证字符串是否为字母或者数字的组合
     *
     * @param str       待验证字符串
     * @param minLength 字符串最小长度
     * @param maxLength 字符串最大长度
     * @return
     */
    public static boolean isAlphanumericLength(String str, int minLength, int maxLength) {
        boolean isValid = true;

        //先判断长度
        if (str == null || str.length() < minLength || str.length() > maxLength) {
            return false;
        }


        //然后判断字母或数字
        boolean hasAlphanumeric = false;
        char[] charArray = str.toCharArray();
        for (int i = 0; i < str.length(); i++) {
            if (Character.isLetterOrDigit(charArray[i])) {    //先判断是否是字母或数字
                hasAlphanumeric = true;
            }
        }
        if (hasAlphanumeric && str.matches("^[a-zA-Z0-9]+$")) {   //字母和数字
            return true;
        } else {
            isValid = false;
        }

        return isValid;
    }
}
