/*
 * Holds the order-management page data as three alternative lists: normal orders grouped by
 * source, refunds, and complaints. OrderDataHelper.convertList reads it. The nested row classes
 * implement MultiItemEntity and report their viewType field, which convertList sets to pick the
 * row layout. OrderInfoDto holds the fields shared by the title and action rows, and its helper
 * methods interpret the string status codes.
 */
package com.renrenia.czg.ui.order_list.model;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.renrenia.czg.ui.bean.AppPage;

import java.util.List;

/*订单管理*/
public class OrderManageBean extends AppPage {
    /**
     * A page normally fills one of these lists; convertList uses the first non-empty one in this
     * field order.
     */
    public List<OrderSourceDto> orderSources;
    public List<OrderRefundDto> refunds;
    public List<ComplaintDto> complaints;

    public static class OrderSourceDto {
        public String orderSourceId;
        public String ifSplit;
        public List<OrderDto> orders;
        /**
         * Only "1" means split; "0", null or any other value yields false.
         */
        public boolean isOrderSplit() {
            boolean res=false;
            if(TextUtils.equals("1",ifSplit)){
                res=true;
            }else if(TextUtils.equals("0",ifSplit)){
                res=false;
            }
            return res;
        }
    }

    /**
     * Common order fields inherited by OrderTitleItem, OrderDto and OrderActionItem, so one set of
     * status helpers serves all three.
     */
    public static class OrderInfoDto {
        public String sourceOrderId;
        public String orderId;
        public String orderStatus;
        public double orderPayPrice;
        public String ifSplit;
        public String orderType;
        public double orderOrigPrice;
        public String refundId;
        public String refundStatus;
        public double refundAmt;
        public String evaluationStatus;
        public double deliveryFee;
        public String complaintId;
        public String complaintStatus;

        public String complaintType;


        public OrderInfoDto(String ifSplit, String orderType) {
            this.ifSplit = ifSplit;
            this.orderType = orderType;
        }

        public OrderInfoDto() {
        }

        public OrderInfoDto(String sourceOrderId, String orderStatus, double orderPayPrice, double orderOrigPrice) {
            this.sourceOrderId = sourceOrderId;
            this.orderStatus = orderStatus;
            this.orderPayPrice = orderPayPrice;
            this.orderOrigPrice = orderOrigPrice;
        }

        public OrderInfoDto(String sourceOrderId, String orderId, String orderStatus,
                            double orderPayPrice, double orderOrigPrice, String ifSplit, String orderType) {
            this.sourceOrderId = sourceOrderId;
            this.orderId = orderId;
            this.orderStatus = orderStatus;
            this.orderPayPrice = orderPayPrice;
            this.orderOrigPrice = orderOrigPrice;
            this.ifSplit = ifSplit;
            this.orderType = orderType;
        }

        public boolean isOrderSplit() {
            boolean res=false;
            if(TextUtils.equals("1",ifSplit)){
                res=true;
            }else if(TextUtils.equals("0",ifSplit)){
                res=false;
            }
            return res;
        }
        public boolean isAlreadyEvaluate() {
            // Only "2" gives true. The later check for "1" cannot change the result, because every
            // non-"2" value is already false.
            boolean res=true;
            if(TextUtils.equals("2",evaluationStatus)){
                res=true;
            }else{
                res=false;
            }
            if(TextUtils.equals("1",evaluationStatus)){
                res=false;
            }
            return res;
        }

        public boolean isOrderSub(){
            boolean  result =false;
            // Only orderType "2" gives true; "1", null or anything else gives false.
            if(TextUtils.equals("2",orderType)){
                result =true;
            }else if(TextUtils.equals("1",orderType)){
                result =false;
            }
            return result;
        }
    }

    public static class OrderTitleItem extends OrderInfoDto implements MultiItemEntity {
        /**
         * The default is the plain title type 10. The two-argument constructor overrides it, e.g.
         * to 11 for split headers.
         */
        public int viewType = OrderDataHelper.TYPE_LEVEL_ORDER_TITLE;
        public boolean isShowSplit = false;
        /**
         * Position 1..n of the order within a split source; it stays 0 when the source is not
         * split.
         */
        public int index;

