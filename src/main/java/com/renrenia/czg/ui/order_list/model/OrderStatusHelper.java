/*
 * Turns the string codes carried by orders, refunds and complaints into display labels, tab
 * positions and bottom-action lists for the order list and detail screens. Every lookup compares
 * with TextUtils.equals, so a null or unknown code falls through to a default (an empty label, tab
 * 0, an empty action list or false) instead of throwing. The order status codes, refund keys and
 * complaint keys are separate tables whose values overlap, so "1" means waiting for payment in one
 * and waiting for the seller in another; callers must pass each code to the method for its own
 * table. getPageType and getPageIndex map tabs and codes back and forth. The keys from
 * getOrderBottomActions are turned into text by getOrderBottomActionLabel, and
 * getOrderDetailStateLabel falls back to getOrderHeaderLabel. All members are static, and the
 * class holds no mutable state.
 */
package com.renrenia.czg.ui.order_list.model;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderStatusHelper {

    //--------------以下为订单状态展示label--------------//
    //交易完成
    static final String TYPE_LABEL_ORDER_SUCCESS = "交易完成";
    //已取消
    static final String TYPE_LABEL_ORDER_CANCEL = "已取消";
    //已拆分
    public static final String TYPE_LABEL_ORDER_SPLIT = "已拆分";
    //卖家已发货
    static final String TYPE_LABEL_RECEIPT_WAIT = "卖家已发货";
    //等待卖家发货
    static final String TYPE_LABEL_SELLER_SEND_WAIT = "等待卖家发货";
    //买家已付款
    static final String TYPE_LABEL_SEND_WAIT = "买家已付款";
    //等待买家付款
    public static final String TYPE_LABEL_PAY_WAIT = "等待买家付款";
    //退款成功
    static final String TYPE_LABEL_REFUND_SUCCESS = "退款完成";
    //等待运营退款
    static final String TYPE_LABEL_REFUND_SERVER_WAIT = "等待运营退款";
    //退款失败
    static final String TYPE_LABEL_REFUND_FAIL = "退款失败";
    //等待卖家退款
    static final String TYPE_LABEL_REFUND_BIZER_WAIT = "等待卖家退款";
    //卖家拒绝退款
    static final String TYPE_LABEL_REFUND_BIZER_REFUSED = "卖家拒绝退款";
    //买家撤销退款
    static final String TYPE_LABEL_REFUND_CUSER_CANCEL = "买家撤销退款";
    //交易关闭
    static final String TYPE_LABEL_ORDER_CLOSE = "交易关闭";
    //投诉等待处理
    static final String TYPE_LABEL_COMPLAINT_WAIT = "待处理";
    //投诉正在处理
    static final String TYPE_LABEL_COMPLAINT_DEALING = "处理中";
    //投诉撤销
    static final String TYPE_LABEL_COMPLAINT_CANCEL = "投诉撤销";
    //投诉成功
    static final String TYPE_LABEL_COMPLAINT_SUCCESS = "处理完成";
    //投诉终止
    static final String TYPE_LABEL_COMPLAINT_FINISH = "投诉终止";
    //已过期
    static final String TYPE_LABEL_ORDER_OVER_TIME = "已过期";

    //--------------以下为订单类型--------------//
    //等待买家付款
    public static final String TYPE_ORDER_STATUS_PAY_WAIT = "1";
    //退款中
    public static final String TYPE_ORDER_STATUS_REFUNDING = "7";
    //卖家已发货，等待收货
    public static final String TYPE_ORDER_STATUS_RECEIPT_WAIT = "6";
    //等待卖家发货
    public static final String TYPE_ORDER_STATUS_SEND_WAIT = "3";
    //交易完成
    public static final String TYPE_ORDER_STATUS_SUCCESS = "4";
    //已取消
    public static final String TYPE_ORDER_STATUS_CANCEL = "2";
    //交易关闭
    public static final String TYPE_ORDER_STATUS_CLOSE = "5";
    //交易过期
    public static final String TYPE_ORDER_STATUS_OVERTIME = "8";
    //待评论
    public static final String TYPE_ORDER_STATUS_EVALUATE_WAIT = "9";
    //售后
    public static final String TYPE_ORDER_SALE_AFTER = "10";
    //全部
    public static final String TYPE_ORDER_STATUS_ALL = "0";
    //售后退款
    public static final String TYPE_ORDER_SALE_AFTER_REFUND = "11";
    //售后投诉
    public static final String TYPE_ORDER_SALE_AFTER_COMPLAINT = "12";

    //--------------以下为售后订单类型--------------//
    //退款
    public static final String TYPE_SALE_AFTER_REFUND = "1";
    //投诉
    public static final String TYPE_SALE_AFTER_COMPLAINT = "2";

    //--------------以下为退款状态--------------//
    //退款成功
    public static final String KEY_REFUND_SUCCESS = "0";
    //等待卖家退款
    public static final String KEY_REFUND_BIZER_DEALING = "1";
    //买家撤销退款
    public static final String KEY_REFUND_CUSER_CANCEL = "2";
    //卖家拒绝退款
    public static final String KEY_REFUND_BIZER_REFUSE = "3";
    //买家发货
    public static final String KEY_REFUND_CUSER_BACKING = "4";
    //等待运营退款
    public static final String KEY_REFUND_SERVER_CHECKING = "5";
    //退款失败
    public static final String KEY_REFUND_SERVER_CHECK_FAIL = "6";
    //运营核对
    public static final String KEY_REFUND_SERVER_CHECK_PASS = "7";
    //退款关闭
    public static final String KEY_REFUND_CLOSE = "8";

    //--------------以下为投诉状态--------------//
    //等待卖家处理
    public static final String KEY_COMPLAINT_BIZER_WAIT_DEALING = "1";
    //等待买家处理
    public static final String KEY_COMPLAINT_CUSER_WAIT_DEALING = "2";
    //投诉撤销
    static final String KEY_COMPLAINT_CANCEL = "3";
    //投诉终止
    static final String KEY_COMPLAINT_FINISH = "4";
    //运营等待处理
    static final String KEY_COMPLAINT_SERVER_WAIT_DEALING = "5";
    //运营处理中
    static final String KEY_COMPLAINT_SERVER_DEALING = "6";
    //投诉成功
    static final String KEY_COMPLAINT_SUCCESS = "7";

    //--------------以下为部分标识key--------------//
    //有退款
    public static final String FLAG_ORDER_HAS_REFUND = "1";
    //无退款
    public static final String FLAG_ORDER_NOT_HAS_REFUND = "0";

    /**
     * Only the flag "1" yields true; "0", null, an empty string or any other value all yield
     * false.
     */
    public static boolean hasRefund4OrderList(String flag) {
        if (TextUtils.equals(FLAG_ORDER_HAS_REFUND, flag)) {
            return true;
        } else if (TextUtils.equals(FLAG_ORDER_NOT_HAS_REFUND, flag)) {
            return false;
        } else {
            return false;
        }
    }

    /**
     * 获取订单传递类型
     *
     * @param position 订单列表tab索引顺序
     * @return 类型，分割界面
     */
    public static String getPageType(int position) {
        // Starting from the all-orders code means any position outside 0–5, such as 7 or -1,
        // passes through default and returns "0".
        String pageType = TYPE_ORDER_STATUS_ALL;
        // Tab order is not status-code order: position 2 returns "3" and position 3 returns "6".
        // getPageIndex must be kept in step with this switch, or a round trip through both methods
        // will land on the wrong tab.
        switch (position) {
            case 0:
                //全部
                pageType = TYPE_ORDER_STATUS_ALL;
                break;
            case 1:
                //待付款
                pageType = TYPE_ORDER_STATUS_PAY_WAIT;
                break;
            case 2:
                //待发货
                pageType = TYPE_ORDER_STATUS_SEND_WAIT;
                break;
            case 3:
                //待收货
                pageType = TYPE_ORDER_STATUS_RECEIPT_WAIT;
                break;
            case 4:
                //待评论
                pageType = TYPE_ORDER_STATUS_EVALUATE_WAIT;
                break;
            case 5:
                //售后订单
                pageType = TYPE_ORDER_SALE_AFTER;
                break;
            default:
                break;
        }
        return pageType;
    }

    /**
     * 根据订单类型获取对应固定UI的索引
     *
     * @param pageType 订单类型
     * @return 固定索引
     */
    public static int getPageIndex(String pageType) {
        // This reverses getPageType, so "6" gives 3 and "10" gives 5. Codes with no tab of their
        // own, such as "4", "7", null or an unknown value, all give 0, the same index as the
        // all-orders tab.
        if (TextUtils.equals(TYPE_ORDER_STATUS_ALL, pageType)) {
            return 0;
        } else if (TextUtils.equals(TYPE_ORDER_STATUS_PAY_WAIT, pageType)) {
            return 1;
        } else if (TextUtils.equals(TYPE_ORDER_STATUS_SEND_WAIT, pageType)) {
            return 2;
        } else if (TextUtils.equals(TYPE_ORDER_STATUS_RECEIPT_WAIT, pageType)) {
            return 3;
        } else if (TextUtils.equals(TYPE_ORDER_STATUS_EVALUATE_WAIT, pageType)) {
            return 4;
        } else if (TextUtils.equals(TYPE_ORDER_SALE_AFTER, pageType)) {
            return 5;
        } else {
            return 0;
        }
    }

    /**
     * Checks the order status code "7" only; the refund's own progress is read separately through
     * getRefundTitleLabel with the refund keys.
     */
    public static boolean isRefundStatus(String status) {
        return TextUtils.equals(TYPE_ORDER_STATUS_REFUNDING, status);
    }

    /**
     * Compares against the after-sale complaint order code "12", not against any of the complaint
     * status keys.
     */
    public static boolean isComplaintStatus(String status) {
        return TextUtils.equals(TYPE_ORDER_SALE_AFTER_COMPLAINT, status);
    }

    /**
     * 获取订单title label
     *
     * @param status -
     * @return label
     */
    public static String getOrderHeaderLabel(String status) {
        // The empty default covers every code not listed, including "0", "9", "10", "11", "12" and
        // null. The labels are literals that match the TYPE_LABEL constants, so editing a constant
        // does not change them; "7" returns a shorter text that has no constant at all.
        String label = "";
        if (TextUtils.equals(TYPE_ORDER_STATUS_PAY_WAIT, status)) {
            label = "等待买家付款";
        } else if (TextUtils.equals(TYPE_ORDER_STATUS_SEND_WAIT, status)) {
            label = "买家已付款";
        } else if (TextUtils.equals(TYPE_ORDER_STATUS_RECEIPT_WAIT, status)) {
            label = "卖家已发货";
        } else if (TextUtils.equals(TYPE_ORDER_STATUS_SUCCESS, status)) {
            label = "交易完成";
        } else if (TextUtils.equals(TYPE_ORDER_STATUS_CLOSE, status)) {
            label = "交易关闭";
        } else if (TextUtils.equals(TYPE_ORDER_STATUS_OVERTIME, status)) {
            label = "已过期";
        } else if (TextUtils.equals(TYPE_ORDER_STATUS_REFUNDING, status)) {
            label = "退款";
        } else if (TextUtils.equals(TYPE_ORDER_STATUS_CANCEL, status)) {
            label = "已取消";
        }
        return label;
    }

    /**
     * 获取退款状态
     *
     * @param status --
     * @return label
     */
    public static String getRefundTitleLabel(String status) {
        // Takes refund keys, not order status codes. Key "4" returns an empty label explicitly,
        // and "8" returns one through the fallback, so a caller cannot tell these known states
        // apart from an unknown code by the result alone.
        if (TextUtils.equals(status, KEY_REFUND_BIZER_DEALING)) {
            return TYPE_LABEL_REFUND_BIZER_WAIT;
        } else if (TextUtils.equals(status, KEY_REFUND_CUSER_CANCEL)) {
            return TYPE_LABEL_REFUND_CUSER_CANCEL;
        } else if (TextUtils.equals(status, KEY_REFUND_BIZER_REFUSE)) {
            return TYPE_LABEL_REFUND_BIZER_REFUSED;
        } else if (TextUtils.equals(status, KEY_REFUND_CUSER_BACKING)) {
            return "";
        } else if (TextUtils.equals(status, KEY_REFUND_SERVER_CHECKING)
                || TextUtils.equals(status, KEY_REFUND_SERVER_CHECK_PASS)) {
            // Keys "5" and "7" share one label, so both show as waiting for the operations team.
            return TYPE_LABEL_REFUND_SERVER_WAIT;
        } else if (TextUtils.equals(status, KEY_REFUND_SERVER_CHECK_FAIL)) {
            return TYPE_LABEL_REFUND_FAIL;
        } else if (TextUtils.equals(status, KEY_REFUND_SUCCESS)) {
            return TYPE_LABEL_REFUND_SUCCESS;
        } else {
            return "";
        }
    }

    /**
     * 获取投诉内容label
     *
     * @param status 状态
     * @return label
     */
    public static String getComplaintTitleLabel(String status) {
        // Keys "1", "2" and "5" are three different waiting states, but all of them show the
        // single pending label; a null or unknown key returns "".
        if (TextUtils.equals(status, KEY_COMPLAINT_BIZER_WAIT_DEALING) ||
                TextUtils.equals(status, KEY_COMPLAINT_CUSER_WAIT_DEALING) ||
                TextUtils.equals(status, KEY_COMPLAINT_SERVER_WAIT_DEALING)) {
            return TYPE_LABEL_COMPLAINT_WAIT;
        } else if (TextUtils.equals(status, KEY_COMPLAINT_CANCEL)) {
            return TYPE_LABEL_COMPLAINT_CANCEL;
        } else if (TextUtils.equals(status, KEY_COMPLAINT_FINISH)) {
            return TYPE_LABEL_COMPLAINT_FINISH;
        } else if (TextUtils.equals(status, KEY_COMPLAINT_SERVER_DEALING)) {
            // Only key "6" is shown as in progress; "7" counts as finished.
            return TYPE_LABEL_COMPLAINT_DEALING;
        } else if (TextUtils.equals(status, KEY_COMPLAINT_SUCCESS)) {
            return TYPE_LABEL_COMPLAINT_SUCCESS;
        } else {
            return "";
        }
    }

    /**
     * 获取bottom层actions，time：时间，0：取消订单，1：付款，2：催促发货，3：退款详情，4：延时收货，5：查看物流，6：确认收货，7：评价，8：追加评价，9：删除订单
     * <p>
     * 待评论订单：alreadyEvaluate为true时显示追加评价，否则显示评价
     *
     * @param status  状态
     * @param alreadyEvaluate 是否已评价
     * @return actions descriptions
     */
    public static List<String> getOrderBottomActions(String status, boolean alreadyEvaluate) {
        // Each matched status adds exactly four entries. Leading nulls pad the list so the real
        // actions sit at the end of those four positions. A status that no branch handles, such as
        // "0", "11", "12" or null, returns an empty list, so callers must not assume the size is
        // four.
        ArrayList<String> actions = new ArrayList<>();
        if (TextUtils.equals(TYPE_ORDER_STATUS_PAY_WAIT, status)) {
            // "time" is a plain marker and not an ActionModel key; getOrderBottomActionLabel
            // returns "" for it, as it does for the null entries.
            actions.add("time");
            actions.add(null);
            actions.add(ActionModel.TYPE_ACTION_ORDER_CANCEL_KEY);
            actions.add(ActionModel.TYPE_ACTION_ORDER_PAY_KEY);
        } else if (TextUtils.equals(TYPE_ORDER_STATUS_SEND_WAIT, status)) {
            // Only the last slot is filled here: waiting for shipment offers nothing but the
            // urge-shipment action.
            actions.add(null);
            actions.add(null);
            actions.add(null);
            actions.add(ActionModel.TYPE_ACTION_ORDER_EXPEDITING_KEY);
        } else if (TextUtils.equals(TYPE_ORDER_STATUS_RECEIPT_WAIT, status)) {
            actions.add(null);
            actions.add(ActionModel.TYPE_ACTION_ORDER_DELAYED_KEY);
            actions.add(ActionModel.TYPE_ACTION_ORDER_LOGISTICS_KEY);
            actions.add(ActionModel.TYPE_ACTION_ORDER_CONFIRM_KEY);
        } else if (TextUtils.equals(TYPE_ORDER_STATUS_SUCCESS, status)) {
            actions.add(null);
            actions.add(null);
            actions.add(ActionModel.TYPE_ACTION_ORDER_LOGISTICS_KEY);
            actions.add(ActionModel.TYPE_ACTION_ORDER_EVALUATE_KEY);
        } else if (TextUtils.equals(TYPE_ORDER_STATUS_CLOSE, status)) {
            // Closed and refunding orders build the same list ending in refund detail, while
            // overtime and cancelled orders both end in delete. Each branch is written out on its
            // own, so changing one list does not change its twin.
            actions.add(null);
            actions.add(null);
            actions.add(null);
            actions.add(ActionModel.TYPE_ACTION_ORDER_REFUND_DETAIL_KEY);
        } else if (TextUtils.equals(TYPE_ORDER_STATUS_OVERTIME, status)) {
            actions.add(null);
            actions.add(null);
            actions.add(null);
            actions.add(ActionModel.TYPE_ACTION_ORDER_DELETE_KEY);
        } else if (TextUtils.equals(TYPE_ORDER_STATUS_REFUNDING, status)) {
            actions.add(null);
            actions.add(null);
            actions.add(null);
            actions.add(ActionModel.TYPE_ACTION_ORDER_REFUND_DETAIL_KEY);
        } else if (TextUtils.equals(TYPE_ORDER_STATUS_EVALUATE_WAIT, status)) {
            // A true alreadyEvaluate swaps "evaluate" (7) for "append evaluation" (8).
            if (alreadyEvaluate) {
                actions.add(null);
                actions.add(null);
                actions.add(ActionModel.TYPE_ACTION_ORDER_LOGISTICS_KEY);
                actions.add(ActionModel.TYPE_ACTION_ORDER_EVALUATE_ADDITION_KEY);
            } else {
                actions.add(null);
                actions.add(null);
                actions.add(ActionModel.TYPE_ACTION_ORDER_LOGISTICS_KEY);
                actions.add(ActionModel.TYPE_ACTION_ORDER_EVALUATE_KEY);
            }
        } else if (TextUtils.equals(TYPE_ORDER_SALE_AFTER, status)) {
            // The after-sale list repeats the receipt-wait list entry for entry (delay, logistics,
            // confirm), and the two must be edited separately.
            actions.add(null);
            actions.add(ActionModel.TYPE_ACTION_ORDER_DELAYED_KEY);
            actions.add(ActionModel.TYPE_ACTION_ORDER_LOGISTICS_KEY);
            actions.add(ActionModel.TYPE_ACTION_ORDER_CONFIRM_KEY);
        } else if (TextUtils.equals(TYPE_ORDER_STATUS_CANCEL, status)) {
            actions.add(null);
            actions.add(null);
            actions.add(null);
            actions.add(ActionModel.TYPE_ACTION_ORDER_DELETE_KEY);
        }
        return actions;
    }

    /**
     * actions label
     *
     * @param action action
     * @return labels
     */
    public static String getOrderBottomActionLabel(String action) {
        // Every key that getOrderBottomActions can produce has a label here except the "time"
        // marker. That marker, null and any unlisted key all return "".
        String label = "";
        if (TextUtils.equals(ActionModel.TYPE_ACTION_ORDER_CANCEL_KEY, action)) {
            label = "取消订单";
        } else if (TextUtils.equals(ActionModel.TYPE_ACTION_ORDER_PAY_KEY, action)) {
            label = "付款";
        } else if (TextUtils.equals(ActionModel.TYPE_ACTION_ORDER_EXPEDITING_KEY, action)) {
            label = "催促发货";
        } else if (TextUtils.equals(ActionModel.TYPE_ACTION_ORDER_DELAYED_KEY, action)) {
            label = "延时收货";
        } else if (TextUtils.equals(ActionModel.TYPE_ACTION_ORDER_LOGISTICS_KEY, action)) {
            label = "查看物流";
        } else if (TextUtils.equals(ActionModel.TYPE_ACTION_ORDER_CONFIRM_KEY, action)) {
            label = "确认收货";
        } else if (TextUtils.equals(ActionModel.TYPE_ACTION_ORDER_LOGISTICS_KEY, action)) {
            label = "查看物流";
        } else if (TextUtils.equals(ActionModel.TYPE_ACTION_ORDER_EVALUATE_ADDITION_KEY, action)) {
            label = "追加评价";
        } else if (TextUtils.equals(ActionModel.TYPE_ACTION_ORDER_LOGISTICS_KEY, action)) {
            label = "查看物流";
        } else if (TextUtils.equals(ActionModel.TYPE_ACTION_ORDER_EVALUATE_KEY, action)) {
            label = "评价";
        } else if (TextUtils.equals(ActionModel.TYPE_ACTION_ORDER_REFUND_DETAIL_KEY, action)) {
            label = "退款详情";
        } else if (TextUtils.equals(ActionModel.TYPE_ACTION_ORDER_DELAYED_KEY, action)) {
            label = "延时收货";
        } else if (TextUtils.equals(ActionModel.TYPE_ACTION_ORDER_LOGISTICS_KEY, action)) {
            label = "查看物流";
        } else if (TextUtils.equals(ActionModel.TYPE_ACTION_ORDER_CONFIRM_KEY, action)) {
            label = "确认收货";
        } else if (TextUtils.equals(ActionModel.TYPE_ACTION_ORDER_DELETE_KEY, action)) {
            label = "删除订单";
        }
        return label;
    }

    /**
     * 根据type获取订单详情中状态label
     *
     * @param status 类型
     * @return 状态和tip
     */
    public static List<String> getOrderDetailStateLabel(String status) {
        // The list always holds two entries: the state title, then a tip. Only codes "1", "3" and
        // "6" have their own pair; every other code uses the header label with a null tip, so "9"
        // gives ["", null].
        List<String> labels = new ArrayList<>();
        if (TextUtils.equals(OrderStatusHelper.TYPE_ORDER_STATUS_PAY_WAIT, status)) {
            labels.add("等待买家付款");
            labels.add("后自动关闭");
        } else if (TextUtils.equals(OrderStatusHelper.TYPE_ORDER_STATUS_SEND_WAIT, status)) {
            // The detail title for "3" differs from the header label for the same code: the header
            // reads "买家已付款" while this reads "等待卖家发货". For "1" and "6" the two titles are the
            // same.
            labels.add("等待卖家发货");
            labels.add("您的包裹正在整装待发");
        } else if (TextUtils.equals(OrderStatusHelper.TYPE_ORDER_STATUS_RECEIPT_WAIT, status)) {
            labels.add("卖家已发货");
            labels.add("后自动确认");
        } else {
            labels.add(getOrderHeaderLabel(status));
            labels.add(null);
        }
        return labels;
    }
}
