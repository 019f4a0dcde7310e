/*
 * Carries a brand cake page: paging info, an advert text and image, and products whose price and
 * ratio fields are strings.
 */
package com.renrenia.czg.ui.bean;

import java.util.List;

//品牌蛋糕Bean
public class BrandCakes {

    public AppPageBean appPage;
    public String adDesc;
    public String adImg;
    public List<ProductsBean> products;

    public static class AppPageBean {

        public String pageIndex;
        public String pages;
        public String total;

    }

    public static class ProductsBean {

        public String prodId;
        public String prodImg;
        public String prodName;
        public String recommendWord;
        public String prodPrice;
        public String saledRatio;
        public String positiveEvaluationRatio;
        /**
         * Neither flag is set by this class, so both start false.
         */
        public boolean isTitleAll ;
        public boolean isShowAll;

    }
}
