/*
 * Fills eighteen LoginActivity fields from its layout and routes clicks on six of those views to
 * the single onBtnClick method. bind looks up each view by id in source and stores it on target.
 * For the clickable views it also keeps the View itself in the returned LoginUnbinder. unbind
 * later detaches those six listeners, nulls every field, and can run only once.
 */
package com.renrenia.czg.ui.user;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrenia.czg.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ViewBinder<T> {
  /**
   * source is the object searched for each id, and target receives the views. Every lookup is
   * required, so one id missing from the layout throws and no unbinder is returned.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    LoginUnbinder<T> unbinder = createUnbinder(target);
    // view is reused for each clickable control, so one reference can be cast into the field, kept
    // in the unbinder and given its listener.
    View view;
    target.rb_client = finder.castView(finder.findRequiredView(source, R.id.rb_client, "field 'rb_client'"), R.id.rb_client, "field 'rb_client'");
    target.rb_biz = finder.castView(finder.findRequiredView(source, R.id.rb_biz, "field 'rb_biz'"), R.id.rb_biz, "field 'rb_biz'");
    target.et_login_phone = finder.castView(finder.findRequiredView(source, R.id.et_login_phone, "field 'et_login_phone'"), R.id.et_login_phone, "field 'et_login_phone'");
    // btn_phone_show is bound as a field only and gets no click listener here.
    target.btn_phone_show = finder.castView(finder.findRequiredView(source, R.id.btn_phone_show, "field 'btn_phone_show'"), R.id.btn_phone_show, "field 'btn_phone_show'");
    target.textInputLayout_phone = finder.castView(finder.findRequiredView(source, R.id.textInputLayout_phone, "field 'textInputLayout_phone'"), R.id.textInputLayout_phone, "field 'textInputLayout_phone'");
    target.tv_login_password_md5 = finder.castView(finder.findRequiredView(source, R.id.tv_login_password_md5, "field 'tv_login_password_md5'"), R.id.tv_login_password_md5, "field 'tv_login_password_md5'");
    target.textInputLayout_login_password_md5 = finder.castView(finder.findRequiredView(source, R.id.textInputLayout_login_password_md5, "field 'textInputLayout_login_password_md5'"), R.id.textInputLayout_login_password_md5, "field 'textInputLayout_login_password_md5'");
    // The message names both the field and the method, so a missing btn_register reports both
    // bindings that depend on it.
    view = finder.findRequiredView(source, R.id.btn_register, "field 'btn_register' and method 'onBtnClick'");
    target.btn_register = finder.castView(view, R.id.btn_register, "field 'btn_register'");
    // The unbinder keeps its own reference so that clearFields can detach this listener.
    unbinder.registerButton = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, before the
    // listener is re-enabled. Clicks that get through pass the clicked view to onBtnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_forget_password, "field 'btn_forget_password' and method 'onBtnClick'");
    target.btn_forget_password = finder.castView(view, R.id.btn_forget_password, "field 'btn_forget_password'");
    unbinder.forgetPasswordButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'onBtnClick'");
    target.btn_login = finder.castView(view, R.id.btn_login, "field 'btn_login'");
    unbinder.loginButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    target.layout_login_password_md5 = finder.castView(finder.findRequiredView(source, R.id.layout_login_password_md5, "field 'layout_login_password_md5'"), R.id.layout_login_password_md5, "field 'layout_login_password_md5'");
    // The show and hide password buttons share onBtnClick with the other four controls, so any
    // per-button behaviour depends on onBtnClick inspecting p0.
    view = finder.findRequiredView(source, R.id.btn_password_show, "field 'btn_password_show' and method 'onBtnClick'");
    target.btn_password_show = finder.castView(view, R.id.btn_password_show, "field 'btn_password_show'");
    unbinder.showPasswordButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_password_hide, "field 'btn_password_hide' and method 'onBtnClick'");
    target.btn_password_hide = finder.castView(view, R.id.btn_password_hide, "field 'btn_password_hide'");
    unbinder.hidePasswordButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    target.tv_login_password_verifycode = finder.castView(finder.findRequiredView(source, R.id.tv_login_password_verifycode, "field 'tv_login_password_verifycode'"), R.id.tv_login_password_verifycode, "field 'tv_login_password_verifycode'");
    target.textInputLayout_login_password_verifycode = finder.castView(finder.findRequiredView(source, R.id.textInputLayout_login_password_verifycode, "field 'textInputLayout_login_password_verifycode'"), R.id.textInputLayout_login_password_verifycode, "field 'textInputLayout_login_password_verifycode'");
    view = finder.findRequiredView(source, R.id.btn_get_verifycode, "field 'btn_get_verifycode' and method 'onBtnClick'");
    target.btn_get_verifycode = finder.castView(view, R.id.btn_get_verifycode, "field 'btn_get_verifycode'");
    unbinder.getVerifyCodeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    // checkbox_password_type is bound without a listener, so any reaction to its state must be set
    // up by LoginActivity itself.
    target.checkbox_password_type = finder.castView(finder.findRequiredView(source, R.id.checkbox_password_type, "field 'checkbox_password_type'"), R.id.checkbox_password_type, "field 'checkbox_password_type'");
    target.layout_login_password_verifycode = finder.castView(finder.findRequiredView(source, R.id.layout_login_password_verifycode, "field 'layout_login_password_verifycode'"), R.id.layout_login_password_verifycode, "field 'layout_login_password_verifycode'");
    return unbinder;
  }

  protected LoginUnbinder<T> createUnbinder(T target) {
    return new LoginUnbinder<T>(target);
  }

  /**
   * Holds the bound target until unbind, plus the six clickable views. bind sets those views, so
   * clearFields assumes bind has finished and would throw NullPointerException on any view still
   * null.
   */
  protected static class LoginUnbinder<T extends LoginActivity> implements Unbinder {
    private T target;

    View registerButton;

    View forgetPasswordButton;

    View loginButton;

    View showPasswordButton;

    View hidePasswordButton;

    View getVerifyCodeButton;

    protected LoginUnbinder(T target) {
      this.target = target;
    }

    /**
     * This method is final, so subclasses can change only clearFields. Nulling target afterwards
     * makes a second call throw instead of clearing twice.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Each listener is removed before its field is nulled. Removing it drops the anonymous
     * listener that captured target, so the view no longer holds the activity.
     */
    protected void clearFields(T target) {
      target.rb_client = null;
      target.rb_biz = null;
      target.et_login_phone = null;
      target.btn_phone_show = null;
      target.textInputLayout_phone = null;
      target.tv_login_password_md5 = null;
      target.textInputLayout_login_password_md5 = null;
      registerButton.setOnClickListener(null);
      target.btn_register = null;
      forgetPasswordButton.setOnClickListener(null);
      target.btn_forget_password = null;
      loginButton.setOnClickListener(null);
      target.btn_login = null;
      target.layout_login_password_md5 = null;
      showPasswordButton.setOnClickListener(null);
      target.btn_password_show = null;
      hidePasswordButton.setOnClickListener(null);
      target.btn_password_hide = null;
      target.tv_login_password_verifycode = null;
      target.textInputLayout_login_password_verifycode = null;
      getVerifyCodeButton.setOnClickListener(null);
      target.btn_get_verifycode = null;
      target.checkbox_password_type = null;
      target.layout_login_password_verifycode = null;
    }
  }
}
