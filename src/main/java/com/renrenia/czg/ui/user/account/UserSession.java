/*
 * Finishes a login: sets the user's authorization from the merchant or user id, token and current
 * time, saves the user, then installs that authorization for later API calls.
 */
package com.renrenia.czg.ui.user.account;

import com.renrenia.czg.api.ApiClient;
import com.renrenia.czg.ui.user.model.User;
import com.renrenia.kisoframe.util.LogUtil;

public class UserSession {

    /*用户登录成功*/
    public static void onLoggedIn(User user) {
        user.setAuthorization(user.isBiz ? user.merchantId : user .id, user.token, String.valueOf(System.currentTimeMillis()));
        LogUtil.log("登录成功。。。授权码Authorization。。。：");
        UserManager.saveUser(user);
        ApiClient.setAuthorization(user.authorization);
    }
}
