/*
 * Binds two views of a SuperiorProductsActivity, a toolbar-like view and a pager-like view named
 * by their ids, into the target's fields and clears them on unbind. bind does the lookups in order
 * and returns an unbinder that keeps the target until unbind. unbind nulls both fields and then
 * drops the target, so it may run only once.
 */
package com.renrenia.czg.ui.shop;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrenia.czg.R;

public class SuperiorProductsActivity$$ViewBinder<T extends SuperiorProductsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    SuperiorProductsUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.activity_superior_products_tb, "field 'activitySuperiorProductsTb'");
    target.activitySuperiorProductsTb = finder.castView(view, R.id.activity_superior_products_tb, "field 'activitySuperiorProductsTb'");
    // If the first id is missing, findRequiredView has already thrown, so this second field is
    // never set.
    view = finder.findRequiredView(source, R.id.activity_superior_products_vp, "field 'activitySuperiorProductsVp'");
    target.activitySuperiorProductsVp = finder.castView(view, R.id.activity_superior_products_vp, "field 'activitySuperiorProductsVp'");
    return unbinder;
  }

  protected SuperiorProductsUnbinder<T> createUnbinder(T target) {
    return new SuperiorProductsUnbinder<T>(target);
  }

  protected static class SuperiorProductsUnbinder<T extends SuperiorProductsActivity> implements Unbinder {
    private T target;

    protected SuperiorProductsUnbinder(T target) {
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
     * Clears exactly the fields bind set, so a field added to bind must also be nulled here or the
     * view outlives the unbind.
     */
    protected void releaseViews(T target) {
      target.activitySuperiorProductsTb = null;
      target.activitySuperiorProductsVp = null;
    }
  }
}
