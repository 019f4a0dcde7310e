/*
 * Holds the WeChat Pay request fields as the server returns them, read by Gson.
 */
package com.renrenia.czg.ui.pay.model;

import com.google.gson.annotations.SerializedName;

/**
 * 微信支付订单信息
 */
public class WeChatPayInfoDto {
    public String appid;
    public String partnerid;
    public String prepayid;
    /**
     * "package" is a Java keyword, so the JSON field is mapped onto wPackage.
     */
    @SerializedName("package")
    public String wPackage;
    public String noncestr;
    public String timestamp;
    public String sign;
}
