/*
 * Holds the order-detail payload: order totals, timestamps in seconds, consignee address, invoice
 * fields and the goods list. A few helpers derive display values. Refund and complaint flags use
 * the shared codes "0", "1" and "2", and the static helpers turn a flag into a button label or
 * null.
 */
package com.renrenia.czg.ui.order_list.model;

import android.text.TextUtils;

import com.luck.picture.lib.entity.LocalMedia;
import com.renrenia.czg.ui.order.model.OrderCreateBean;

import java.util.List;

public class OrderDetailBean {
    /**
     * 退款/投诉 判断标记 0是允许申请，1不能申请，2退款/投诉中
     */
    public static final String FLAG_REFUND_COMPLAINT_ALLOW="0";
    public static final String FLAG_REFUND_COMPLAINT_NOWAY="1";
    public static final String FLAG_REFUND_COMPLAINT_DOING="2";

    //剩余秒数转换为绝对结束时间（毫秒）
    public long getOverTimeMills(long seconds) {
        // Adds the remaining seconds to the current time. For 60 seconds the result is now + 60000
        // ms. Unlike setTimeMills, there is no sign check, so a negative value gives a time in the
        // past.
        return System.currentTimeMillis()+1000*seconds;
    }
    public static class OrderGoodsDto{
        public String id;
        public String orderId;
        public String sourceOrderId;
        public String goodsName;
        public String goodsId;
        public String sku;
        public String skuId;
        public String skuImg;
        public String supplierSkuCode;
        public String modifyTime;
        public String discountType;
        public double goodsOrigPrice;//商品原价
        public double goodsPrice;//商品单价
        public double goodsTotelAmt;//商品金额
        public double goodsDiscount;//商品优惠
        public int goodsBuyAmt;//商品数量
        public int commodityGrade;//商品评价等级
        public String isSelected;
        public String leaveWord;//购买留言
        public String createTime;
        public List<LocalMedia> myUrlImageList;
        /**
         * Per-goods flags use the FLAG_REFUND_COMPLAINT codes and are meant to be passed to
         * getRefundFlag and getComplaintFlag.
         */
        public String refundFlag;
        public String complaintFlag;
    }
    public String id;
    public String storeName;
    public String orderStatus;
    public double payPrice;
    public String createTime;
    /**
     * Remaining seconds, relative to when the data was received; pass it to getOverTimeMills for
     * an absolute deadline.
     */
    public long invalidSec;
    public double freight;
    public String payTime;
    public String sendTime;
    public String successTime;
    /**
     * A seconds count, like invalidSec.
     */
    public long consigneeSec;
    public String refundFlag;
    public String invoiceType;//发票类型
    public String invoiceTitle;//发票抬头
    public String isNeedInvoice;//是否需要发票

    public boolean isNeedInvoice(){
        // Returns true only on an exact match with the invoice-needed code; null or any other
        // value gives false.
        return TextUtils.equals(isNeedInvoice, OrderCreateBean.TYPE_INVOICE_NEED);
    }
    public String type;
    public List<OrderGoodsDto> orderGoods;
    //订单操作所需：店铺、退款、评价状态
    public String storeId;
    public String refundId;
    public String evaluationStatus;

    //收货人信息
    public String phone;//收货人手机号
    public String nickName;//收货人名子
    public String province;//收货人所在省
    public String city;//收货人所在市
    public String area;//收货人所在区
    public String addressDetail;//收货人所在地址
    public String driftStartTime;
    public String driftEndTime;

    public String memo; //备注

    public String getSendAddress() {
        // Joins province, city, area and detail with no separators, skipping null or empty parts.
        // If all are empty, the result is "".
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(province)) sb.append(province);
        if (!TextUtils.isEmpty(city)) sb.append(city);
        if (!TextUtils.isEmpty(area)) sb.append(area);
        if (!TextUtils.isEmpty(addressDetail)) sb.append(addressDetail);
        return sb.toString();
    }

    /**
     * "0" maps to the refund label and "2" to the refunding label. "1", null or any unknown value
     * returns null.
     */
    public static String getRefundFlag(String refundFlag) {
        String str=null;
        if (TextUtils.equals(refundFlag,FLAG_REFUND_COMPLAINT_ALLOW)) {
            str="退款";
        }else  if (TextUtils.equals(refundFlag,FLAG_REFUND_COMPLAINT_DOING)) {
            str="退款中";
        }else  if (TextUtils.equals(refundFlag,FLAG_REFUND_COMPLAINT_NOWAY)) {
            str=null;
        }
        return str;
    }
    /**
     * Same mapping as getRefundFlag, with complaint labels.
     */
    public static String getComplaintFlag(String complaintFlag) {
        String str=null;
        if (TextUtils.equals(complaintFlag,FLAG_REFUND_COMPLAINT_ALLOW)) {
            str="投诉";
        }else  if (TextUtils.equals(complaintFlag,FLAG_REFUND_COMPLAINT_DOING)) {
            str="投诉中";
        }else  if (TextUtils.equals(complaintFlag,FLAG_REFUND_COMPLAINT_NOWAY)) {
            str=null;
        }
        return str;
    }
    public static boolean isAllowFlag(String refundFlag) {
        // True only for "0"; null is not treated as allowed.
        return TextUtils.equals(refundFlag,FLAG_REFUND_COMPLAINT_ALLOW);
    }

}
