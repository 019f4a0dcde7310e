/*
 * Renders message rows from R.layout.item_message. Every row gets the icon of the single NoticeDto
 * given at construction, plus its own title, subtitle and date shortened to the day. The unread
 * marker is always hidden. An empty list shows a KisoEmptyView with the empty-message image and
 * text.
 */
package com.renrenia.czg.ui.message.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.renrenia.czg.R;
import com.renrenia.czg.ui.message.model.MessageListDto;
import com.renrenia.czg.ui.message.model.NoticeListDto;
import com.renrenia.kisoframe.image.ImageLoader2;
import com.renrenia.kisoframe.refresh.adapter.BaseStateQuickAdapter;
import com.renrenia.kisoframe.util.DateUtils;
import com.renrenia.kisoframe.widget.KisoEmptyView;
import com.renrenia.kisoframe.widget.KisoImageView;

public class MessageAdapter extends BaseStateQuickAdapter<MessageListDto.MessageDto, BaseViewHolder> {

    /**
     * Chooses the header icon for all rows through its getIconRes, which calls equals on its type,
     * so the notice and its type must be non-null.
     */
    private NoticeListDto.NoticeDto iconSource;
    private Context context;
    private ImageLoader2 imageLoader;

    public MessageAdapter(Context context, NoticeListDto.NoticeDto iconSource) {
        super(R.layout.item_message);
        this.context = context;
        this.iconSource = iconSource;
        imageLoader = ImageLoader2.getInstance();
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageListDto.MessageDto item) {
        bindMessage(helper, item);
    }

    @Override
    public View createCustomEmptyView() {
        KisoEmptyView emptyView = new KisoEmptyView(context);
        emptyView.setViewInfo(R.mipmap.ic_empty_message, "暂无相关消息～", null, null);
        return emptyView;
    }

    protected void bindMessage (BaseViewHolder helper, MessageListDto.MessageDto message) {

        imageLoader.loadResource((KisoImageView) helper.getView(R.id.img_header), iconSource.getIconRes());

        helper.setText(R.id.tv_title, message.title);
        helper.setText(R.id.tv_title_sub, message.subTitle);

        // message.date must be in yyyy-MM-dd HH:mm:ss form; it is parsed and re-formatted so that
        // only the yyyy-MM-dd part shows.
        helper.setText(R.id.tv_date, DateUtils.format(DateUtils.parse(message.date, "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd"));

        // Setting this on every bind keeps a recycled row from showing the marker.
        helper.setVisible(R.id.tv_new_message_icon, false);
    }
}
