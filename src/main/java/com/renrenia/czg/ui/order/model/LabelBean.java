/*
 * Row model for a "label: content" pair in a multi-type list; itemType chooses the text or picture
 * layout, and picture rows use pictureUrls.
 */
package com.renrenia.czg.ui.order.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 处理“标签：内容”的实体对象
 */

public class LabelBean implements MultiItemEntity {
    public static final int ITEM_TYPE_TEXT = 0;
    public static final int ITEM_TYPE_PICTURE = 1;

    public int itemType = ITEM_TYPE_TEXT;

    /**
     * Sets only label and content, so a new row is a text row; set itemType and pictureUrls
     * afterwards to make a picture row.
     */
    public LabelBean(String label, String content) {
        this.label = label;
        this.content = content;
    }

    @Override
    public int getItemType() {

        return itemType;
    }

    public String label;
    public String content;
    public List<String> pictureUrls;


}
