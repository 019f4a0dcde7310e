/*
 * Holds the verification-code types as strings "1" to "7", one constant per purpose, matching the
 * mapping in the class comment.
 */
package com.renrenia.czg.ui.user.model;

/**
 * 验证码类型  "1": "注册",
 *              "2": "找回密码",
 *              "3": "登录--短信动态密码",
 *              "4": "激活用户",
 *              "5": "操作当前用户",
 *              "6": "修改手机号",
 *              "7": "导入用户",
 */

public class VerifyCodeModel {
    public static String Code_Register = "1";
    public static String Code_Findpwd = "2";
    public static String Code_Login = "3";
    public static String Code_Active_User = "4";
    public static String Code_Current = "5";
    public static String Code_Changephone = "6";
    public static String Code_Importuser = "7";
}
