/*
 * Callback through which OrderListBizAdapter hands an action key, its action row and that row's
 * position to the screen.
 */
package com.renrenia.czg.ui_biz.order.apdater;

import com.renrenia.czg.ui_biz.order.model.OrderActionBizItem;

public interface OrderActionListener {
    void onOrderAction(String actionKey, OrderActionBizItem item, int position);
}
