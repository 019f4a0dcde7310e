/*
 * Holds the logged-in user's profile on top of BaseLoginModel, whose phone and authorization
 * fields it reads, and turns raw fields into display labels with fixed fallback texts. Sex is
 * stored as the flag "M" or "F" and mapped to labels, list indices and SexBean entries, all in the
 * same order.
 */
package com.renrenia.czg.ui.user.model;

import android.text.TextUtils;

import com.renrenia.czg.api.model.BaseLoginModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户类
 */
public class User extends BaseLoginModel {
    public static String FLAG_SEX_BOY = "M";
    public static String FLAG_SEX_GIRL = "F";

    public String id;
    public String name;
    public String nickname;
    public String sex;
    public String createTime;
    public String logo;
    public String storeId;
    public String merchantId;
    public String storeName;
    public String merchantLogo;


    public String getStoreName(){
        // Uses storeName, then phone, then an empty string; null and empty both count as missing.
        return !TextUtils.isEmpty(storeName)? storeName:!TextUtils.isEmpty(phone)?phone:"";
    }


    public String getName(){
        // Uses nickname, then name, then phone, and phone is returned even when it is empty or
        // null.
        return !TextUtils.isEmpty(nickname)? nickname:!TextUtils.isEmpty(name)?name:phone;
    }

    public String getRealName(){//没有名字显示"未填写"
        return !TextUtils.isEmpty(name)? name:"未填写";
    }

    public String getNickName(){//没有昵称显示"未设置"
        return !TextUtils.isEmpty(nickname)? nickname:"未设置";
    }

    /**
     * Returns false for the two placeholder texts that getRealName and getNickName return, so a
     * shown label can be told apart from a real value.
     */
    public static boolean isSetting(String str){
        boolean placeholderNickname = TextUtils.equals("未设置",str);
        boolean placeholderName = TextUtils.equals("未填写",str);
        return !(placeholderNickname||placeholderName);
    }


    public String getSexLabel(){
        // Any flag other than "M" or "F", null included, gets the not-set label.
        return TextUtils.equals(FLAG_SEX_BOY,sex) ? "男" :TextUtils.equals(FLAG_SEX_GIRL,sex) ? "女":"未设置";
    }

    public static String[] getSexList(){
        return new String[] {"男","女"};
    }

    public static List<SexBean> getSexBeanList(){
        List<SexBean> list = new ArrayList<>();
        list.add(new SexBean(0,"男",FLAG_SEX_BOY));
        list.add(new SexBean(1,"女",FLAG_SEX_GIRL));
        return list;
    }


    /**
     * The index follows the order of getSexList and getSexBeanList: "M" gives 0, "F" gives 1, and
     * anything else gives -1.
     */
    public int getSexIndex(){
        if(TextUtils.equals(FLAG_SEX_BOY,sex)) return 0;
        else if(TextUtils.equals(FLAG_SEX_GIRL,sex)) return 1;
        else return -1;
    }

    public String getCreateTime(){
        return !TextUtils.isEmpty(createTime)? createTime:"未知";
    }


    /**
     * token获取的是否处于有效期
     * @return
     */
    public boolean isTokenLiving() {
        // Only checks that phone and authorization are non-empty; no expiry time is read.
        if(TextUtils.isEmpty(phone)) return false;
        if(TextUtils.isEmpty(authorization)) return false;
        return true;
    }

    public static class SexBean{
        public int index = 0;
        public String label;
        public String flag;

        public SexBean(int index, String label, String flag) {
            this.index = index;
            this.label = label;
            this.flag = flag;
        }
    }
}
