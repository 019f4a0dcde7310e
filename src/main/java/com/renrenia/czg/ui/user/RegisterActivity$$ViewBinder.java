/*
 * Fills thirteen RegisterActivity fields from its layout and routes clicks on four views to the
 * shared onBtnClick. bind fills the fields from source and keeps each clickable view in the
 * returned RegisterUnbinder. unbind later removes those four listeners and nulls the fields, and
 * can run only once. Unlike the login binder, this one has no client or business radio buttons and
 * adds a friend code input.
 */
package com.renrenia.czg.ui.user;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrenia.czg.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ViewBinder<T> {
  /**
   * Every id is required. The first id missing from the layout throws, leaving target partly bound
   * with no unbinder to clear it.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    RegisterUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.et_login_phone = finder.castView(finder.findRequiredView(source, R.id.et_login_phone, "field 'et_login_phone'"), R.id.et_login_phone, "field 'et_login_phone'");
    target.textInputLayout_phone = finder.castView(finder.findRequiredView(source, R.id.textInputLayout_phone, "field 'textInputLayout_phone'"), R.id.textInputLayout_phone, "field 'textInputLayout_phone'");
    target.tv_login_password_md5 = finder.castView(finder.findRequiredView(source, R.id.tv_login_password_md5, "field 'tv_login_password_md5'"), R.id.tv_login_password_md5, "field 'tv_login_password_md5'");
    target.textInputLayout_login_password_md5 = finder.castView(finder.findRequiredView(source, R.id.textInputLayout_login_password_md5, "field 'textInputLayout_login_password_md5'"), R.id.textInputLayout_login_password_md5, "field 'textInputLayout_login_password_md5'");
    target.layout_login_password_md5 = finder.castView(finder.findRequiredView(source, R.id.layout_login_password_md5, "field 'layout_login_password_md5'"), R.id.layout_login_password_md5, "field 'layout_login_password_md5'");
    // view is kept in the unbinder as well as in the field, so clearFields can detach this
    // listener.
    view = finder.findRequiredView(source, R.id.btn_password_show, "field 'btn_password_show' and method 'onBtnClick'");
    target.btn_password_show = finder.castView(view, R.id.btn_password_show, "field 'btn_password_show'");
    unbinder.showPasswordButton = view;
    // Clicks pass through the debouncing wrapper to onBtnClick with the clicked view, so that
    // method must check p0 to tell the four controls apart.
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
    target.layout_login_password_verifycode = finder.castView(finder.findRequiredView(source, R.id.layout_login_password_verifycode, "field 'layout_login_password_verifycode'"), R.id.layout_login_password_verifycode, "field 'layout_login_password_verifycode'");
    // The friend code layout and input are plain fields with no listener.
    target.textInputLayout_friend_code = finder.castView(finder.findRequiredView(source, R.id.textInputLayout_friend_code, "field 'textInputLayout_friend_code'"), R.id.textInputLayout_friend_code, "field 'textInputLayout_friend_code'");
    target.et_friend_code = finder.castView(finder.findRequiredView(source, R.id.et_friend_code, "field 'et_friend_code'"), R.id.et_friend_code, "field 'et_friend_code'");
    // tv_register_now has no field on RegisterActivity, so the unbinder's registerNowButton is the
    // only reference this binder keeps to it.
    view = finder.findRequiredView(source, R.id.tv_register_now, "method 'onBtnClick'");
    unbinder.registerNowButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    return unbinder;
  }

  protected RegisterUnbinder<T> createUnbinder(T target) {
    return new RegisterUnbinder<T>(target);
  }

  /**
   * Holds target until unbind, plus the four clickable views set during bind. clearFields
   * dereferences all four, so it relies on bind having completed.
   */
  protected static class RegisterUnbinder<T extends RegisterActivity> implements Unbinder {
    private T target;

    View showPasswordButton;

    View hidePasswordButton;

    View getVerifyCodeButton;

    View registerNowButton;

    protected RegisterUnbinder(T target) {
      this.target = target;
    }

    /**
     * Nulling target after clearing makes a repeat unbind throw IllegalStateException rather than
     * touch the views again.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Listeners are removed before their fields are nulled, so each anonymous listener, which
     * captured target, is dropped from its view.
     */
    protected void clearFields(T target) {
      target.et_login_phone = null;
      target.textInputLayout_phone = null;
      target.tv_login_password_md5 = null;
      target.textInputLayout_login_password_md5 = null;
      target.layout_login_password_md5 = null;
      showPasswordButton.setOnClickListener(null);
      target.btn_password_show = null;
      hidePasswordButton.setOnClickListener(null);
      target.btn_password_hide = null;
      target.tv_login_password_verifycode = null;
      target.textInputLayout_login_password_verifycode = null;
      getVerifyCodeButton.setOnClickListener(null);
      target.btn_get_verifycode = null;
      target.layout_login_password_verifycode = null;
      target.textInputLayout_friend_code = null;
      target.et_friend_code = null;
      // tv_register_now has no field to null, so removing its listener is the whole cleanup for
      // that view.
      registerNowButton.setOnClickListener(null);
    }
  }
}
