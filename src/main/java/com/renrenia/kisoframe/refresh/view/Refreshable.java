package com.renrenia.kisoframe.refresh.view;

/**
 * Description:支持延时刷新的runnable
 */
public interface Refreshable extends Runnable {

}
