package com.renrenia.czg.api.model;

/**
 *  空类
 */
public class EmptyData {
}
