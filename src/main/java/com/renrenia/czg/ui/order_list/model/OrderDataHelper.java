/*
 * Flattens an order-management page into one list of MultiItemEntity rows, whose view types are
 * the TYPE_LEVEL constants. Only one of three sources is used, checked in order: normal orders,
 * then refunds, then complaints. The two progress converters reorder and retag refund or complaint
 * process steps for a detail screen. Every method writes derived fields (ids, view types, images)
 * straight into the input objects it receives.
 */
package com.renrenia.czg.ui.order_list.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.renrenia.czg.ui.order.model.ComplaintDetailDto;
import com.renrenia.czg.ui.order.model.RefundDetailDto;

import java.util.ArrayList;
import java.util.List;

public class OrderDataHelper {
    /**
     * View-type codes returned by getItemType. The tens digit groups the row kind: 1x titles, 2x
     * goods, 3x bottom or action rows, 40 divider.
     */
    public static final int TYPE_LEVEL_ORDER_TITLE = 10;
    public static final int TYPE_LEVEL_ORDER_TITLE_SPLIT = 11;
    public static final int TYPE_LEVEL_ORDER_GOODS = 20;
    public static final int TYPE_LEVEL_ORDER_GOODS_SELL_AFTER = 21;//售后的商品Item
    public static final int TYPE_LEVEL_ORDER_PAY_INFO = 30;
    public static final int TYPE_LEVEL_ORDER_BOTTOM_SELL_AFTER = 31;//售后的类型
    public static final int TYPE_LEVEL_ORDER_DIVIDER = 40;

