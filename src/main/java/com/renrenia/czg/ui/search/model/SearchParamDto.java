/*
 * Search condition passed between screens as a Serializable intent extra. The two-argument
 * constructor leaves id null; the three-argument one sets id, keyword and type.
 */
package com.renrenia.czg.ui.search.model;

import java.io.Serializable;

/**
 * 商品、店铺搜索的条件：type 2 按品牌（id、品牌名），3 按关键字
 */
public class SearchParamDto implements Serializable {
    public int type;
    public String id;
    public String keyword;

    public SearchParamDto(int type, String keyword) {
        this.type = type;
        this.keyword = keyword;
    }

    public SearchParamDto(String id, String keyword, int type) {
        this.id = id;
        this.keyword = keyword;
        this.type = type;
    }
}
