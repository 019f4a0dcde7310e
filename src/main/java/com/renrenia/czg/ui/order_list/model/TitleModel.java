/*
 * Builds the title text for an order header. A null item gives an empty string. A split order that
 * is not showing its split gets "订单" plus its formatted index and the id, and any other order gets
 * "订单编号：" plus the id.
 */
package com.renrenia.czg.ui.order_list.model;

import com.renrenia.kisoframe.util.DensityUtil;

public class TitleModel {

    /**
     * 获取订单标题label，拆分订单且未显示拆分时显示订单序号，否则显示订单编号
     *
     * @param item 数据
     * @return -
     */
    public static String getOrderTitleLabel(OrderManageBean.OrderTitleItem item) {
        if (item != null) {
            if (item.isOrderSplit() && !item.isShowSplit) {
                return "订单" + DensityUtil.formatDigits(item.index) + "：" + item.orderId;
            }
            return "订单编号：" + item.orderId;
        } else {
            return "";
        }
    }
}
