package com.renrenia.czg.ui.user.model;

/**
 * phone : 手机号(用户名)
 * password : 新密码
 * oldPassword : 旧密码(更改密码时用到)
 * verifyCode : 验证码
 * type : 判断是走哪个接口(1.忘记密码--->修改密码 2.修改密码	3.更换手机--->验证手机号 4.换手机--->确定新手机号)
 */

public class UpdatePwdOrPhoneModel {
    /**
     * Values for type, which selects the server operation; they are not final.
     */
    public static String TYPE_FROM_VERIFY_CODE_TO_UPDATE_PWD = "1";//忘记密码--->修改密码
    public static String TYPE_FROM_OLD_PWD_TO_UPDATE_PWD = "2";//修改密码
    public static String TYPE_FROM_VERIFY_CODE_TO_UPDATE_PHONE = "3";//更换手机--->验证短信
    public static String TYPE_FROM_VERIFY_CODE_TO_NEW_PHONE = "4";//验证码--->新手机号



    public String verifyCode;
    /**
     * The new password. It is used only for types 1 and 2.
     */
    public String password;


    //旧密码(更改密码时用到)
    public String oldPassword;
    public String phone;

    public String type;
}
