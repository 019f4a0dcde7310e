/*
 * Response to a refund application that echoes the order id and gives the new refund id.
 */
package com.renrenia.czg.ui.order.model;

public class ApplyRefundResultDto {


    /**
     * orderId : 40d92d3d-ff1d-ef1c-7e55-eb838c000784
     * refundId : 20171212514358349
     */

    public String orderId;
    public String refundId;
}
