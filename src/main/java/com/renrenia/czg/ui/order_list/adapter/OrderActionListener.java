/*
 * Callbacks from the order list adapter: a pay countdown reaching zero, and a tap on an order
 * action button.
 */
package com.renrenia.czg.ui.order_list.adapter;

import com.renrenia.czg.ui.order_list.model.OrderManageBean;

public interface OrderActionListener {

    void onOrderExpired(String orderId);

    void onActionClicked(String actionTag, OrderManageBean.OrderActionItem order, int adapterPosition);
}
