/*
 * Signs in a buyer or a merchant with either a password or an SMS code, using the shared form
 * fields and checks of AccountFormActivity. onCreate fills the phone and a saved password hash
 * from the launching intent and shows only the password layout; the checkbox then swaps between
 * the password and code layouts. login builds a LoginParamModel in one of three ways and hands it
 * to UserManager.login. Its success callback posts an event and then routes the user onward.
 * Registration sends its phone back through onActivityResult.
 */
package com.renrenia.czg.ui.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renrenia.czg.R;
import com.renrenia.czg.bean.OrderStatusInfo;
import com.renrenia.czg.ui.MainActivity;
import com.renrenia.czg.ui.user.account.UserManager;
import com.renrenia.czg.ui.user.model.LoginParamModel;
import com.renrenia.czg.ui.user.model.OnLoginListen;
import com.renrenia.czg.ui.user.model.User;
import com.renrenia.czg.ui.user.model.VerifyCodeModel;
import com.renrenia.czg.ui_biz.main.HomeBizActivity;
import com.renrenia.kisoframe.util.Md5Utils;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录：买家或商家，密码或短信验证码。商家登录后进入商家首页，买家回到要求登录的页面（没有时进入首页）
 */
public class LoginActivity extends AccountFormActivity {

    /**
     * Request code for RegisterActivity, matched in onActivityResult to pick up the new phone.
     */
    private static final int REQUEST_REGISTER = 1;

    RadioButton rb_client;
    RadioButton rb_biz;
    View btn_phone_show;
    TextView btn_register;
    TextView btn_forget_password;
    TextView btn_login;
    /**
     * Checked means SMS-code login and unchecked means password login; login reads it to choose
     * how the model is built.
     */
    CheckBox checkbox_password_type;

    /** 上次登录保存的密码MD5，密码框为空时用它登录 */
    private String passwordMD5;

    public static void start(Context context, String phone, String passwordMD5) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("passwordMD5", passwordMD5);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        setTitle("登录");
        et_login_phone.setText(getIntent().getStringExtra("phone"));
        passwordMD5 = getIntent().getStringExtra("passwordMD5");
        // Only the password layout shows at start; after that the listener keeps exactly one of
        // the two layouts visible.
        layout_login_password_verifycode.setVisibility(View.GONE);
        checkbox_password_type.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                layout_login_password_md5.setVisibility(isChecked ? View.GONE : View.VISIBLE);
                layout_login_password_verifycode.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * The password show and hide buttons share one branch, which passes whether the show button
     * was the one pressed.
     */
    void onBtnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_register:
                startActivityForResult(new Intent(this, RegisterActivity.class), REQUEST_REGISTER);
                break;
            case R.id.btn_forget_password:
                UpdatePasswordActivity.start(this, text(et_login_phone));
                break;
            case R.id.btn_password_show:
            case R.id.btn_password_hide:
                showPassword(view.getId() == R.id.btn_password_show);
                break;
            case R.id.btn_get_verifycode:
                getVerifyCode(VerifyCodeModel.Code_Login);
                break;
            case R.id.btn_login:
                login();
                break;
        }
    }

    private void login() {
        if (!checkPhone()) {
            return;
        }
        LoginParamModel model;
        // Three cases, in order: code login needs a filled code; an empty password box with a
        // saved hash reuses that hash as it is; otherwise the typed password must be filled and is
        // hashed here. For example, when the screen was launched with a hash and the box is left
        // blank, the second branch signs in without hashing again.
        if (checkbox_password_type.isChecked()) {
            if (!checkFilled(textInputLayout_login_password_verifycode, tv_login_password_verifycode)) {
                return;
            }
            model = new LoginParamModel(text(et_login_phone), text(tv_login_password_verifycode), LoginParamModel.LOGIN_TYPE_VERIFY_CODE);
        } else if (TextUtils.isEmpty(text(tv_login_password_md5)) && !TextUtils.isEmpty(passwordMD5)) {
            model = new LoginParamModel(text(et_login_phone), passwordMD5);
        } else if (checkFilled(textInputLayout_login_password_md5, tv_login_password_md5)) {
            model = new LoginParamModel(text(et_login_phone), Md5Utils.md5(text(tv_login_password_md5)));
        } else {
            return;
        }
        // The merchant radio button decides which kind of account is sent, but user.isBiz in the
        // result, not the button, decides where to go next.
        UserManager.login(this, model, rb_biz.isChecked(), true, new OnLoginListen() {
            @Override
            public void onLoginSuccess(User user) {
                EventBus.getDefault().post(new OrderStatusInfo(1, "登录成功"));
                if (user.isBiz) {
                    // 商家首页
                    startActivity(new Intent(LoginActivity.this, HomeBizActivity.class));
                } else if (isTaskRoot()) {
                    MainActivity.start(LoginActivity.this, "");
                }
                finish();
            }

            @Override
            public void onLoginError(String errorCode) {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 注册成功后带回手机号
        if (requestCode == REQUEST_REGISTER && resultCode == RESULT_OK) {
            // RegisterActivity puts the phone into its result intent on success, so data carries
            // it whenever RESULT_OK comes from that request.
            et_login_phone.setText(data.getStringExtra("phone"));
        }
    }
}
