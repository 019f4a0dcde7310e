/*
 * Base class for account forms that share a phone field, a password field with show/hide buttons,
 * and a verification-code field with a send button. The view fields must be set before any helper
 * is called. The helpers validate input and write errors into each field's TextInputLayout.
 * getVerifyCode checks the phone, asks the server to send a code, and on success locks the send
 * button behind a 60-second countdown, which onDestroy cancels.
 */
package com.renrenia.czg.ui.user;

import android.os.CountDownTimer;
import android.support.design.widget.TextInputLayout;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.renrenia.czg.api.ApiRequests;
import com.renrenia.czg.api.MerchantApiUrls;
import com.renrenia.czg.api.callback.DialogCallback;
import com.renrenia.czg.ui.bean.TestGetCode;
import com.renrenia.kisoframe.base.BaseNavigationActivity;
import com.renrenia.kisoframe.util.ValidateUtils;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 登录、注册、找回密码共用的表单：手机号、密码（显示/隐藏）、验证码（倒计时）
 */
abstract class AccountFormActivity extends BaseNavigationActivity {

    EditText et_login_phone;
    TextInputLayout textInputLayout_phone;
    EditText tv_login_password_md5;
    TextInputLayout textInputLayout_login_password_md5;
    View layout_login_password_md5;
    View btn_password_show;
    View btn_password_hide;
    EditText tv_login_password_verifycode;
    TextInputLayout textInputLayout_login_password_verifycode;
    TextView btn_get_verifycode;
    View layout_login_password_verifycode;

    private CountDownTimer countDownTimer;

    /**
     * Input is trimmed, so text made only of spaces counts as empty in every check that uses this
     * helper.
     */
    static String text(EditText editText) {
        return editText.getText().toString().trim();
    }

    /** 手机号校验，错误显示在输入框下 */
    boolean checkPhone() {
        String phone = text(et_login_phone);
        // Empty input gets the "please enter" message, non-empty invalid input gets the "format
        // wrong" message, and a valid number clears the error with null. The return value repeats
        // the validity check rather than reading the error.
        textInputLayout_phone.setError(TextUtils.isEmpty(phone) ? "请输入手机号"
                : ValidateUtils.isChinaPhone(phone) ? null : "手机号格式不正确");
        return ValidateUtils.isChinaPhone(phone);
    }

    /** 非空校验，错误提示取自输入框的提示文字 */
    static boolean checkFilled(TextInputLayout layout, EditText editText) {
        boolean filled = !TextUtils.isEmpty(text(editText));
        layout.setError(filled ? null : layout.getHint() + "不能为空");
        return filled;
    }

    void showPassword(boolean show) {
        tv_login_password_md5.setTransformationMethod(show ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        // After the transformation method is swapped, the cursor is put back at the end of the
        // text.
        tv_login_password_md5.setSelection(tv_login_password_md5.length());
        // Only one of the two buttons is visible at a time: while the password is shown only the
        // hide button appears, and the reverse when it is masked.
        btn_password_show.setVisibility(show ? View.GONE : View.VISIBLE);
        btn_password_hide.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** 发送验证码，成功后按钮倒计时60秒 */
    void getVerifyCode(String type) {
        if (!checkPhone()) {
            return;
        }
        // The URL is the base, then the trimmed phone, then "/", then type as the last path
        // segment. For phone 13800000000 and type "1" the path ends in "13800000000/1".
        ApiRequests.get(MerchantApiUrls.verifyCodeUrl + text(et_login_phone) + "/" + type,
                new DialogCallback(this, TestGetCode.class) {
                    @Override
                    public void onSuccess(Object result, Call call, Response response) {
                        // Disabling the button keeps a second send from starting while the
                        // countdown runs, so countDownTimer is normally replaced only after the
                        // previous timer has finished.
                        btn_get_verifycode.setEnabled(false);
                        countDownTimer = new CountDownTimer(60000, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                // The label is the whole seconds left, cut down by integer
                                // division; a tick at 59500 ms shows 59.
                                btn_get_verifycode.setText(millisUntilFinished / 1000 + "秒后重发");
                            }

                            @Override
                            public void onFinish() {
                                btn_get_verifycode.setEnabled(true);
                                btn_get_verifycode.setText("获取验证码");
                            }
                        }.start();
                    }
                }, this);
    }

    @Override
    protected void onDestroy() {
        // countDownTimer is null if no code was ever sent. Cancelling stops onTick and onFinish
        // from touching the button after the screen is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
