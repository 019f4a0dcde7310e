/*
 * Banner content as three lists matched by index: titles, link urls and images.
 */
package com.renrenia.czg.view.banner.model;

import java.util.List;

/**
 * 轮播图的数据：图片、标题和链接，按下标对应
 */
public class BannerData {
    public List<String> titles;
    public List<String> urls;
    public List<String> images;
}