        /**
         * Used for split-source headers and after-sale titles; only sourceOrderId and viewType are
         * set.
         */
        public OrderTitleItem(String sourceOrderId, int viewType) {
            this.sourceOrderId = sourceOrderId;
            this.viewType = viewType;
        }

        public OrderTitleItem(String sourceOrderId, String orderId, String orderStatus,
                              String ifSplit, boolean isShowSplit) {
            this.sourceOrderId = sourceOrderId;
            this.orderId = orderId;
            this.orderStatus = orderStatus;
            this.ifSplit = ifSplit;
            this.isShowSplit = isShowSplit;
        }
        public OrderTitleItem() {
        }

        @Override
        public int getItemType() {
            return viewType;
        }
    }

    public static class OrderDto extends OrderInfoDto {
        public String storeId;
        public List<OrderGoodsItem> orderGoods;
        /**
         * Seconds until the order becomes invalid; convertList converts this to an absolute time
         * on the action row.
         */
        public long invalidSec;

        public OrderDto(String sourceOrderId, String orderStatus, double orderPayPrice, double orderOrigPrice) {
            super(sourceOrderId, orderStatus, orderPayPrice, orderOrigPrice);
        }

        public OrderDto() {
        }
    }

    public static class OrderGoodsItem implements MultiItemEntity {
        /**
         * Starts as type 20. convertList switches refund and complaint goods to 21 and also fills
         * in orderId, orderType and the refund and complaint ids.
         */
        public int viewType = OrderDataHelper.TYPE_LEVEL_ORDER_GOODS;
        public String orderId;
        public String complaintId;
        public String goodsId;
        public double goodsOrigPrice;
        public double goodsPrice;
        /**
         * Integer quantity; convertList sums it into OrderActionItem.orderTotalCount.
         */
        public int goodsAmt;
        public double goodsTotalPrice;
        public String skuMergerName;
        public String goodsName;
        public String imageAddress;
        public String orderType;
        public String refundId;
        public String refundStatus;

        public boolean hasRefund() {
            // True for any non-null, non-empty refundId, whatever its refundStatus.
            return !TextUtils.isEmpty(refundId);
        }

        @Override
        public int getItemType() {
            return viewType;
        }
    }


    public static class OrderActionItem extends OrderInfoDto implements MultiItemEntity {
        /**
         * Defaults to the pay-info type 30; after-sale bottom rows are switched to 31 by
         * convertList.
         */
        public int viewType = OrderDataHelper.TYPE_LEVEL_ORDER_PAY_INFO;
        public String storeId;
        public String goodsImgUrl;
        public int orderTotalCount;
        public long invalidSec;
        /**
         * Set only through setTimeMills; 0 means there is no countdown.
         */
        public long invalidMills;//绝对时间 倒计时结束

        public OrderActionItem(String sourceOrderId, String orderStatus, double orderPayPrice, double orderOrigPrice) {
            super(sourceOrderId, orderStatus, orderPayPrice, orderOrigPrice);
        }

        public OrderActionItem(String ifSplit, String orderType) {
            super(ifSplit, orderType);
        }
        public OrderActionItem() {

        }

        @Override
        public int getItemType() {
            return viewType;
        }

        public void setTimeMills(long seconds) {
            // Seconds of 0 or less clear the deadline to 0, while 120 gives now + 120000 ms.
            if (seconds > 0) {
                invalidMills = System.currentTimeMillis() + seconds * 1000;
            } else {
                invalidMills =0;
            }
        }
    }

    public static class OrderRefundDto implements MultiItemEntity {
        public String orderId;
        public String refundId;
        public String refundStatus;
        public List<OrderGoodsItem> orderGoods;
        public double orderPayPrice;
        public double refundAmt;

        @Override
        public int getItemType() {
            // Always reports type 31, whatever the DTO holds; convertList does not add this object
            // itself as a row.
            return OrderDataHelper.TYPE_LEVEL_ORDER_BOTTOM_SELL_AFTER;
        }
    }

    public static class ComplaintDto implements MultiItemEntity{
        public String orderId;
        public String complaintId;
        public String complaintType;
        public String complaintStatus;
        public List<OrderGoodsItem> orderGoods;

        @Override
        public int getItemType() {
            // Like OrderRefundDto, the type is fixed at 31.
            return OrderDataHelper.TYPE_LEVEL_ORDER_BOTTOM_SELL_AFTER;
        }
    }

}
