package com.renrenia.czg.ui.user.model;

/**
 * Request body for resetting a password with an SMS verification code.
 */
public class ForgetPasswordModel {


    /**
     * phone : 手机号(用户名)
     * verifyCode : 验证码
     * password : 密码
     */


    public String phone;

    public String verifyCode;

    public String password;



}
