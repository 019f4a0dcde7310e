/*
 * One node in the tree of complaint categories: its id, a parentId that links it to its parent, a
 * display name, a short description, status and ordering fields, and a list of child nodes of the
 * same type. Through IPickerViewData, getPickerViewText hands complaintTypeName to the pickerview
 * library as the text shown for this entry, so any picker built from these nodes lists them by
 * name.
 */
package com.renrenia.czg.ui.order.model;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

public class ComplaintTypesDto implements IPickerViewData {


    /**
     * id : 402894b75d28b7c8015d28bedd240002
     * parentId : 0
     * complaintTypeName : 服务有问题
     * complantTypeMontage : 配送不及时 、买家终止服务、未达成一致
     * status : 1
     * seqNum : 5
     * createId : 0
     * createTime : Sep 28, 2017 10:00:00 AM
     * modifyTime : Sep 28, 2017 10:00:00 AM
     * complaintTypes : [{"id":"402894b75d28b7c8015d28befc790003","parentId":"402894b75d28b7c8015d28bedd240002","complaintTypeName":"终止服务纠纷","status":1,"seqNum":5,"createId":"0","createTime":"Sep 28, 2017 10:00:00 AM","modifyTime":"Sep 28, 2017 10:00:00 AM"},{"id":"402894b75d28b7c8015d28bf3f970004","parentId":"402894b75d28b7c8015d28bedd240002","complaintTypeName":"协商纠纷","status":1,"seqNum":5,"createId":"0","createTime":"Sep 28, 2017 10:00:00 AM","modifyTime":"Sep 28, 2017 10:00:00 AM"},{"id":"402894b75d28b7c8015d28bfc81c0005","parentId":"402894b75d28b7c8015d28bedd240002","complaintTypeName":"其他纠纷","status":1,"seqNum":5,"createId":"0","createTime":"Sep 28, 2017 10:00:00 AM","modifyTime":"Sep 28, 2017 10:00:00 AM"}]
     */

    public String id;
    /**
     * In the sample a top-level node has parentId "0" and each child's parentId equals its
     * parent's id.
     */
    public String parentId;
    public String complaintTypeName;
    public String complantTypeMontage;
    public int status;
    /**
     * seqNum is a plain ordering value; nothing in this class sorts by it.
     */
    public int seqNum;
    public String createId;
    public String createTime;
    public String modifyTime;
    /**
     * Children use the same class; the sample's children carry no complaintTypes key, so this list
     * can be null on leaf nodes.
     */
    public List<ComplaintTypesDto> complaintTypes;

    @Override
    public String getPickerViewText() {
        return complaintTypeName;
    }
}
