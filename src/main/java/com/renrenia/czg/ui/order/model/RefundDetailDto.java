/*
 * Refund details for one order: status, amount, type, received flag, reason, description, images,
 * the goods involved and a list of processing steps. The detail is itself a MultiItemEntity whose
 * item type is its refund status read as a number. Each step is a RefundProcessesDto whose item
 * type comes from its own viewType field, so a list can mix both kinds.
 */
package com.renrenia.czg.ui.order.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class RefundDetailDto implements MultiItemEntity {

    /**
     * orderId : 40d92262-a985-177d-2139-686f8c000752
     * refundStatus : 0
     * refundAmt : 34.6
     * refundType : 1
     * isReceive : 1
     * refundReason : dvsdvvsmmds
     * refundDesc : dvjksldv
     */

    public String orderId;
    public String refundStatus;
    public double refundAmt;
    public String refundType;
    public String isReceive;
    public String refundReason;
    public String refundDesc;
    public List<String> refundImgs;
    public String refundId;
    public String orderPayPrice;
    public String invalidSec;
    public List<SellAfterGoodsDto> orderGoods;
    public List<RefundProcessesDto> refundProcesses;

    @Override
    public int getItemType() {
        // Parses refundStatus, so "0" gives item type 0; a null or non-numeric status throws
        // NumberFormatException.
        return Integer.valueOf(refundStatus);
    }

    /**
     * Builds a detail with only status and amount; ids and lists stay null.
     */
    public RefundDetailDto(String refundStatus, double refundAmt) {
        this.refundStatus = refundStatus;
        this.refundAmt = refundAmt;
    }

    public static class RefundProcessesDto implements MultiItemEntity {
        public static int VIEW_TYPE_REFUND_COMPLAIN_PROCESS_PICTURE = 1;
        public static int VIEW_TYPE_REFUND_COMPLAIN_PROCESS_COMMON = 2;
        /**
         * Starts at the common value 2; set it to 1 to pick the picture layout for this step.
         */
        public int viewType = VIEW_TYPE_REFUND_COMPLAIN_PROCESS_COMMON;

        @Override
        public int getItemType() {
            return viewType;
        }


        /**
         * createTime : Dec 5, 2017 10:26:02 PM
         * msg :
         * operatorId :
         * refundId : 40d921d0-cc15-bccf-182d-aa598c00074d
         * title : 申请退款
         * modifyTime : Dec 5, 2017 10:26:02 PM
         * refundImgs : []
         */

        public static int USER_TYPE_SYSTEM = 1;
        public static int USER_TYPE_SERVER = 2;
        public static int USER_TYPE_BIZER = 3;
        public static int USER_TYPE_CUSER = 4;
        public String createTime;
        public String msg;
        public String operatorId;
        public String refundId;
        public String storeName;
        public String title;
        public String operatorName;
        public String modifyTime;
        public List<String> refundImgs;
        public String id;
        /**
         * Compared against the USER_TYPE codes 1 to 4 above; it stays 0 when nothing sets it, and
         * 0 matches none of them.
         */
        public int userType;
    }


}
