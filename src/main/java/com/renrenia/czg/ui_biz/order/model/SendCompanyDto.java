/*
 * Minimal courier company entry: an id and a display name.
 */
package com.renrenia.czg.ui_biz.order.model;

public class SendCompanyDto {
    public String id;
    public String expressCompanyName;
}
