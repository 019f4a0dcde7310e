/*
 * Holds three public integer counters and a list of OrderDriftDto entries, all filled in by
 * callers.
 */
package com.renrenia.czg.ui_biz.main.model;

import com.renrenia.czg.ui_biz.user.model.OrderDriftDto;

import java.util.List;

public class HomeBizModel {
    public int unReadMessage;
    public int pendingResponse;
    public int orderDrift;
    public List<OrderDriftDto> orderDriftList;
}
