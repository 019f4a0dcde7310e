/*
 * Binds three views of a TimeLimitPurchaseActivity into its fields and clears them on unbind. The
 * views are found in a fixed order: the one with the id ending in tb, then ll, then vp. The
 * returned unbinder keeps the target until unbind nulls all three fields and forgets it. A second
 * unbind throws.
 */
package com.renrenia.czg.ui.shop;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrenia.czg.R;

public class TimeLimitPurchaseActivity$$ViewBinder<T extends TimeLimitPurchaseActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    TimeLimitPurchaseUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The ids used here carry the same names as those in the superior-products binder, so the
    // layout given as source must define all three.
    view = finder.findRequiredView(source, R.id.activity_superior_products_tb, "field 'activitySuperiorProductsTb'");
    target.activitySuperiorProductsTb = finder.castView(view, R.id.activity_superior_products_tb, "field 'activitySuperiorProductsTb'");
    view = finder.findRequiredView(source, R.id.activity_superior_products_ll, "field 'activitySuperiorProductsLl'");
    target.activitySuperiorProductsLl = finder.castView(view, R.id.activity_superior_products_ll, "field 'activitySuperiorProductsLl'");
    view = finder.findRequiredView(source, R.id.activity_superior_products_vp, "field 'activitySuperiorProductsVp'");
    target.activitySuperiorProductsVp = finder.castView(view, R.id.activity_superior_products_vp, "field 'activitySuperiorProductsVp'");
    return unbinder;
  }

  protected TimeLimitPurchaseUnbinder<T> createUnbinder(T target) {
    return new TimeLimitPurchaseUnbinder<T>(target);
  }

  /**
   * Holds the target only between bind and unbind. Subclasses may extend releaseViews, but unbind
   * is final so the null check and the clearing of target always run.
   */
  protected static class TimeLimitPurchaseUnbinder<T extends TimeLimitPurchaseActivity> implements Unbinder {
    private T target;

    protected TimeLimitPurchaseUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      releaseViews(target);
      this.target = null;
    }

    /**
     * Nulls the fields in the same order bind filled them. A field bound but not listed here would
     * keep its view after unbind.
     */
    protected void releaseViews(T target) {
      target.activitySuperiorProductsTb = null;
      target.activitySuperiorProductsLl = null;
      target.activitySuperiorProductsVp = null;
    }
  }
}
