/*
 * Marks a divider row in a multi-type list, since every instance reports
 * OrderDataHelper.TYPE_LEVEL_ORDER_DIVIDER; the public isCardView flag comes from the constructor
 * and can be changed later.
 */
package com.renrenia.czg.ui.order_list.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class PaddingViewModel implements MultiItemEntity {

    public boolean isCardView;

    public PaddingViewModel(boolean isCardView) {
        this.isCardView = isCardView;
    }

    @Override
    public int getItemType() {
        return OrderDataHelper.TYPE_LEVEL_ORDER_DIVIDER;
    }
}
