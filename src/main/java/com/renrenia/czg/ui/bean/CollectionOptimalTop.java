/*
 * Pairs a banner image URL with a list of channel ids and names.
 */
package com.renrenia.czg.ui.bean;

import java.util.List;

public class CollectionOptimalTop {

    public String activeImgUrl;
    public List<ChannelBean> channel;

    public static class ChannelBean {

        public String id;
        public String categoryName;
    }
}
