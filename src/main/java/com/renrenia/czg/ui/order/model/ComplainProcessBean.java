/*
 * Models a complaint with its contact details, evidence images, timing and a list of processing
 * steps. Each step is a ComplaintProcess whose two-digit status string drives both its list item
 * type and its heading. Because one status code chooses the layout and the title text together,
 * adding a new status means handling it in both places.
 */
package com.renrenia.czg.ui.order.model;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.Date;
import java.util.List;

public class ComplainProcessBean {

    public static class ComplaintProcess implements MultiItemEntity {
        public static final String TAG_BIZER_COMPLAIN_DEAL = "01";//进入商家处理阶段
        public static final String TAG_COMPLAIN_SUCCESS = "00";//完成
        public static final String TAG_CUSER_COMPLAIN_START = "04";//提交买家投诉
        public static final String TAG_SERVER_COMPLAIN_DEAL = "07";//服务受理投诉
        /**
         * processResul : 买家终止服务
         * processerStatus : 00
         * processContent : 买家终止服务
         * processerRole : 1
         * processTime : 1512663153000
         */

        public String processResul;
        public String processerStatus;
        public String processContent;
        public String processerRole;
        public Date processTime;
        public List<String> complaintEvidenceImgs;

        /**
         * Builds a step that holds only a status; every other field stays null.
         */
        public ComplaintProcess(String processerStatus) {
            this.processerStatus = processerStatus;
        }

        public ComplaintProcess() {
        }

        @Override
        public int getItemType() {
            // Parses the status string as an int, so "04" yields 4 and "00" yields 0; a null or
            // non-numeric status throws NumberFormatException.
            return Integer.valueOf(processerStatus);
        }

        /**
         * Maps the four known status codes to fixed headings; any other code, or null, yields an
         * empty string.
         */
        public String getTitle() {
            String title = "";
            if (TextUtils.equals(TAG_CUSER_COMPLAIN_START, processerStatus)) {
                title = "买家发起了投诉申请";
            } else if (TextUtils.equals(TAG_BIZER_COMPLAIN_DEAL, processerStatus)) {
                title = "商家名称处理申请";
            } else if (TextUtils.equals(TAG_SERVER_COMPLAIN_DEAL, processerStatus)) {
                title = "垂直购客服受理投诉";
            } else if (TextUtils.equals(TAG_COMPLAIN_SUCCESS, processerStatus)) {
                title = "处理完成";
            }
            return title;
        }
    }

    //申请投诉原因1
    public String complaintType;

    //申请投诉原因2
    public String complaintContent;

    //联系人姓名
    public String contactName;

    //联系电话
    public String contactPhone;

    //投诉图片
    public List<String> memberComplaintEvidenceImgs;

    //投诉申请时间
    public Date applicationTime;

    //店铺名称
    public String storeName;

    //投诉id
    public String complaintId;

    //投诉状态
    public String complaintStatus;

    public Date complaintTime;

    public Date complaintProcessTime;


    /**
     * Processing steps in the order they were supplied; nothing here sorts them.
     */
    public List<ComplaintProcess> complaintProcesses;


}
