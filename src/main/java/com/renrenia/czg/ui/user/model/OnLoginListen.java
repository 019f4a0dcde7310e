/*
 * Reports a login's result: the user on success, an error code on failure.
 */
package com.renrenia.czg.ui.user.model;

public interface OnLoginListen {
    /**
     * 登录成功回调
     */
    public void onLoginSuccess(User user);

    /**
     * 登录失败回调
     */
    public void onLoginError(String errorCode);

}
