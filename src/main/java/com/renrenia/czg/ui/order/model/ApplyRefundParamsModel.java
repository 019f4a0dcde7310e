/*
 * Request body for applying for a refund or return, together with option tables and a helper used
 * to fill it. Each pair of arrays maps a display label and the code sent in the request through a
 * shared index. isReceiveGoods derives the received flag from an order status.
 */
package com.renrenia.czg.ui.order.model;

import android.text.TextUtils;

import com.renrenia.czg.ui.order_list.model.OrderStatusHelper;

import java.util.List;

public class ApplyRefundParamsModel {


    /**
     * orderId
     * 订单编号
     * refundType
     * 退款类型。1-退货，2-退款
     * isReceive
     * 是否收到货。0-未收到货，1-已收到货
     * refundReason
     * 退款原因
     * refundDesc
     * 退款描述
     * refundAmt
     * 退款金额
     * refundImgs
     * 退款图片
     * refundId
     */


    //退款类型。1-退货，2-退款
    public static int RefundTypGoods = 0;
    /**
     * RefundTypGoods and RefundTypPrice are indexes into the two RefundTypeOptions arrays, not the
     * codes themselves; index 1 picks the label 退款 and the code "2".
     */
    public static int RefundTypPrice = 1;
    public static final String[] RefundTypeOptions = new String[]{"退货", "退款"};
    public static final String[] RefundTypeOptions_index = new String[]{"1", "2"};

    //是否收到货。0-未收到货，1-已收到货
    public static final String[] ReceiveStatusOptions = new String[]{"未收到货", "已收到货"};
    /**
     * Uses the same index pairing as the refund type arrays: index 0 gives 未收到货 and the code "0".
     */
    public static final String[] ReceiveStatusOptions_index = new String[]{"0", "1"};

    public String orderId;
    public String refundType;
    public String isReceive;
    public String refundReason;
    public String refundDesc;
    public double refundAmt;
    public List<String> refundImgs;
    //申请退款不需要此参数
    public String refundId;


    /**
     * Returns false for a null or empty status and false for the waiting-to-ship status; every
     * other status returns true.
     */
    public static boolean isReceiveGoods(String orderStatus) {
        if (TextUtils.isEmpty(orderStatus))
            return false;
        return !TextUtils.equals(orderStatus, OrderStatusHelper.TYPE_ORDER_STATUS_SEND_WAIT);
    }

}
