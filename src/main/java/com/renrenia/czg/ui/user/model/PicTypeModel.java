/*
 * Holds an icon resource id with a title and subtitle for one picture-type entry.
 */
package com.renrenia.czg.ui.user.model;

public class PicTypeModel {
    public int iconResId = 0;
    public String title;
    public String titleSub;

    public PicTypeModel(int iconResId, String title, String titleSub) {
        this.iconResId = iconResId;
        this.title = title;
        this.titleSub = titleSub;
    }
}
