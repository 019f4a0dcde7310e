/*
 * Attaches BrandBestSellerActivity's pull-to-refresh view to its field and returns an unbinder
 * that later nulls it. Binding must come after the layout is set, because findRequiredView fails
 * with an error naming the field when the id is absent. The unbinder keeps the activity only until
 * its single permitted unbind call.
 */
package com.renrenia.czg.ui.shop;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrenia.czg.R;
import com.renrenia.kisoframe.refresh.view.KisoPullToRefreshView;

public class BrandBestSellerActivity$$ViewBinder<T extends BrandBestSellerActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    BrandBestSellerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.pullToRefreshRecyclerView, "field 'pullToRefreshRecyclerView'");
    target.pullToRefreshRecyclerView = finder.castView(view, R.id.pullToRefreshRecyclerView, "field 'pullToRefreshRecyclerView'");
    return unbinder;
  }

  /**
   * A protected factory, so a subclass binder can supply its own unbinder.
   */
  protected BrandBestSellerUnbinder<T> createUnbinder(T target) {
    return new BrandBestSellerUnbinder<T>(target);
  }

  protected static class BrandBestSellerUnbinder<T extends BrandBestSellerActivity> implements Unbinder {
    private T target;

    protected BrandBestSellerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.pullToRefreshRecyclerView = null;
    }
  }
}
