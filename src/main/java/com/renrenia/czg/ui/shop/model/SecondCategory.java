/*
 * Response model for a second-level category page. It holds the page fields inherited from AppPage
 * plus the third-level subcategories and a goods list.
 */
package com.renrenia.czg.ui.shop.model;

import com.renrenia.czg.ui.bean.AppPage;
import com.renrenia.czg.ui.search.model.GoodsSearchDto;

import java.util.List;

/**
 * 二级分类
 */

public class SecondCategory extends AppPage {
    public List<ThirdCategorys> thirdCategorys;
    public List<GoodsSearchDto> goodsList;


    public static class ThirdCategorys {
        public String id;
        public String categoryName;
        public String categoryLogo;
    }

}
