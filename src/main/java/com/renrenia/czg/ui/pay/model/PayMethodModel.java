/*
 * One selectable payment option: its channel, title and subtitle, icon resource id and a check
 * flag.
 */
package com.renrenia.czg.ui.pay.model;

import com.renrenia.czg.ui.pay.enums.PayWay;

/**
 * 支付方式选项
 */
public class PayMethodModel {
    public PayWay payMethodCode;
    public String payMethodTitle;
    public String payMethodSubTitle;
    public int resId;
    /**
     * The constructor never sets check, so every option starts unchecked until a caller marks the
     * chosen one.
     */
    public boolean check;

    public PayMethodModel(PayWay payMethodCode, String payMethodTitle, String payMethodSubTitle, int resId) {
        this.payMethodCode = payMethodCode;
        this.payMethodTitle = payMethodTitle;
        this.payMethodSubTitle = payMethodSubTitle;
        this.resId = resId;
    }
}
