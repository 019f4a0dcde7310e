package com.renrenia.czg.api.model;

public class BaseData {
    /**
     * 返回结果 code
     */
    public String code;
    /**
     * 返回结果 信息
     */
    public String msg;
}
