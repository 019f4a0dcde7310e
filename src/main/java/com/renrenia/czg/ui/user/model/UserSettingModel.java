/*
 * Describes one row of a settings list; getItemType returns type, so a multi-type adapter picks
 * the row layout from the four TYPE_VIEW constants.
 */
package com.renrenia.czg.ui.user.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class UserSettingModel implements MultiItemEntity {

    public static int TYPE_VIEW_TITLE = 0;//标题 右侧只有箭头
    public static int TYPE_VIEW_IMAGE = 1;//右侧是图片+箭头（头像）
    public static int TYPE_VIEW_TEXT_SWITCH = 2;//右侧是文字 或者 switch
    public static int TYPE_VIEW_BUTTON = 3;//右侧按钮（退出登录）


    public int type;
    public String title;
    public String titleSub;
    /**
     * Boxed, so callers may pass null through the constructors; it defaults to false.
     */
    public Boolean isSwitch = false;
    public boolean isCheck = false;//是否选中
    public boolean show = true; //是否显示item

    public UserSettingModel() {
    }

    /**
     * The shorter constructors leave isCheck false and show true.
     */
    public UserSettingModel(int type, String title, String titleSub, Boolean isSwitch) {
        this.type = type;
        this.title = title;
        this.titleSub = titleSub;
        this.isSwitch = isSwitch;
    }

    public UserSettingModel(int type, String title, String titleSub, Boolean isSwitch, boolean isCheck) {
        this.type = type;
        this.title = title;
        this.titleSub = titleSub;
        this.isSwitch = isSwitch;
        this.isCheck = isCheck;
    }

    public UserSettingModel(int type, String title, String titleSub, Boolean isSwitch, boolean isCheck,boolean show) {
        this.type = type;
        this.title = title;
        this.titleSub = titleSub;
        this.isSwitch = isSwitch;
        this.isCheck = isCheck;
        this.show = show;
    }

    /**
     * The returned value must be one of the TYPE_VIEW constants, 0 to 3, for the adapter to find a
     * layout.
     */
    @Override
    public int getItemType() {
        return type;
    }
}
