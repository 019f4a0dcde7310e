package com.renrenia.czg.ui.user;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import com.renrenia.kisoframe.base.BaseActivity;

/**
 * 登录页
 */
public class LoginActivity extends BaseActivity {

    public static void start(Context context, String phone, String passwordMD5) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("passwordMD5", passwordMD5);
        context.startActivity(intent);
    }

    @Override
    public ViewGroup getContentContainer() {
        return null;
    }
}
