/*
 * Flattens paged order responses into one list of MultiItemEntity rows for a multi-type adapter.
 * Each order becomes a group of one OrderTitleBizItem, then its own OrderGoodsBizItem objects
 * added by reference, then one OrderActionBizItem. So an order with 2 goods yields 4 rows, and
 * each row's getItemType (0, 1 or 2) tells its kind. The three converters differ in which id and
 * time fields they copy and whether they attach goods ids or a SendGoodsModel. A null bean or null
 * resultData gives an empty list, never null.
 */
package com.renrenia.czg.ui_biz.order.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class OrderDataBizHelper {
    /**
     * Item-type codes returned by the title, goods and action rows; they must stay distinct for
     * the row kinds to be told apart.
     */
    public static final int TYPE_LEVEL_ORDER_BIZ_TITLE = 0;
    public static final int TYPE_LEVEL_ORDER_BIZ_GOODS = 1;
    public static final int TYPE_LEVEL_ORDER_BIZ_ACTION = 2;


    /**
     * Wait-page rows: title and action use orderSourceId as the order id, and the title's area
     * comes from getPingArea(). The action gets orderTakingEndTime as its time, plus the goods
     * list and their ids.
     */
    public static List<MultiItemEntity> convertWaitList(OrderWaitListBizBean bean) {
        List<MultiItemEntity> result = new ArrayList<>();
        if (bean != null && bean.resultData != null) {
            String orderPagerType = bean.orderPagerType;
            for (OrderWaitBizDto dto : bean.resultData) {
                OrderTitleBizItem titleItem = new OrderTitleBizItem();
                titleItem.orderPagerType = bean.orderPagerType;
                titleItem.orderId = dto.orderSourceId;
                titleItem.area = dto.getPingArea();
                result.add(titleItem);

                if (dto.orderGoods != null) {
                    result.addAll(dto.orderGoods);
                }

                OrderActionBizItem actionItem = new OrderActionBizItem();
                actionItem.orderPagerType = orderPagerType;
                actionItem.orderId = dto.orderSourceId;
                actionItem.actionTime = dto.orderTakingEndTime;

                // orderItemIds is assigned inside the loop, so it is set only when there is at
                // least one goods item. For example, goods with ids "a" and "b" give ["a", "b"],
                // while an empty list leaves it null even though orderGoods is set to that empty
                // list.
                if (dto.orderGoods != null) {
                    List<String> orderItemIds = new ArrayList<>();
                    for (OrderGoodsBizItem item : dto.orderGoods) {
                        orderItemIds.add(item.id);
                        actionItem.orderItemIds = orderItemIds;
                    }
                    actionItem.orderGoods = dto.orderGoods;
                }
                result.add(actionItem);
            }
        }
        return result;
    }


    /**
     * Fly-page rows use the same group layout as convertWaitList, except that actionTime is never
     * set, so it stays null.
     */
    public static List<MultiItemEntity> convertFlyList(OrderFlyListBizBean bean) {
        List<MultiItemEntity> result = new ArrayList<>();
        if (bean != null && bean.resultData != null) {
            String orderPagerType = bean.orderPagerType;
            for (OrderFlyBizDto dto : bean.resultData) {
                OrderTitleBizItem titleItem = new OrderTitleBizItem();
                titleItem.orderPagerType = bean.orderPagerType;
                titleItem.orderId = dto.orderSourceId;
                titleItem.area = dto.getPingArea();
                result.add(titleItem);

                if (dto.orderGoods != null) {
                    result.addAll(dto.orderGoods);
                }

                OrderActionBizItem actionItem = new OrderActionBizItem();
                actionItem.orderPagerType = orderPagerType;
                actionItem.orderId = dto.orderSourceId;
                if (dto.orderGoods != null) {
                    List<String> orderItemIds = new ArrayList<>();
                    for (OrderGoodsBizItem item : dto.orderGoods) {
                        orderItemIds.add(item.id);
                        actionItem.orderItemIds = orderItemIds;
                    }
                    actionItem.orderGoods = dto.orderGoods;
                }
                result.add(actionItem);
            }
        }
        return result;
    }


    /**
     * Manage-page rows are keyed by orderId rather than orderSourceId, and goods ids are not
     * collected. The title carries orderStatus and orderType for getOrderStatusTitle. The action
     * carries createTime, orderStatus and deliveryStatus, plus a SendGoodsModel with the
     * receiver's name, phone, full address and memo.
     */
    public static List<MultiItemEntity> convertManageList(OrderManagerListBizBean bean) {
        List<MultiItemEntity> result = new ArrayList<>();
        if (bean != null && bean.resultData != null) {
            String orderPagerType = bean.orderPagerType;
            for (OrderManageBizDto dto : bean.resultData) {

                OrderTitleBizItem titleItem = new OrderTitleBizItem();
                titleItem.orderPagerType = bean.orderPagerType;
                titleItem.orderId = dto.orderId;
                titleItem.orderStatus = dto.orderStatus;
                titleItem.area = dto.getPingArea();
                titleItem.orderType = dto.orderType;
                result.add(titleItem);

                // There is no null check here, so a null orderGoods makes addAll throw
                // NullPointerException; each manage dto needs a non-null list, which may be empty.
                result.addAll(dto.orderGoods);

                OrderActionBizItem actionItem = new OrderActionBizItem();
                actionItem.orderPagerType = orderPagerType;
                actionItem.orderId = dto.orderId;
                actionItem.actionTime = dto.createTime;
                actionItem.orderStatus = dto.orderStatus;
                actionItem.deliveryStatus = dto.deliveryStatus;
                result.add(actionItem);

                // This is attached after actionItem is already in result, which works because the
                // list holds that same object reference.
                SendGoodsModel sendGoodsModel = new SendGoodsModel();
                sendGoodsModel.receiveGoodsName = dto.nickName;
                sendGoodsModel.receiveGoodsPhone = dto.phone;
                // getDetailAddress joins province, city, area and addressDetail, skipping empty
                // parts.
                sendGoodsModel.receiveGoodsAddress = dto.getDetailAddress();
                sendGoodsModel.memo = dto.memo;
                sendGoodsModel.orderId = dto.orderId;
                actionItem.sendGoodsModel = sendGoodsModel;
            }
        }
        return result;
    }

}
