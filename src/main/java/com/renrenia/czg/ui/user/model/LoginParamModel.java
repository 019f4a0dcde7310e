/*
 * Login request body; which constructor is used decides which fields are set.
 */
package com.renrenia.czg.ui.user.model;

/**
 * verifyCode : 验证码
 * loginType : 登录类型(1: 密码登录  2: 验证码登录 )
 * password : 密码(密码登录时必填)
 * phone : 手机号(用户名)
 */

public class LoginParamModel {

    public static String LOGIN_TYPE_PASSWORD = "1";
    public static String LOGIN_TYPE_VERIFY_CODE = "2";


    public String verifyCode;
    public String loginType;
    public String password;
    public String phone;

    public LoginParamModel() {
    }

    //密码登录
    public LoginParamModel(String phone, String password){
        this.phone = phone;
        this.password = password;
        // Password login fixes loginType to LOGIN_TYPE_PASSWORD and leaves verifyCode null.
        loginType = LOGIN_TYPE_PASSWORD;
    }

    //验证码登录
    public LoginParamModel(String phone, String verifyCode, String loginType){
        this.phone = phone;
        this.verifyCode = verifyCode;
        // loginType is stored as given, so a verification-code login must pass
        // LOGIN_TYPE_VERIFY_CODE itself; password stays null.
        this.loginType = loginType;
    }



}
