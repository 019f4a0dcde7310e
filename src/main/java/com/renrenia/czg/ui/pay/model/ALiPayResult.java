/*
 * Wraps the raw Alipay result map, keeping only its resultStatus and result entries.
 */
package com.renrenia.czg.ui.pay.model;

import java.util.Map;

/**
 * 支付宝支付结果
 */
public class ALiPayResult {
    private String resultStatus;
    private String result;

    /**
     * A missing key leaves its field null; a null map throws a NullPointerException here.
     */
    public ALiPayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
