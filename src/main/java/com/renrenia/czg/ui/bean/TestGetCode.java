/*
 * Fields have package access, so only classes in this package can read them.
 */
package com.renrenia.czg.ui.bean;

/**
 * 生成验证码后，后台得到的验证类型以及验证码
 */

public  class TestGetCode {

    String businessCode;
    String verifyType;
}
