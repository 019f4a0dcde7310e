/*
 * Holds the channel list, each entry an id and a category name as strings.
 */
package com.renrenia.czg.ui.bean;

import java.util.List;

/**分类界面上面Tab*/
public class SortTopTab {

    public List<ChannelList> channelList ;

    public static class ChannelList{
       public String id;
       public String categoryName ;
    }
}
