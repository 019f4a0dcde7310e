/*
 * Holds one shipping address, keeping the default-address flag as the string sign and exposing it
 * as a boolean.
 */
package com.renrenia.czg.ui.user.model;

import android.text.TextUtils;

import com.renrenia.kisoframe.util.StringUtil;

public class AddressBean {

    public String id;
    public String provinceId;
    public String cityId;
    public String areaId;
    public String consignee;
    public String mobile;
    public String province;
    public String city;
    public String area;
    public String addressdetail;
    public String postcode;
    private String sign; //是否为默认地址(0: 否 1: 是)

    /**
     * True only when sign is "1"; a null sign or any other value reads as not default.
     */
    public boolean isCheck(){
        return TextUtils.equals(sign,"1");
    }

    public void setCheck(boolean isCheck){
        if(isCheck) sign = "1";
        else sign = "0";
    }

    public static String getSignCode(boolean isCheck){
        if(isCheck) return "1";
        else return "0";
    }


    public String getAreaDetail(){
        // Joins province, city and area with no separator, with each null first turned into an
        // empty string by StringUtil.nullToEmpty.
        String detail = StringUtil.nullToEmpty(province)+StringUtil.nullToEmpty(city)+StringUtil.nullToEmpty(area);
        return TextUtils.isEmpty(detail) ? "":detail;
    }
}
