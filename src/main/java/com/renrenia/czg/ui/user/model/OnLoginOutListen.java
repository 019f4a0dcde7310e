/*
 * Logout callbacks: success with the user, failure without detail, and onAfter once the operation
 * ends.
 */
package com.renrenia.czg.ui.user.model;

public interface OnLoginOutListen {
    /**
     * 退出成功回调
     */
    public void onLoginOutSuccess(User user);

    /**
     * 退出失败回调
     */
    public void onLoginOutError();

    /**
     * 退出操作结束后回调
     * @param obj
     */
    public void onAfter(Object obj);


}
