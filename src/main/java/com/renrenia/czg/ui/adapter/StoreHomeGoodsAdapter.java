/*
 * Base for multi-item adapters that starts them with null data, leaving subclasses to register
 * types and supply items.
 */
package com.renrenia.czg.ui.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public abstract class StoreHomeGoodsAdapter<T extends MultiItemEntity> extends BaseMultiItemQuickAdapter {
    protected StoreHomeGoodsAdapter() {
        super(null);
    }


}
