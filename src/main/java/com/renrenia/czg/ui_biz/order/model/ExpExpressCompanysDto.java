/*
 * Courier company record with a code, name and url, plus int status and flag fields;
 * OrderManageBizDto holds a list of these.
 */
package com.renrenia.czg.ui_biz.order.model;

public class ExpExpressCompanysDto {

    public String id;
    public String createId;
    public String createTime;
    public String expressCompanyCode;
    public String expressCompanyName;
    public String expressCompanyUrl;
    public int expressCompanyStatus;
    public int flag;

}
