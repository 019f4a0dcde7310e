/*
 * Shows labelled detail rows as either a text pair or a picture strip, picking the layout from the
 * item type. A picture row pushes URLs only when its list is non-null and non-empty; otherwise the
 * image view is left as it was.
 */
package com.renrenia.czg.ui.order.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrenia.czg.R;
import com.renrenia.czg.ui.order.model.LabelBean;
import com.renrenia.czg.view.KisoImageRecycleView;

public class LabelAdapter extends BaseMultiItemQuickAdapter<LabelBean, BaseViewHolder> {
    public LabelAdapter() {
        super(null);
        addItemType(LabelBean.ITEM_TYPE_TEXT, R.layout.item_label_text_common);
        addItemType(LabelBean.ITEM_TYPE_PICTURE, R.layout.item_label_picture);
    }

    @Override
    protected void convert(BaseViewHolder helper, LabelBean item) {
        bindLabel(helper, item);
    }

    protected void bindLabel(BaseViewHolder helper, LabelBean item) {
        // Item types other than these two get no binding at all.
        switch (helper.getItemViewType()) {
            case LabelBean.ITEM_TYPE_TEXT:
                helper.setText(R.id.tv_label, item.label);
                helper.setText(R.id.tv_content, item.content);
                break;
            case LabelBean.ITEM_TYPE_PICTURE:
                helper.setText(R.id.tv_label, item.label);
                if (item.pictureUrls != null && item.pictureUrls.size() > 0) {
                    ((KisoImageRecycleView) helper.getView(R.id.kisoImageRecycleView)).setImageUrls(item.pictureUrls);
                }
                break;
        }
    }
}
