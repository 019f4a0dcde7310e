/*
 * Response after an order is placed: its id and invalidTimeSec, a string such as "1800" that must
 * be parsed before it is used as a number.
 */
package com.renrenia.czg.ui.order.model;

public class OrderSuccessDto {


    /**
     * invalidTimeSec : 1800
     * orderId : 40d900d7-13d3-5fec-6ba0-642b8c000706
     */

    public String invalidTimeSec;
    public String orderId;
}
