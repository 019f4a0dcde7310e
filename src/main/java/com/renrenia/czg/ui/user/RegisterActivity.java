/*
 * Registers a new account from a phone number, an SMS code, a password and an optional invite
 * code. It then returns RESULT_OK with the phone so LoginActivity can prefill it. The form fields,
 * the checks and the code request come from AccountFormActivity.
 */
package com.renrenia.czg.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.renrenia.czg.R;
import com.renrenia.czg.api.callback.ResultCallback;
import com.renrenia.czg.ui.user.account.UserManager;
import com.renrenia.czg.ui.user.model.VerifyCodeModel;
import com.renrenia.kisoframe.util.Md5Utils;

/**
 * 注册：手机号、短信验证码、密码、邀请码。成功后把手机号带回登录页
 */
public class RegisterActivity extends AccountFormActivity {

    TextInputLayout textInputLayout_friend_code;
    /**
     * The invite code is not checked, so an empty value is sent as it is.
     */
    EditText et_friend_code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        setTitle("注册");
    }

    void onBtnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_password_show:
            case R.id.btn_password_hide:
                showPassword(view.getId() == R.id.btn_password_show);
                break;
            case R.id.btn_get_verifycode:
                getVerifyCode(VerifyCodeModel.Code_Register);
                break;
            case R.id.tv_register_now:
                // The checks run left to right and stop at the first failure: phone, then code,
                // then password.
                if (checkPhone() && checkFilled(textInputLayout_login_password_verifycode, tv_login_password_verifycode)
                        && checkFilled(textInputLayout_login_password_md5, tv_login_password_md5)) {
                    // Only the MD5 hash of the typed password is passed here, not the plain text.
                    UserManager.register(this, text(et_login_phone), text(tv_login_password_verifycode),
                            Md5Utils.md5(text(tv_login_password_md5)), text(et_friend_code), new ResultCallback() {
                                @Override
                                public void onSuccess(Object data) {
                                    // The phone is read again on success, so the result carries
                                    // whatever the field holds when the server answers.
                                    setResult(RESULT_OK, new Intent().putExtra("phone", text(et_login_phone)));
                                    finish();
                                }
                            });
                }
                break;
        }
    }
}
