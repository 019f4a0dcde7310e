/*
 * Holds the category page data: recommended brands, first-level categories with second and third
 * levels beneath, the current category id and one selected third-level category. Each nested type
 * that implements MultiItemEntity returns a fixed item type, so a multi-type list can pick a
 * layout per row. RecommendBrandsHead and FirstCategorys return head, second-level entries return
 * item01, and brands return item02. RecommendBrandsHead carries no data and only supplies a head
 * row.
 */
package com.renrenia.czg.ui.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class SortStair {
    public List<RecommendBrands> recommendBrands ;
    public List<FirstCategorys> firstCategorys ;
    public String currentCategoryId ;
    public SecondCategorysBean.ThirdCategorysBean categorys ;

    public static final int  item_SPAN_SIZE = 1 ;
    public static final int  item01 = 2 ;
    public static final int  item02 = 3 ;
    public static final int  head = 1 ;
    /**
     * head_SPAN_SIZE equals three item_SPAN_SIZE units.
     */
    public static final int  head_SPAN_SIZE = 3 ;
    private int spanSize;

    private int itemType;
    private String content;

    /**
     * No constructor or setter in this class assigns spanSize, so this returns 0.
     */
    public int getSpanSize(){
        return this.spanSize;
    }

    public static class RecommendBrandsHead  implements MultiItemEntity { //为了做第一个占全整行
        @Override
        public int getItemType() {
            return head ;
        }
    }

    public static class RecommendBrands implements MultiItemEntity {

        public String brandLogoImg ;
        public String id ;
        public String brandChName ;

        @Override
        public int getItemType() {
            return item02;
        }
    }

    public static class FirstCategorys implements MultiItemEntity {
        public String id;
        public String categoryName ;
        public List<SecondCategorysBean> secondCategorys ;
        @Override
        public int getItemType() {
            return head ;
        }
    }

    public static class SecondCategorysBean implements MultiItemEntity{
        public String id;
        public String categoryName ;
        public String categoryLogo ;
        public List<ThirdCategorysBean> thirdCategorys;
        @Override
        public int getItemType() {
            return  item01 ;
        }

        public static class ThirdCategorysBean{
            public String       categoryId     ;
            public String       categoryLogo ;
            public String    categoryName ;
            /**
             * Lets a third-level entry refer back to its second-level owner; this class does not
             * set it.
             */
            public SecondCategorysBean   parent  ;
        }
    }


}
