/*
 * An immutable event wrapping an int code. The two checks split the codes into 1 versus 0 or 3,
 * and any other code, such as 2, satisfies neither check.
 */
package com.renrenia.czg.bean;

/**
 * 登录状态事件：0 第一次安装，1 登录成功，3 游客模式（未登录）
 */
public class OrderStatusInfo {

    private int code;

    public OrderStatusInfo(int code, String message) {
        this.code = code;
    }

    /** 已登录 */
    public boolean isRefundType() {
        return code == 1;
    }

    /** 未登录 */
    public boolean isDeliveredType() {
        return code == 0 || code == 3;
    }
}
