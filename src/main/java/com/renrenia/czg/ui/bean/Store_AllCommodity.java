/*
 * Holds two display flags, both false until set.
 */
package com.renrenia.czg.ui.bean;

public class Store_AllCommodity {

    //所有商品利用的字段
    public boolean isTitleAll ;
    public boolean isShowAll;
}
