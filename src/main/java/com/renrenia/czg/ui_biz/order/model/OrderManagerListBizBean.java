/*
 * Paged manage-page response; convertManageList reads orderPagerType and resultData and yields no
 * rows when resultData is null.
 */
package com.renrenia.czg.ui_biz.order.model;

import com.renrenia.czg.ui.bean.AppPage;

import java.util.List;

public class OrderManagerListBizBean extends AppPage {

    public String orderPagerType;
    public List<OrderManageBizDto> resultData;

}
