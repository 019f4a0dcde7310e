/*
 * Request body for user feedback: the text, contact phone, nickname, QQ number and a list of image
 * strings.
 */
package com.renrenia.czg.ui.user.model;

import java.util.List;

public class UserFeedbackModel {


    /**
     * 问题或建议内容
     */
    public String suggestionContent;

    /**
     * 手机号
     */
    public String phone;

    /**
     * 昵称
     */
    public String nickname;


    /**
     * QQ号
     */
    public String qq;


    /**
     * 图片
     */
    public List<String> imgs;


}
