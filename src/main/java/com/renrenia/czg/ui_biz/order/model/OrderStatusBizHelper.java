/*
 * Maps string codes for page types, order statuses and order actions to display labels and button
 * layouts. Page, status, action and delivery codes are plain string constants, compared with
 * TextUtils.equals throughout. The list helpers return fixed-position layouts: action keys come as
 * three slots with null marking an empty one, and detail labels come as two slots. Page "4" has no
 * branch in any method, so it always gets the default result.
 */
package com.renrenia.czg.ui_biz.order.model;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderStatusBizHelper {

    /**
     * Page-type codes, compared with the orderPagerType values carried by the list beans and row
     * items.
     */
    public static String KEY_PAGER_STATUS_FLY = "1";
    public static String KEY_PAGER_STATUS_FLY_LABEL = "飘单";
    public static String KEY_PAGER_STATUS_ACCEPT_WAIT = "2";
    public static String KEY_PAGER_STATUS_ACCEPT_WAIT_LABEL = "待回应订单";
    public static String KEY_PAGER_STATUS_MANAGER = "3";
    public static String KEY_PAGER_STATUS_MANAGER_LABEL = "订单管理";
    public static String KEY_PAGER_STATUS_MESSAGE = "4";
    public static String KEY_PAGER_STATUS_MESSAGE_LABEL = "站内信";


    public static String KEY_ORDER_STATUS_WAI_PAY = "1";
    public static String KEY_ORDER_STATUS_WAI_PAY_LABEL = "待付款";

    public static String KEY_ORDER_STATUS_CANCEL = "2";
    public static String KEY_ORDER_STATUS_CANCEL_LABEL = "已取消";

    public static String KEY_ORDER_STATUS_ALREADY_PAY = "3";
    public static String KEY_ORDER_STATUS_ALREADY_PAY_LABEL = "已付款";

    public static String KEY_ORDER_STATUS_ALREADY_COMPLETE = "4";
    public static String KEY_ORDER_STATUS_ALREADY_COMPLETE_LABEL = "交易完成";

    public static String KEY_ORDER_STATUS_ALREADY_CLOSE = "5";
    public static String KEY_ORDER_STATUS_ALREADY_CLOSE_LABEL = "已关闭";

    public static String KEY_ORDER_STATUS_ALREADY_SEND = "6";
    public static String KEY_ORDER_STATUS_ALREADY_SEND_LABEL = "已发货";

    public static String KEY_ORDER_STATUS_OTHER = "7";
    public static String KEY_ORDER_STATUS_OTHER_LABEL = "";

    public static String KEY_ORDER_STATUS_ALREADY_OVER_TIME = "8";
    public static String KEY_ORDER_STATUS_ALREADY_OVER_TIME_LABEL = "已过期";
    public static String KEY_ORDER_STATUS_FLY_GET = "11";
    public static String KEY_ORDER_STATUS_ACCEPT_YES = "12";
    public static String KEY_ORDER_STATUS_GIVE_UP = "12";
    /**
     * Action keys. "0" fills the first slot of every action layout but has no case in
     * getOrderActionLabel, so its label there is empty.
     */
    public static String KEY_ORDER_ACTION_OVERTIME = "0";
    public static String KEY_ORDER_ACTION_OVERTIME_LABEL = "0";
    public static String KEY_ORDER_ACTION_FLY_GET = "1";
    public static String KEY_ORDER_ACTION_FLY_GET_LABEL = "抢单";
    public static String KEY_ORDER_ACTION_FLY_GET_LABEL_BATCH = "批量抢单";
    public static String KEY_ORDER_ACTION_ACCEPT = "2";
    public static String KEY_ORDER_ACTION_ACCEPT_LABEL = "接单";
    public static String KEY_ORDER_ACTION_ACCEPT_LABEL_BATCH = "批量接单";
    public static String KEY_ORDER_ACTION_GIVE_UP = "3";
    public static String KEY_ORDER_ACTION_GIVE_UP_LABEL = "放弃";
    public static String KEY_ORDER_ACTION_GIVE_UP_LABEL_BATCH = "批量放弃";
    public static String KEY_ORDER_ACTION_SEND = "4";
    public static String KEY_ORDER_ACTION_SEND_LABEL = "发货";
    public static String KEY_ORDER_ACTION_UPDATE_SEND = "5";
    public static String KEY_ORDER_ACTION_UPDATE_SEND_LABEL = "修改发货";



    //未发物流
    public static String KEY_ORDER_DELIVERY_UN_SEND="1";
    //已发物流
    public static String KEY_ORDER_DELIVERY_ALREADY_SEND="2";
    //确认收货
    public static String KEY_ORDER_DELIVERY_CONFIRM_RECEIVE="3";
    //退货中或者换货中
    public static String KEY_ORDER_DELIVERY_BACKING="4";
    //已退货或者换货
    public static String KEY_ORDER_DELIVERY_ALREADY_BACK="5";

    //已接单
    public static String KEY_ORDER_TYPE_ALREADY_RECEIVER="1";
    public static String KEY_ORDER_TYPE_ALREADY_RECEIVER_LABEL="已接单";
    //已抢单
    public static String KEY_ORDER_TYPE_ALREADY_CATCH="2";
    public static String KEY_ORDER_TYPE_ALREADY_CATCH_LABEL="已抢单";
    //已发货
    public static String KEY_ORDER_TYPE_ALREADY_SEND_LABEL="已发货";

    /**
     * Fly and wait pages show the item's area. On the manage page, status "6" beats order type, so
     * a shipped order shows the shipped label whatever its type; otherwise orderType "1" or "2"
     * picks a label. Any other case returns "". item must be non-null on those three pages because
     * its fields are read.
     */
    public static String getOrderStatusTitle(String pagerType, OrderTitleBizItem item) {
        if (TextUtils.equals(KEY_PAGER_STATUS_FLY, pagerType)) {
            return item.area;
        } else if (TextUtils.equals(KEY_PAGER_STATUS_ACCEPT_WAIT, pagerType)) {
            return item.area;
        } else if (TextUtils.equals(KEY_PAGER_STATUS_MANAGER, pagerType)) {
            if (TextUtils.equals(KEY_ORDER_STATUS_ALREADY_SEND, item.orderStatus)){
                return KEY_ORDER_TYPE_ALREADY_SEND_LABEL;
            }else if (TextUtils.equals(KEY_ORDER_TYPE_ALREADY_RECEIVER, item.orderType)){
                return KEY_ORDER_TYPE_ALREADY_RECEIVER_LABEL;
            }else if (TextUtils.equals(KEY_ORDER_TYPE_ALREADY_CATCH, item.orderType)){
                return KEY_ORDER_TYPE_ALREADY_CATCH_LABEL;
            }
        }
        return "";
    }


    /**
     * Only the wait and manage pages get a time-caption prefix; the fly page, page "4" and unknown
     * pages give "".
     */
    public static String getOverTimeLabel(String pagerType) {
        if (TextUtils.equals(pagerType, KEY_PAGER_STATUS_ACCEPT_WAIT)) {
            return "截止时间：";
        } else if (TextUtils.equals(pagerType, KEY_PAGER_STATUS_MANAGER)) {
            return "回应时间：";
        }
        return "";
    }

    // returns null for pages and statuses without actions
    public static List<String> getOrderBizActionKeys(String pageType, String orderStatus) {
        // A non-null result always has three slots: slot 0 the overtime key, slot 1 a secondary
        // action or null, and slot 2 the main action. Fly ignores orderStatus and gives ["0",
        // null, "1"], while wait gives ["0", "3", "2"]. Manage gives ["0", null, "4"] for status
        // "3" and ["0", null, "5"] for "6", and any other manage status falls through.
        List<String> keys = new ArrayList<>();
        if (TextUtils.equals(KEY_PAGER_STATUS_FLY, pageType)) {
            keys.add(KEY_ORDER_ACTION_OVERTIME);
            // The null keeps the slot so the main action stays at index 2.
            keys.add(null);
            keys.add(KEY_ORDER_ACTION_FLY_GET);
            return keys;
        } else if (TextUtils.equals(KEY_PAGER_STATUS_ACCEPT_WAIT, pageType)) {
            keys.add(KEY_ORDER_ACTION_OVERTIME);
            keys.add(KEY_ORDER_ACTION_GIVE_UP);
            keys.add(KEY_ORDER_ACTION_ACCEPT);
            return keys;
        } else if (TextUtils.equals(KEY_PAGER_STATUS_MANAGER, pageType)) {
            if (TextUtils.equals(KEY_ORDER_STATUS_ALREADY_PAY, orderStatus)) {
                keys.add(KEY_ORDER_ACTION_OVERTIME);
                keys.add(null);
                keys.add(KEY_ORDER_ACTION_SEND);
                return keys;
            } else if (TextUtils.equals(KEY_ORDER_STATUS_ALREADY_SEND, orderStatus)) {
                keys.add(KEY_ORDER_ACTION_OVERTIME);
                keys.add(null);
                keys.add(KEY_ORDER_ACTION_UPDATE_SEND);
                return keys;
            }
        }
        return null;
    }


    /**
     * Returns the button label for an action key; "0", null and unknown keys give "".
     */
    public static String getOrderActionLabel(String actionTag) {
        if (TextUtils.equals(KEY_ORDER_ACTION_FLY_GET, actionTag)) {
            return KEY_ORDER_ACTION_FLY_GET_LABEL;
        } else if (TextUtils.equals(KEY_ORDER_ACTION_ACCEPT, actionTag)) {
            return KEY_ORDER_ACTION_ACCEPT_LABEL;
        } else if (TextUtils.equals(KEY_ORDER_ACTION_GIVE_UP, actionTag)) {
            return KEY_ORDER_ACTION_GIVE_UP_LABEL;
        } else if (TextUtils.equals(KEY_ORDER_ACTION_SEND, actionTag)) {
            return KEY_ORDER_ACTION_SEND_LABEL;
        } else if (TextUtils.equals(KEY_ORDER_ACTION_UPDATE_SEND, actionTag)) {
            return KEY_ORDER_ACTION_UPDATE_SEND_LABEL;
        } else {
            return "";
        }
    }


    /**
     * Always returns two elements, a headline and a subline. On fly and wait pages a positive
     * leftTime gives the auto-close suffix, while zero or negative gives the ended label. On the
     * manage page status "6" gets the shipped headline with a null subline, and every other status
     * gets the awaiting-shipment headline and a reminder.
     */
    public static List<String> getOrderDetailStateLabel(String pageType, String orderStatus, long leftTime) {

        List<String> labels = new ArrayList<>();
        if (TextUtils.equals(KEY_PAGER_STATUS_FLY, pageType)) {
            labels.add("待抢订单");
            labels.add(leftTime > 0 ? "后自动关闭" : "已结束");
        } else if (TextUtils.equals(KEY_PAGER_STATUS_ACCEPT_WAIT, pageType)) {
            labels.add("等待商家接单");
            labels.add(leftTime > 0 ? "后自动关闭" : "已结束");
        } else if (TextUtils.equals(KEY_PAGER_STATUS_MANAGER, pageType)) {
            if (TextUtils.equals(KEY_ORDER_STATUS_ALREADY_SEND, orderStatus)) {
                labels.add("商家已发货");
                labels.add(null);
            } else {
                labels.add("等待商家发货");
                labels.add("请尽快安排发货，客户正焦急地等待着呢～");
            }
        } else {
            // Unmatched pages, including "4" and null, yield [null, null] so callers can still
            // index both slots.
            labels.add(null);
            labels.add(null);
        }
        return labels;
    }

}