    //商品列表数据格式转换 层级：商品信息+支付信息
    public static List<MultiItemEntity> convertList(OrderManageBean data) {
        // Each normal order becomes the rows title, goods..., action, padding. A split source adds
        // one extra title row before its orders. If data is null or all three lists are empty, the
        // result is an empty list.
        List<MultiItemEntity> res = new ArrayList<>();
        //普通订单
        if (data != null && data.orderSources!=null && data.orderSources.size()>0) {
            // Because this branch wins whenever orderSources is non-empty, any refunds or
            // complaints on the same page are ignored.
            List<OrderManageBean.OrderSourceDto> orderSources = data.orderSources;
            for (OrderManageBean.OrderSourceDto orderSourceDto : orderSources) {
                boolean isOrderSplit = orderSourceDto.isOrderSplit();
                if(isOrderSplit){
                    // The split header carries the source id, not an order id, and uses view type
                    // 11.
                    OrderManageBean.OrderTitleItem titleItem = new OrderManageBean.OrderTitleItem(orderSourceDto.orderSourceId, TYPE_LEVEL_ORDER_TITLE_SPLIT);
                    res.add(titleItem);
                }
                // The split header has already been added, so a split source with null orders
                // yields a header with nothing under it.
                if(orderSourceDto.orders == null){
                    continue;
                }
                for (int i = 0; i < orderSourceDto.orders.size(); i++) {
                    OrderManageBean.OrderDto orderDto = orderSourceDto.orders.get(i);
                    String orderId = orderDto.orderId;
                    // The title takes ifSplit from the source, not from the order, and always
                    // starts with isShowSplit false.
                    OrderManageBean.OrderTitleItem titleItem = new OrderManageBean.OrderTitleItem(orderId, orderId, orderDto.orderStatus, orderSourceDto.ifSplit, false);
                    titleItem.orderType = orderDto.orderType;
                    if(isOrderSplit){
                        // Sets a 1-based position inside a split source, e.g. the third order gets
                        // 3. Non-split orders keep the default index 0.
                        int bottomIndex = i + 1;
                        titleItem.index=bottomIndex;
                    }
                    res.add(titleItem);
                    int totalCount = 0;
                    if(orderDto.orderGoods!=null){
                        for (OrderManageBean.OrderGoodsItem orderGoodsDto : orderDto.orderGoods) {
                            // Order-level fields are copied into each goods item, so each goods
                            // row can act on its own. This mutates the items in the caller's data.
                            orderGoodsDto.orderId = orderId;
                            orderGoodsDto.orderType = orderDto.orderType;
                            orderGoodsDto.refundStatus = orderDto.refundStatus;
                            orderGoodsDto.refundId = orderDto.refundId;
                            res.add(orderGoodsDto);
                            // Sums quantities, not prices. Items with goodsAmt 2 and 3 give an
                            // orderTotalCount of 5.
                            totalCount += orderGoodsDto.goodsAmt;
                        }
                    }

                    OrderManageBean.OrderActionItem actionItem = new OrderManageBean.OrderActionItem(orderId, orderDto.orderStatus, orderDto.orderPayPrice, orderDto.orderOrigPrice);
                    actionItem.orderId = orderId;
                    actionItem.orderType = orderDto.orderType;
                    actionItem.deliveryFee = orderDto.deliveryFee;
                    actionItem.orderTotalCount = totalCount;
                    actionItem.invalidSec = orderDto.invalidSec;
                    // Turns the relative seconds into an absolute deadline. invalidSec 90 becomes
                    // now + 90000 ms, and zero or negative becomes 0.
                    actionItem.setTimeMills(orderDto.invalidSec);
                    actionItem.storeId = orderDto.storeId;
                    actionItem.refundId = orderDto.refundId;
                    actionItem.refundStatus = orderDto.refundStatus;
                    actionItem.evaluationStatus = orderDto.evaluationStatus;
                    // The first goods item supplies the thumbnail; with no goods the image is
                    // null.
                    actionItem.goodsImgUrl = (orderDto.orderGoods != null && orderDto.orderGoods.size() > 0) ? orderDto.orderGoods.get(0).imageAddress : null;
                    res.add(actionItem);
                    // A single order is also the last one, so both branches mark only the last
                    // order of each source with true. Three orders give false, false, true.
                    if (orderSourceDto.orders.size() == 1) {
                        res.add(new PaddingViewModel(true));
                    } else {
                        if (i == orderSourceDto.orders.size() - 1) {
                            res.add(new PaddingViewModel(true));
                        } else {
                            res.add(new PaddingViewModel(false));
                        }
                    }
                }
            }
        }
        //退款订单
        else if (data != null && data.refunds != null && data.refunds.size() > 0) {
            // This branch is reached only when orderSources is null or empty.
            for (OrderManageBean.OrderRefundDto orderDto : data.refunds) {
                OrderManageBean.OrderTitleItem titleItem = new OrderManageBean.OrderTitleItem(orderDto.orderId, TYPE_LEVEL_ORDER_TITLE);
                titleItem.orderId = orderDto.orderId;
                // Refund titles always use the refunding status, whatever the order's real state.
                titleItem.orderStatus=OrderStatusHelper.TYPE_ORDER_STATUS_REFUNDING;
                titleItem.refundStatus = orderDto.refundStatus;
                res.add(titleItem);
                // A refund or complaint with null goods gets no goods rows.
                if (orderDto.orderGoods == null) {
                    // The empty list is stored back on the DTO, so the caller's object no longer
                    // holds null.
                    orderDto.orderGoods = new ArrayList<>();
                }
                for (OrderManageBean.OrderGoodsItem orderGoodsDto : orderDto.orderGoods) {
                    // Retags each goods item from type 20 to the after-sale type 21.
                    orderGoodsDto.viewType=TYPE_LEVEL_ORDER_GOODS_SELL_AFTER;
                    orderGoodsDto.refundId = orderDto.refundId;
                }
                List<OrderManageBean.OrderGoodsItem> goodsDtoList = orderDto.orderGoods;
                // Adds the same goods objects, not copies, so later changes to them show in the
                // list.
                res.addAll(goodsDtoList);
                // Uses the no-arg constructor, so this row has no order status and gets only the
                // refund-related fields set below.
                OrderManageBean.OrderActionItem actionItem = new OrderManageBean.OrderActionItem();
                actionItem.viewType=TYPE_LEVEL_ORDER_BOTTOM_SELL_AFTER;
                actionItem.orderId = orderDto.orderId;
                actionItem.refundId = orderDto.refundId;
                actionItem.orderPayPrice = orderDto.orderPayPrice;
                actionItem.refundAmt = orderDto.refundAmt;
                res.add(actionItem);
                res.add(new PaddingViewModel(true));
            }
        }
        //投诉订单 12
        else if (data != null && data.complaints != null && data.complaints.size() > 0) {
            // Complaints are used only when both orderSources and refunds are null or empty.
            for (OrderManageBean.ComplaintDto orderDto : data.complaints) {
                OrderManageBean.OrderTitleItem titleItem = new OrderManageBean.OrderTitleItem(orderDto.orderId, TYPE_LEVEL_ORDER_TITLE);
                titleItem.orderId = orderDto.orderId;
                titleItem.complaintStatus = orderDto.complaintStatus;
                // Complaint titles always use the after-sale complaint status.
                titleItem.orderStatus=OrderStatusHelper.TYPE_ORDER_SALE_AFTER_COMPLAINT;
                titleItem.complaintId = orderDto.complaintId;
                res.add(titleItem);
                if (orderDto.orderGoods == null) {
                    orderDto.orderGoods = new ArrayList<>();
                }
                for (OrderManageBean.OrderGoodsItem orderGoodsDto : orderDto.orderGoods) {
                    orderGoodsDto.viewType=TYPE_LEVEL_ORDER_GOODS_SELL_AFTER;
                    // Tags goods with the complaint id and not a refund id, so hasRefund stays
                    // false unless a refundId was already set.
                    orderGoodsDto.complaintId = orderDto.complaintId;
                }
                List<OrderManageBean.OrderGoodsItem> goodsDtoList = orderDto.orderGoods;
                res.addAll(goodsDtoList);
                // Bottom row of type 31 carrying only complaint fields; price and count fields
                // keep their defaults.
                OrderManageBean.OrderActionItem actionItem = new OrderManageBean.OrderActionItem();
                actionItem.viewType=TYPE_LEVEL_ORDER_BOTTOM_SELL_AFTER;
                actionItem.orderId = orderDto.orderId;
                actionItem.complaintId = orderDto.complaintId;
                actionItem.complaintStatus = orderDto.complaintStatus;
                actionItem.complaintType = orderDto.complaintType;
                res.add(actionItem);
                res.add(new PaddingViewModel(true));
            }
        }
        return res;
    }

