/*
 * Pairs an order source id with the ids of its goods items.
 */
package com.renrenia.czg.ui_biz.order.model;

import java.util.List;

public class OrderReceiveParams {
    public String orderSourceId;
    public List<String> orderItemIds;
}
