/*
 * Holds one public static array of three int values, read by index 0 to 2.
 */
package com.renrenia.czg.ui_biz.order.model;

public class OrderActionBizModel {
    public static int[] actionResIds = {2131755916, 2131755917, 2131755918};
}
