/*
 * Holds five order counts, one per order state, as ints; each stays 0 unless filled, as in the
 * sample.
 */
package com.renrenia.czg.ui.order.model;

public class OrderNumberDto {

    /**
     * unProcessedNum : 0
     * obligationNum : 0
     * unReceivedNum : 0
     * unEvaluateNum : 0
     * refundNum : 0
     */

    public int unProcessedNum;
    public int obligationNum;
    public int unReceivedNum;
    public int unEvaluateNum;
    public int refundNum;
}
