/*
 * Carries the fields sent to save an address; the default flag is a raw "0" or "1" string.
 */
package com.renrenia.czg.ui.user.model;

public class AddressParamsModel {

    public String provinceId;
    public String cityId;
    public String areaId;
    public String consignee;//收货人
    public String mobile;
    public String addressdetail;
    public String postcode;
    public String sign; //是否为默认地址(0: 否 1: 是)

}
