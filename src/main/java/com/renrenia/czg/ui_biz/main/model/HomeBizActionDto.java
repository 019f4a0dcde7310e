/*
 * Carries one action entry; the constructor sets icon, title and action type, while msgSize stays
 * zero until a caller assigns it.
 */
package com.renrenia.czg.ui_biz.main.model;

public class HomeBizActionDto {
    public String title;
    public int iconResId;
    public int msgSize;
    public String actionType;

    public HomeBizActionDto(int iconResId, String title, String actionType) {
        this.iconResId = iconResId;
        this.title = title;
        this.actionType = actionType;
    }
}
