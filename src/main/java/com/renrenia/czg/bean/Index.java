/*
 * An immutable event carrying a bottom tab position, which MainActivity.onIndexEvent looks up in
 * TAB_IDS.
 */
package com.renrenia.czg.bean;

/**
 * 主页tab切换事件：index为MainActivity底部tab的位置（0首页、1分类、2购物车、3我的）
 */
public class Index {

    private int index;

    public Index(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
