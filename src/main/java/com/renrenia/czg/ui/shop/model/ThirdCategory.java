/*
 * Response model for a third-level category page. It holds two goods lists and a sort mode;
 * goodslist_type takes one of the five key constants, numbered 0 to 4, and starts at the default.
 */
package com.renrenia.czg.ui.shop.model;

import com.renrenia.czg.ui.bean.AppPage;
import com.renrenia.czg.ui.search.model.GoodsSearchDto;

import java.util.List;

/**
 * 三级分类
 */
public class ThirdCategory extends AppPage {
    public List<GoodsSearchDto> goodsList;
    public List<GoodsSearchDto> resultData;
    public static int key_goodslist_type_default = 0;
    public static int key_goodslist_type_sale = 1;
    public static int key_goodslist_type_price_lower = 2;
    public static int key_goodslist_type_price_higher = 3;
    public static int key_goodslist_type_newest = 4;
    public int goodslist_type = key_goodslist_type_default;


}
