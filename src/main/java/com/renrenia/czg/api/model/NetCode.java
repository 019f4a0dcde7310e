package com.renrenia.czg.api.model;

/**
 * 网络返回的错误码
 */
public class NetCode {


    /** 后台统一返回码表示执行成功 */
    public static final String API_SUCCESS_CODE = "0000";
    /** 后台统一返回码字段名 */
    public static final String API_CODE = "code";
    /** 后台统一返回信息字段名 */
    public static final String API_MSG = "msg";
    /** 后台统一返回结果字段名 */
    public static final String API_RESULT = "data";
    /** 返回参数错误码 */
    public static String NET_CODE_PARAM_ERROR = "0004";
    /** 手机号或密码错误码 */
    public static String NET_CODE_PHONE_OR_PASSWORD_ERROR = "0009";
    /** http 未登录返回码 */
    public static final int HTTP_CODE_UNAUTHORIZED = 401;
}
