/*
 * Binds each UserSettingModel row into one shared layout, hiding or showing its parts by the row
 * type and the switch flag, and loads the avatar for image rows. Every bound row registers its
 * switch for child clicks.
 */
package com.renrenia.czg.ui.user.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrenia.czg.AppContent;
import com.renrenia.czg.R;
import com.renrenia.czg.config.AvatarOptions;
import com.renrenia.czg.ui.user.model.UserSettingModel;
import com.renrenia.kisoframe.widget.KisoImageView;

import java.util.List;

/**
 * 设置和个人资料的行：标题加箭头、头像、文字或开关、按钮（退出登录）
 */
public class UserSettingAdapter extends BaseQuickAdapter<UserSettingModel, BaseViewHolder> {

    public UserSettingAdapter(List<UserSettingModel> rows) {
        super(R.layout.item_user_setting, rows);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserSettingModel item) {
        boolean textOrSwitch = item.type == UserSettingModel.TYPE_VIEW_TEXT_SWITCH;
        // Hidden rows stay in the list but collapse, so the positions used by click handlers do
        // not shift.
        helper.itemView.setVisibility(item.show ? View.VISIBLE : View.GONE);
        helper.setText(R.id.tv_title, item.title);
        helper.setText(R.id.tv_title_sub, item.titleSub);
        helper.setChecked(R.id.sw_toggle, item.isCheck);
        // A text row shows its subtitle and a switch row shows its toggle; other types show
        // neither. For example, a row with isSwitch true shows the toggle and hides both the
        // subtitle and the arrow.
        helper.getView(R.id.tv_title_sub).setVisibility(textOrSwitch && !item.isSwitch ? View.VISIBLE : View.GONE);
        helper.getView(R.id.sw_toggle).setVisibility(textOrSwitch && item.isSwitch ? View.VISIBLE : View.GONE);
        helper.getView(R.id.img_avatar).setVisibility(item.type == UserSettingModel.TYPE_VIEW_IMAGE ? View.VISIBLE : View.GONE);
        helper.getView(R.id.tv_arrow).setVisibility(item.type == UserSettingModel.TYPE_VIEW_BUTTON || item.isSwitch ? View.GONE : View.VISIBLE);
        helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(item.type == UserSettingModel.TYPE_VIEW_BUTTON
                ? R.color.colorPrimary : R.color.common_h0));
        if (item.type == UserSettingModel.TYPE_VIEW_IMAGE) {
            // For image rows, titleSub holds the avatar address rather than display text.
            AppContent.getImageManager().display((KisoImageView) helper.getView(R.id.img_avatar), item.titleSub, AvatarOptions.userAvatarOptions);
        }
        helper.addOnClickListener(R.id.sw_toggle);
    }
}
