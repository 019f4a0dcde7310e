package com.renrenia.czg.view.banner.model;

import java.util.List;

/**
 * 轮播的数据：同一下标的标题、链接和图片属于同一项
 */
public class BannerData {

    public List<String> titles;

    public List<String> urls;

    public List<String> images;
}
