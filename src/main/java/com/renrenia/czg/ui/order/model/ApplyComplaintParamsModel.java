/*
 * Request body for submitting a complaint: the order, which of its items are disputed, the chosen
 * complaint type, contact details, free-text evidence and image URLs.
 */
package com.renrenia.czg.ui.order.model;

import java.util.List;

public class ApplyComplaintParamsModel {


    /**
     * orderId : 40d922c8-f544-00b6-18be-466d8c00075b
     * orderItemIds : ["dac804ce1276428fbd588aeb1bfc8bbb","e02370c223a5456e85c4dfdcf6ff68f3"]
     * complaintType : null
     * evidenceContent : j日V
     */

    public String orderId;
    public String complaintType;
    public String contactName;
    public String contactPhone;
    public String evidenceContent;
    /**
     * Holds one id string per selected order item, so several items can be disputed at once.
     */
    public List<String> orderItemIds;
    public List<String> imgUrl;


}
