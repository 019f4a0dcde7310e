/*
 * Listener that receives the list of loaded AreaBean entries in one call.
 */
package com.renrenia.czg.service;

import com.renrenia.czg.ui.bean.AreaBean;

import java.util.List;

public interface AreaCallback {
    void onAreasLoaded(List<AreaBean> areas);
}
