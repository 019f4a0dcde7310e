/*
 * Fills eleven UpdatePasswordActivity fields from its layout and routes clicks on four views to
 * onBtnClick. bind stores each view on target and keeps the four clickable ones in the returned
 * UpdatePasswordUnbinder. unbind detaches those listeners and nulls the fields, once only. This is
 * the register binder's pattern without the friend code inputs, with btn_update_password as the
 * click-only control.
 */
package com.renrenia.czg.ui.user;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrenia.czg.R;

public class UpdatePasswordActivity$$ViewBinder<T extends UpdatePasswordActivity> implements ViewBinder<T> {
  /**
   * source is searched by id and target receives each view. Every lookup is required, so a layout
   * missing any of these ids throws during bind.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    UpdatePasswordUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.et_login_phone = finder.castView(finder.findRequiredView(source, R.id.et_login_phone, "field 'et_login_phone'"), R.id.et_login_phone, "field 'et_login_phone'");
    target.textInputLayout_phone = finder.castView(finder.findRequiredView(source, R.id.textInputLayout_phone, "field 'textInputLayout_phone'"), R.id.textInputLayout_phone, "field 'textInputLayout_phone'");
    target.tv_login_password_md5 = finder.castView(finder.findRequiredView(source, R.id.tv_login_password_md5, "field 'tv_login_password_md5'"), R.id.tv_login_password_md5, "field 'tv_login_password_md5'");
    target.textInputLayout_login_password_md5 = finder.castView(finder.findRequiredView(source, R.id.textInputLayout_login_password_md5, "field 'textInputLayout_login_password_md5'"), R.id.textInputLayout_login_password_md5, "field 'textInputLayout_login_password_md5'");
    target.layout_login_password_md5 = finder.castView(finder.findRequiredView(source, R.id.layout_login_password_md5, "field 'layout_login_password_md5'"), R.id.layout_login_password_md5, "field 'layout_login_password_md5'");
    // The message names both the field and onBtnClick, so a missing btn_password_show reports both
    // bindings that need it.
    view = finder.findRequiredView(source, R.id.btn_password_show, "field 'btn_password_show' and method 'onBtnClick'");
    target.btn_password_show = finder.castView(view, R.id.btn_password_show, "field 'btn_password_show'");
    unbinder.showPasswordButton = view;
    // All four listeners call the same onBtnClick with the clicked view, so telling the show,
    // hide, verify code and update controls apart is left to that method.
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
    // Same pattern as the password buttons: the view goes to the field, goes to the unbinder for
    // later detaching, and gets a debounced listener.
    view = finder.findRequiredView(source, R.id.btn_get_verifycode, "field 'btn_get_verifycode' and method 'onBtnClick'");
    target.btn_get_verifycode = finder.castView(view, R.id.btn_get_verifycode, "field 'btn_get_verifycode'");
    unbinder.getVerifyCodeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    target.layout_login_password_verifycode = finder.castView(finder.findRequiredView(source, R.id.layout_login_password_verifycode, "field 'layout_login_password_verifycode'"), R.id.layout_login_password_verifycode, "field 'layout_login_password_verifycode'");
    // btn_update_password is bound for its click only. UpdatePasswordActivity gets no field for
    // it, so the unbinder's updatePasswordButton is its sole reference.
    view = finder.findRequiredView(source, R.id.btn_update_password, "method 'onBtnClick'");
    unbinder.updatePasswordButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    return unbinder;
  }

  protected UpdatePasswordUnbinder<T> createUnbinder(T target) {
    return new UpdatePasswordUnbinder<T>(target);
  }

  /**
   * Keeps target until unbind, plus the four clickable views from bind. clearFields needs all four
   * to be set, which holds once bind has returned.
   */
  protected static class UpdatePasswordUnbinder<T extends UpdatePasswordActivity> implements Unbinder {
    private T target;

    View showPasswordButton;

    View hidePasswordButton;

    View getVerifyCodeButton;

    View updatePasswordButton;

    protected UpdatePasswordUnbinder(T target) {
      this.target = target;
    }

    /**
     * This method is final, so subclasses can change only clearFields. target is nulled last, so a
     * second unbind throws instead of clearing again.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Each listener is detached before its field is nulled, which releases from the view the
     * anonymous listener that captured target.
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
      updatePasswordButton.setOnClickListener(null);
    }
  }
}
