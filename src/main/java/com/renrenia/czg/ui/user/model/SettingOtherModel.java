/*
 * Keys for four on/off settings: message push, ring, vibration and do-not-disturb. Each key's
 * value is the same as its constant's name.
 */
package com.renrenia.czg.ui.user.model;

public class SettingOtherModel {

    public static String SETTING_MESSAGE_TOGGLE = "SETTING_MESSAGE_TOGGLE";//消息推送
    public static String SETTING_RING_TOGGLE = "SETTING_RING_TOGGLE";//铃声
    public static String SETTING_VIBRATION_TOGGLE = "SETTING_VIBRATION_TOGGLE";//震动
    public static String SETTING_DISTURB_TOGGLE = "SETTING_DISTURB_TOGGLE";//勿扰模式

}
