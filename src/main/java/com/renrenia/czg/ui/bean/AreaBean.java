/*
 * Region entry for a picker wheel, which shows areaName as the item label.
 */
package com.renrenia.czg.ui.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

public class AreaBean implements IPickerViewData {
    public String  id;
    public String  levelType;
    public String  areaName;
    /**
     * Starts as an empty list rather than null.
     */
    public List<AreaBean> childAreas = new ArrayList<>();//地级市的集合

    @Override
    public String getPickerViewText() {
        return areaName;
    }
}
