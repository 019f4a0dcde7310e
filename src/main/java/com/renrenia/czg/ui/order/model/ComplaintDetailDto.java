/*
 * Holds a complaint's details: identifiers, type, status, contacts, store, timestamps, a final
 * result and a list of evidence steps. The nested step and result types implement MultiItemEntity
 * so they can share one multi-type list, and both report view types from the shared VIEW_TYPE
 * constants. A step reports its own viewType field, which starts as the common type, while a
 * result always reports the result type. isShowBottomView ties the complaint status to a status
 * key from OrderStatusHelper.
 */
package com.renrenia.czg.ui.order.model;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.renrenia.czg.ui.order_list.model.OrderStatusHelper;

import java.util.ArrayList;
import java.util.List;

public class ComplaintDetailDto {

    /**
     * id : 40d9382b-2b94-2bf7-ab5f-6abf8c000798
     * complaintType : 终止服务纠纷
     * complaintStatus : 0
     * contactName : undefined
     * complantTypeMontage : 配送不及时
     * memberId : 402891105ee074dd015ee0adf8a0000a
     * orderId : 40d9332c-d1b2-801e-580b-59868c0007cd
     * storeId : dfae74fb0b2a48308f047e1592f88173
     * createTime : 1512008067000
     * modifyTime : 1512008067000
     * complaintResult :
     * {"id":"3e3b3894d1024ba091d28e4b68c5d9f6","complaintId":"40d9382b-2b94-2bf7-ab5f-6abf8c000798",
     *
     * "processerId":"","processerRole":"","processResult":3,"processContent":"","processTime":1512008067000,"remarks":""}
     */

    public static int VIEW_TYPE_REFUND_COMPLAIN_PROCESS_PICTURE = 1;
    public static int VIEW_TYPE_REFUND_COMPLAIN_PROCESS_COMMON = 2;
    /**
     * Steps copy the COMMON value into viewType when they are created, while results read the
     * RESULT value each time getItemType runs.
     */
    public static int VIEW_TYPE_REFUND_COMPLAIN_PROCESS_RESULT = 3;


    /**
     * Role codes 1 to 4; the int provideRole on each step can be compared against them.
     */
    public static int ROLE_TYPE_BUYER = 1;
    public static int ROLE_TYPE_BIZER = 2;
    public static int ROLE_TYPE_SEVERER = 3;
    public static int ROLE_TYPE_SYSTEM = 4;

    public String id;
    public String orderId;
    //投诉类型
    public String complaintType;
    public String complantTypeMontage;
    //状态，初始投诉、投诉关闭
    public String complaintStatus;
    //联系人姓名
    public String contactName;
    //联系人电话
    public String contactPhone;
    /**
     * memberId : 402891105ee074dd015ee0adf8a0000a
     * orderId : 40d9332c-d1b2-801e-580b-59868c0007cd
     * storeId : dfae74fb0b2a48308f047e1592f88173
     * createTime : 1512008067000
     * modifyTime : 1512008067000
     */

    public String memberId;
    public String storeId;
    public String storeName;

    /**
     * Timestamps are strings that hold epoch milliseconds in the sample, so they need converting
     * before display.
     */
    public String createTime;
    public String modifyTime;

    public ComplaintResultDto complaintResult;

    /**
     * Evidence steps in the order supplied; each can carry images and its own result.
     */
    public List<ComplaintProcessDto> operationEvidences;


    public static class ComplaintProcessDto implements MultiItemEntity {

        /**
         * id : 3e3b3894d1024ba091d28e4b68c5d9f6
         * complaintId : 40d9382b-2b94-2bf7-ab5f-6abf8c000798
         * provideRole : 1
         * operationTitle : 提交投诉
         * operationContent : 买家终止服务
         * operationTime : 1512008067000
         */

        public int provideRole;
        public String operationTitle;
        public String operationContent;
        public String operationTime;
        /**
         * Starts as the common view type; set it to the picture value so the adapter picks the
         * picture layout for this step.
         */
        public int viewType = VIEW_TYPE_REFUND_COMPLAIN_PROCESS_COMMON;
        public List<ComplaintEvidenceImgsDto> complaintEvidenceImgs;
        public ComplaintResultDto complaintResult;

        @Override
        public int getItemType() {
            return viewType;
        }

        /**
         * Copies each evidence object's imgUrl in list order; a null or empty list yields a new
         * empty list rather than null, and a null URL inside is copied as null.
         */
        public List<String> getImgUrl() {
            List<String> imgUrls = new ArrayList<>();

            if (complaintEvidenceImgs != null && complaintEvidenceImgs.size() > 0)
                for (ComplaintEvidenceImgsDto complaintEvidenceImg : complaintEvidenceImgs) {
                    imgUrls.add(complaintEvidenceImg.imgUrl);
                }
            return imgUrls;

        }
    }

    public static class ComplaintResultDto implements MultiItemEntity {
        /**
         * id : 0ee4ce5be78e4747b0e131ed42b8c6cd
         * complaintId : 40d922c8-f544-00b6-18be-466d8c00075b
         * processerId : fa556f0226734959aa7d941ac07998d2
         * processerRole : 2
         * processResult : 0
         * processContent : jvhp
         * processTime : 1512536860000
         * remarks : vhvk
         */

        public String id;
        public String complaintId;
        public String processerId;
        public String processerRole;
        public int processResult;
        public String processContent;
        public String processTime;
        public String remarks;


        @Override
        public int getItemType() {
            // Always the result view type, whatever processResult holds.
            return VIEW_TYPE_REFUND_COMPLAIN_PROCESS_RESULT;
        }

        /**
         * Appends a label to the 处理结果： prefix for codes 0, 1 and 2; any other code, such as 3 in
         * the sample, falls through to the 投诉备注 label.
         */
        public String getResult() {
            String result = "处理结果：";
            if (processResult == 0)
                result += "无效投诉";
            else if (processResult == 1)
                result += "有效投诉";
            else if (processResult == 2)
                result += "买家终止";
            else
                result += "投诉备注";
            return result;
        }

        /**
         * Appends remarks to the 处理描述： prefix; when remarks is null only the prefix is returned,
         * so the word null never appears in the text.
         */
        public String getRemark() {
            String result = "处理描述：";
            if (remarks != null)
                result += remarks;
            else
                result += "";
            return result;
        }

    }


    public static class ComplaintEvidenceImgsDto {
        /**
         * id : 91237a6ea9d140f7b705a1ac5d7d9425
         */

        public String id;
        public String imgUrl;
    }

    /**
     * True only when complaintStatus equals OrderStatusHelper.KEY_COMPLAINT_CUSER_WAIT_DEALING,
     * compared as text.
     */
    public boolean isShowBottomView() {
        return TextUtils.equals(complaintStatus, OrderStatusHelper.KEY_COMPLAINT_CUSER_WAIT_DEALING);
    }

}
