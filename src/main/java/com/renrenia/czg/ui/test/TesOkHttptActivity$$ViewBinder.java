/*
 * Binds TesOkHttptActivity's text view into its field and connects the button's clicks to the
 * activity's onClick. bind does a required lookup for both views, keeps the button in the
 * unbinder, and sets a debouncing listener on it. unbind runs once: it clears the text field and
 * removes that listener.
 */
package com.renrenia.czg.ui.test;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrenia.czg.R;

public class TesOkHttptActivity$$ViewBinder<T extends TesOkHttptActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    TesOkHttptUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.test, "field 'testTv'");
    target.testTv = finder.castView(view, R.id.test, "field 'testTv'");
    view = finder.findRequiredView(source, R.id.btn, "method 'onClick'");
    // The button is stored here so unbind can remove the listener later without looking the view
    // up again.
    unbinder.button = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick();
      }
    });
    return unbinder;
  }

  protected TesOkHttptUnbinder<T> createUnbinder(T target) {
    return new TesOkHttptUnbinder<T>(target);
  }

  protected static class TesOkHttptUnbinder<T extends TesOkHttptActivity> implements Unbinder {
    private T target;

    View button;

    protected TesOkHttptUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }

    protected void unbindViews(T target) {
      target.testTv = null;

      // Removing the listener stops the button from holding the activity and calling onClick after
      // unbinding.
      button.setOnClickListener(null);
    }
  }
}
