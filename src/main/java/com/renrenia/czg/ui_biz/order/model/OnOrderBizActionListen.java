/*
 * Callback for an order action tap, passing the order status, the action key and the pager
 * position.
 */
package com.renrenia.czg.ui_biz.order.model;

public interface OnOrderBizActionListen {

    void onActionClick(String orderStatus,String actionKey,int pagerPosition);
}
