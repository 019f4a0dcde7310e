/*
 * Holds the four address parts shared by the order DTOs and the detail bean that extend it, and
 * builds two strings from them. One is the area line used for order titles and the other is the
 * full address used for shipping data. Both strings join the parts directly, with no separator.
 */
package com.renrenia.czg.ui_biz.order.model;

import android.text.TextUtils;

import com.renrenia.kisoframe.util.StringUtil;

public class AreaInfoBizDto {
    public String province;
    public String city;
    public String area;
    public String addressDetail;

    /**
     * Joins province, city and area with no separator; StringUtil.nullToEmpty is applied to each part before joining.
     */
    public String getPingArea() {
        String s = StringUtil.nullToEmpty(province) + StringUtil.nullToEmpty(city) + StringUtil.nullToEmpty(area);
        return TextUtils.isEmpty(s) ? "" : s;
    }

    /**
     * Appends each of the four parts that is neither null nor empty, so province "P", city null,
     * area "" and addressDetail "D" give "PD", and all-empty parts give "". Unlike getPingArea, it
     * includes addressDetail and does not go through StringUtil.
     */
    public String getDetailAddress() {
        StringBuilder builder = new StringBuilder();

        if (!TextUtils.isEmpty(province)) {
            builder.append(province);
        }

        if (!TextUtils.isEmpty(city)) {
            builder.append(city);
        }

        if (!TextUtils.isEmpty(area)) {
            builder.append(area);
        }

        if (!TextUtils.isEmpty(addressDetail)) {
            builder.append(addressDetail);
        }

        return builder.toString();
    }
}
