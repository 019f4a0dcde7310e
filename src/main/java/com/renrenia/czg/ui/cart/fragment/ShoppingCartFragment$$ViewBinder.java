/*
 * Connects the submit button's clicks to the fragment's onSubmit and returns an unbinder that
 * later detaches them. bind looks up btn_submit as a required view, keeps it in the unbinder, and
 * sets a debouncing listener that passes the clicked view on. unbind clears that listener and
 * drops the fragment reference, so a second unbind call throws.
 */
package com.renrenia.czg.ui.cart.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrenia.czg.R;

public class ShoppingCartFragment$$ViewBinder<T extends ShoppingCartFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    CartUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'onSubmit'");
    unbinder.submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit(p0);
      }
    });
    return unbinder;
  }

  /**
   * Hook that subclasses can override to return an unbinder which clears more listeners.
   */
  protected CartUnbinder<T> createUnbinder(T target) {
    return new CartUnbinder<T>(target);
  }

  protected static class CartUnbinder<T extends ShoppingCartFragment> implements Unbinder {
    View submitView;

    private T target;

    protected CartUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearListeners(target);
      target = null;
    }

    protected void clearListeners(T target) {
      submitView.setOnClickListener(null);
    }
  }
}
