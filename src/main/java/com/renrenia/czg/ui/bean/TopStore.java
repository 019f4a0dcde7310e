/*
 * Holds a store's header: its name, id and logo, a top advert image, and the favourite flag as a
 * string.
 */
package com.renrenia.czg.ui.bean;

public class TopStore {

    public StoreBean store;
    public TopAdBean topAd;
    public String isFavourite;

    public static class StoreBean {
        public String storeName ;//店铺名字
        public String  id ;  //店铺ID
        public String merchantLogo ; //店铺logo
    }

    public static class TopAdBean {
        public String img;//广告图片
    }
}
