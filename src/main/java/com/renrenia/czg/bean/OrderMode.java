/*
 * An immutable event holding an int mode. TYPE_NORMAL and TYPE_SPECIAL name the values 0 and 1,
 * and the constructor does not check the value.
 */
package com.renrenia.czg.bean;

/**
 * 购物车变化事件：加入购物车的方式
 */
public class OrderMode {

    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_SPECIAL = 1;

    private int mode;

    public OrderMode(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }
}
