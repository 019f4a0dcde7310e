/*
 * Holds a list of notices. Each NoticeDto works out its unread state from readFlag and its local
 * icon from type.
 */
package com.renrenia.czg.ui.message.model;

import android.text.TextUtils;

import com.renrenia.czg.R;
import com.renrenia.czg.ui.bean.AppPage;

import java.util.List;

public class NoticeListDto extends AppPage {

    public List<NoticeDto> notices;

    public static class NoticeDto {

        public String type;// 通知类型（0、1、2、3）

        public String title;

        public String subTitle;

        public String date;   //消息时间

        public String imageUrl;   //缩略图

        public String readFlag;   //标示该条通知是否已经读取（0-未读）

        public boolean isUnread () {
            return TextUtils.equals(readFlag, "0");
        }

        /**
         * type must be non-null, since equals is called on it. "0" maps to the mall icon, "2" to
         * promotions, and "1", "3" or any other value to the system icon.
         */
        public int getIconRes () {
            int resId;
            if (type.equals("1")) {
                resId = R.mipmap.ic_message_system;
            } else if (type.equals("0")) {
                resId = R.mipmap.ic_message_mall;
            } else if (type.equals("2")) {
                resId = R.mipmap.ic_message_promotions;
            } else {// "3" 及其他类型
                resId = R.mipmap.ic_message_system;
            }

            return resId;
        }
    }
}
