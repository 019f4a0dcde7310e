/*
 * Recursive region node: each Area may hold child Area objects, nested to any depth.
 */
package com.renrenia.czg.ui.bean;

import java.util.List;

/**
 * 地区实体对象
 */

public class Area {

    public int areaId ;
    public String areaName ;
    public List<Area> childAreas ;
}
