package com.renrenia.czg.ui.user.model;

/**
 * 个人信息：更新（更新了啥填啥）
 * areaId : 地区ID
 * logo : 图片路径
 * name : 用户名
 * nickname : 用户昵称
 * sex : 性别(M:男 F:女)
 */

public class UserInfoUpdateModel {

    public String areaId;
    public String logo;
    public String name;
    public String nickname;
    public String sex;

}
