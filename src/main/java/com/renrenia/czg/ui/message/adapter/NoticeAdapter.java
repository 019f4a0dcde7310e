/*
 * Renders notice rows from R.layout.item_notice, each with an image, title, subtitle, day-only
 * date and an unread marker taken from the notice itself. The image is loaded from the notice URL
 * when one is present and from a type-based local icon otherwise. An empty list shows a
 * KisoEmptyView with the empty-message image and text.
 */
package com.renrenia.czg.ui.message.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.renrenia.czg.R;
import com.renrenia.czg.ui.message.model.NoticeListDto;
import com.renrenia.kisoframe.image.ImageLoader2;
import com.renrenia.kisoframe.refresh.adapter.BaseStateQuickAdapter;
import com.renrenia.kisoframe.util.DateUtils;
import com.renrenia.kisoframe.widget.KisoEmptyView;
import com.renrenia.kisoframe.widget.KisoImageView;

public class NoticeAdapter extends BaseStateQuickAdapter<NoticeListDto.NoticeDto, BaseViewHolder> {

    private Context context;
    private ImageLoader2 imageLoader;

    public NoticeAdapter(Context context) {
        super(R.layout.item_notice);
        this.context = context;
        imageLoader = ImageLoader2.getInstance();
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeListDto.NoticeDto item) {
        bindNotice(helper, item);
    }

    @Override
    public View createCustomEmptyView() {
        KisoEmptyView emptyView = new KisoEmptyView(context);
        emptyView.setViewInfo(R.mipmap.ic_empty_message, "暂无相关消息～", null, null);
        return emptyView;
    }

    protected void bindNotice (BaseViewHolder helper, NoticeListDto.NoticeDto notice) {

        // A non-empty imageUrl wins. Otherwise getIconRes picks the icon from type, so type "2"
        // shows the promotions icon and type must be non-null.
        if (!TextUtils.isEmpty(notice.imageUrl)) {
            imageLoader.loadUrl((KisoImageView) helper.getView(R.id.img_header), notice.imageUrl);
        } else {
            imageLoader.loadResource((KisoImageView) helper.getView(R.id.img_header), notice.getIconRes());
        }

        helper.setText(R.id.tv_title, notice.title);
        helper.setText(R.id.tv_title_sub, notice.subTitle);

        // With an empty date the text is cleared, so a recycled row does not keep the previous date.
        if (!TextUtils.isEmpty(notice.date)) {
            helper.setText(R.id.tv_date, DateUtils.format(DateUtils.parse(notice.date, "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd"));
        } else {
            helper.setText(R.id.tv_date, "");
        }

        // Only readFlag "0" shows the marker. Any other value, null included, hides it, because
        // TextUtils.equals tolerates null.
        helper.setVisible(R.id.tv_new_message_icon, notice.isUnread());
    }
}