    /**
     * 将退款流程列表进行转换，第一项带退款图片
     */
    public static List<RefundDetailDto.RefundProcessesDto> convertRefundProgress(RefundDetailDto refundDetail) {
        // Builds the process list for a refund: the first step becomes the picture row, and the
        // other steps follow unchanged.
        List<RefundDetailDto.RefundProcessesDto> res = new ArrayList<>();
        // refundDetail is dereferenced here without a check, so it must be non-null.
        List<RefundDetailDto.RefundProcessesDto> processesDtoList = refundDetail.refundProcesses;
        if (processesDtoList != null && processesDtoList.size() > 0) {
            // Mutates the caller's first process entry: it gets the picture view type and the
            // refund images.
            RefundDetailDto.RefundProcessesDto picProcessesDto = processesDtoList.get(0);
            picProcessesDto.viewType = RefundDetailDto.RefundProcessesDto.VIEW_TYPE_REFUND_COMPLAIN_PROCESS_PICTURE;
            picProcessesDto.refundImgs = refundDetail.refundImgs;
            res.add(picProcessesDto);
            if (processesDtoList.size() > 1) {
                // Adds the steps from index 1 to the end in their original order, with their
                // viewType untouched. Three processes give the picture row followed by two plain
                // steps.
                List subList = processesDtoList.subList(1, processesDtoList.size());
                res.addAll(subList);
            }
        }
        return res;
    }

    /**
     * Builds the process rows for a complaint, with a view type per step chosen by whether it has
     * evidence images, and a synthetic result row appended. It returns an empty list if there are
     * no operation evidences, even when a complaintResult exists.
     */
    public static List<ComplaintDetailDto.ComplaintProcessDto> convertComplaintProgress(ComplaintDetailDto complaintData) {
        List<ComplaintDetailDto.ComplaintProcessDto> res = new ArrayList<>();
        // The inner check repeats the outer one.
        if (complaintData != null && complaintData.operationEvidences != null && complaintData.operationEvidences.size() > 0) {
            List<ComplaintDetailDto.ComplaintProcessDto> operationEvidenceList = complaintData.operationEvidences;
            if (operationEvidenceList != null && operationEvidenceList.size() > 0) {
                for (ComplaintDetailDto.ComplaintProcessDto complaintProcessDto : operationEvidenceList) {
                    // A step with at least one evidence image uses the picture layout; a null or
                    // empty image list uses the common layout.
                    if (complaintProcessDto.complaintEvidenceImgs != null && complaintProcessDto.complaintEvidenceImgs.size() > 0) {
                        complaintProcessDto.viewType = ComplaintDetailDto.VIEW_TYPE_REFUND_COMPLAIN_PROCESS_PICTURE;
                    } else {
                        complaintProcessDto.viewType = ComplaintDetailDto.VIEW_TYPE_REFUND_COMPLAIN_PROCESS_COMMON;
                    }
                    res.add(complaintProcessDto);
                }
            }
            if (complaintData.complaintResult != null) {
                // The result comes last in the returned list.
                ComplaintDetailDto.ComplaintProcessDto resultProcessDto = new ComplaintDetailDto.ComplaintProcessDto();
                // The result row copies time and content from complaintResult, and also keeps the
                // whole result object for the view.
                resultProcessDto.operationTime = complaintData.complaintResult.processTime;
                // Fixed title meaning processing completed.
                resultProcessDto.operationTitle = "处理完成";
                resultProcessDto.operationContent = complaintData.complaintResult.processContent;
                resultProcessDto.complaintResult = complaintData.complaintResult;
                resultProcessDto.viewType = ComplaintDetailDto.VIEW_TYPE_REFUND_COMPLAIN_PROCESS_RESULT;
                res.add(resultProcessDto);
            }
        }
        return res;
    }
}
