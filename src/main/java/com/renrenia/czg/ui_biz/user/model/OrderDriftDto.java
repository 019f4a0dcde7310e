/*
 * One floating-order entry: source order id, goods name, and area text built from the inherited
 * area fields.
 */
package com.renrenia.czg.ui_biz.user.model;

import com.renrenia.czg.ui_biz.order.model.AreaInfoBizDto;

/**
 * 首页滚动的一条飘单：订单号、商品名和地区
 */
public class OrderDriftDto extends AreaInfoBizDto {

    public String orderSourceId;

    public String goodsName;

    public String getArea() {
        return getPingArea();
    }
}
