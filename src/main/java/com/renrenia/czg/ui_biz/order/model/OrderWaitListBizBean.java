/*
 * Paged wait-page response; convertWaitList reads orderPagerType and resultData and yields no rows
 * when resultData is null.
 */
package com.renrenia.czg.ui_biz.order.model;

import com.renrenia.czg.ui.bean.AppPage;

import java.util.List;

public class OrderWaitListBizBean extends AppPage {

    public String orderPagerType;

    public String orderSourceId;

    public List<OrderWaitBizDto> resultData;

}
