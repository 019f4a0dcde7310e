/*
 * Holds a logged-in user's phone, password hash, token, authorization string, region and address,
 * and builds display text from them. The two address getters join the region fields in province,
 * city, area order and treat null as empty. setAuthorization builds a dot-joined three-part value
 * and stores it in Base64 form. getRandomString Base64-encodes the key it is given.
 */
package com.renrenia.czg.api.model;

import android.text.TextUtils;
import android.util.Base64;

import com.renrenia.kisoframe.util.DensityUtil;
import com.renrenia.kisoframe.util.DigestUtils;
import com.renrenia.kisoframe.util.StringUtil;

public class BaseLoginModel {

    public String phone;
    public String passwordMD5;
    public String token;
    public String authorization;

    public String provinceId;
    public String province;
    public String cityId;
    public String city;
    public String areaId;
    public String area;
    public String addressDetail;

    public boolean isBiz = false;

    public String getArea() {
        // Nulls become empty, so province "P", city null and area "A" give "PA"; getAddressDetail
        // does the same with the detail appended.
        String result = StringUtil.nullToEmpty(province)
                + StringUtil.nullToEmpty(city)
                + StringUtil.nullToEmpty(area);

        return TextUtils.isEmpty(result)?"":result;
    }

    public String getAddressDetail() {
        String result = StringUtil.nullToEmpty(province)
                + StringUtil.nullToEmpty(city)
                + StringUtil.nullToEmpty(area)
                + StringUtil.nullToEmpty(addressDetail);
        return TextUtils.isEmpty(result)?"":result;
    }

    public String getAuthorization() {
        return authorization;
    }

    public void setAuthorization(String base64Header, String base64Payload, String base64Sign) {
        // If any part is null or empty the method returns early, and the previously stored
        // authorization is kept.
        if (TextUtils.isEmpty(base64Header)
                || TextUtils.isEmpty(base64Payload)
                || TextUtils.isEmpty(base64Sign)) {


            return;
        }

        // Parts are joined as header.payload.signature, turned into bytes by DensityUtil.toBytes,
        // then Base64-encoded by DigestUtils before being stored.
        String authorization = base64Header + "." + base64Payload + "." + base64Sign;
        this.authorization = DigestUtils.toBase64(DensityUtil.toBytes(authorization.toCharArray()));

    }

    // 对 AuthKey 做 Base64 编码，length 未使用
    public static String getRandomString(int length, String AuthKey) {
        byte[] encoded = Base64.encode(AuthKey.getBytes(), Base64.DEFAULT);
        return new String(encoded);
    }
}
