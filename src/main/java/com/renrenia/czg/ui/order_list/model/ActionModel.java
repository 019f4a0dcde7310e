/*
 * Holds the fixed vocabulary for order-list actions as static constants. Each action has a label
 * (cancel, pay, urge delivery, refund detail, delay receipt, view logistics, confirm receipt,
 * review, add review, delete) paired with a key string from "0" to "9". It also holds the
 * cancel-reason codes and four action view ids.
 */
package com.renrenia.czg.ui.order_list.model;

import com.renrenia.czg.R;

public class ActionModel {

    /**
     * Each label is followed by its `_KEY`, so the ten pairs map one-to-one onto keys "0" through
     * "9" in declaration order.
     */
    public static final String TYPE_ACTION_ORDER_CANCEL = "取消订单";
    public static final String TYPE_ACTION_ORDER_CANCEL_KEY = "0";
    public static final String TYPE_ACTION_ORDER_PAY = "付款";
    public static final String TYPE_ACTION_ORDER_PAY_KEY = "1";
    public static final String TYPE_ACTION_ORDER_EXPEDITING = "催促发货";
    public static final String TYPE_ACTION_ORDER_EXPEDITING_KEY = "2";
    public static final String TYPE_ACTION_ORDER_REFUND_DETAIL = "退款详情";
    public static final String TYPE_ACTION_ORDER_REFUND_DETAIL_KEY = "3";
    public static final String TYPE_ACTION_ORDER_DELAYED = "延时收货";
    public static final String TYPE_ACTION_ORDER_DELAYED_KEY = "4";
    public static final String TYPE_ACTION_ORDER_LOGISTICS = "查看物流";
    public static final String TYPE_ACTION_ORDER_LOGISTICS_KEY = "5";
    public static final String TYPE_ACTION_ORDER_CONFIRM = "确认收货";
    public static final String TYPE_ACTION_ORDER_CONFIRM_KEY = "6";
    public static final String TYPE_ACTION_ORDER_EVALUATE = "评价";
    public static final String TYPE_ACTION_ORDER_EVALUATE_KEY = "7";
    public static final String TYPE_ACTION_ORDER_EVALUATE_ADDITION = "追加评价";
    public static final String TYPE_ACTION_ORDER_EVALUATE_ADDITION_KEY = "8";
    public static final String TYPE_ACTION_ORDER_DELETE = "删除订单";
    public static final String TYPE_ACTION_ORDER_DELETE_KEY = "9";
    /**
     * Cancel-reason codes form a separate key space from the action keys, so "1" here is not the
     * pay action. "0" means other, and "5", declared below, is also part of this set.
     */
    public static final String TYPE_ORDER_cancel_buy_unwant = "1";
    public static final String TYPE_ORDER_cancel_buy_info_error = "2";
    public static final String TYPE_ORDER_cancel_buy_retry = "3";
    public static final String TYPE_ORDER_cancel_sell_no_goods = "4";
    public static final String TYPE_ORDER_cancel_other = "0";
    /**
     * Holds four TextView ids, indexed 0 to 3. The array is static and not final, so its contents
     * and the reference itself can be replaced at runtime.
     */
    public static int[] actionResIds = new int[]{R.id.tv_action_0, R.id.tv_action_1, R.id.tv_action_2, R.id.tv_action_3};
    public static final String TYPE_ORDER_cancel_meet_same_city = "5";
}
