/*
 * Holds a second-level category page: its name, recommended adverts, sub-categories with id and
 * logo, and products with prices, sales, image, city and province.
 */
package com.renrenia.czg.ui.bean;

import java.util.List;

//二级分类bean
public class Secondary {

    public String categoryName;
    /**
     * Typed as List<?>, so elements can only be read as Object.
     */
    public List<?> categoryRecommendAds;
    public List<CategorysBean> categorys;
    public List<ProducesBean> produces;

    public static class CategorysBean {

        public String categoryName;
        public String categoryId;
        public String categoryLogo;

    }

    public static class ProducesBean {

        public String prodId;
        public String prodName;
        public String prodPrice;
        public String suggestedPrice;
        public String saleCount;
        public String prodImg;
        public String city;
        public String province;

    }
}
