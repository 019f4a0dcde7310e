/*
 * Creates plain ViewGroup.LayoutParams that fill the parent's width and size the height to
 * content; each call returns a new object.
 */
package com.renrenia.kisoframe.util;

import android.view.ViewGroup;

public class LayoutParamsUtils {
    /**
     * 创建一个宽度权重，为match_parent,高度权重为wrap_content的LayoutParams
     *
     * @return 返回一个LayoutParams对象
     */
    public static ViewGroup.LayoutParams createMatchWrapParams() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

}
