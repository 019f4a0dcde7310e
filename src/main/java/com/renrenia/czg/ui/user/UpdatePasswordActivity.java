/*
 * Resets or changes a password using an SMS code and a new password. Which one depends on whether
 * a valid token exists when the screen opens. When signed in, the phone field is locked to the
 * current user's number and updatePwdOrPhone is used. When signed out, the phone from the intent
 * stays editable and forgetPassword is used. In both cases the screen closes on success.
 */
package com.renrenia.czg.ui.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.renrenia.czg.R;
import com.renrenia.czg.api.callback.ResultCallback;
import com.renrenia.czg.ui.user.account.UserManager;
import com.renrenia.czg.ui.user.model.ForgetPasswordModel;
import com.renrenia.czg.ui.user.model.UpdatePwdOrPhoneModel;
import com.renrenia.czg.ui.user.model.VerifyCodeModel;
import com.renrenia.kisoframe.util.Md5Utils;

/**
 * 忘记密码（未登录）或修改密码（已登录，当前手机号）：短信验证码加新密码
 */
public class UpdatePasswordActivity extends AccountFormActivity {

    /**
     * Fixed in onCreate, so signing in or out while the screen is open does not change which
     * request update sends.
     */
    private boolean loggedIn;

    public static void start(Context context, String phone) {
        Intent intent = new Intent(context, UpdatePasswordActivity.class);
        intent.putExtra("phone", phone);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_password);
        ButterKnife.bind(this);
        loggedIn = UserManager.isTokenValid();
        setTitle(loggedIn ? "修改密码" : "忘记密码");
        // When signed in, the intent's phone is ignored and the stored user's number is shown
        // instead.
        et_login_phone.setText(loggedIn ? UserManager.getCurrentUser().phone : getIntent().getStringExtra("phone"));
        et_login_phone.setEnabled(!loggedIn);
    }

    void onBtnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_password_show:
            case R.id.btn_password_hide:
                showPassword(view.getId() == R.id.btn_password_show);
                break;
            case R.id.btn_get_verifycode:
                // Both modes request the find-password code type, even when a signed-in user is
                // changing the password.
                getVerifyCode(VerifyCodeModel.Code_Findpwd);
                break;
            case R.id.btn_update_password:
                if (checkPhone() && checkFilled(textInputLayout_login_password_verifycode, tv_login_password_verifycode)
                        && checkFilled(textInputLayout_login_password_md5, tv_login_password_md5)) {
                    update();
                }
                break;
        }
    }

    private void update() {
        // One callback serves both requests and closes the screen on success.
        ResultCallback done = new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                finish();
            }
        };
        if (loggedIn) {
            UpdatePwdOrPhoneModel model = new UpdatePwdOrPhoneModel();
            // The type marks this as a password change by verification code rather than a phone
            // change.
            model.type = UpdatePwdOrPhoneModel.TYPE_FROM_VERIFY_CODE_TO_UPDATE_PWD;
            model.phone = text(et_login_phone);
            model.verifyCode = text(tv_login_password_verifycode);
            model.password = Md5Utils.md5(text(tv_login_password_md5));
            UserManager.updatePwdOrPhone(this, model, done);
        } else {
            ForgetPasswordModel model = new ForgetPasswordModel();
            model.phone = text(et_login_phone);
            model.verifyCode = text(tv_login_password_verifycode);
            model.password = Md5Utils.md5(text(tv_login_password_md5));
            UserManager.forgetPassword(this, model, done);
        }
    }
}
