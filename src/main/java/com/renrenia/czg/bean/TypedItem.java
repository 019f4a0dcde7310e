/*
 * An immutable holder for a single int type that is set once by the constructor.
 */
package com.renrenia.czg.bean;

/**
 * 带类型的事件：type 1 为用户信息已更新
 */
public class TypedItem {

    private int type;

    public TypedItem(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
