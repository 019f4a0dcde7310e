/*
 * Page of favorite stores, with paging fields taken from AppPage and the rows kept in resultData.
 */
package com.renrenia.czg.ui.user.model;

import com.renrenia.czg.ui.bean.AppPage;

import java.util.List;

public class FavoriteStoreDto extends AppPage{


    /**
     * id : 主键ID
     * storeImg : 店铺图片路径
     * storeName : 店铺名称
     * storeScore : 店铺总体评分
     */

    public List<FavoriteStoreBean> resultData;

    public static class FavoriteStoreBean {
        public String id;
        public String storeImg;
        public String storeName;
        public String storeScore;

        /**
         * Leaves every field null; all four fields, the score included, are strings.
         */
        public FavoriteStoreBean() {
        }

        public FavoriteStoreBean(String id, String storeImg, String storeName, String storeScore) {
            this.id = id;
            this.storeImg = storeImg;
            this.storeName = storeName;
            this.storeScore = storeScore;
        }
    }


}
