package com.renrenia.czg.ui.order.model;

/**
 * 订单售后的实体类
 */

public class OrderAfterBean {
}
