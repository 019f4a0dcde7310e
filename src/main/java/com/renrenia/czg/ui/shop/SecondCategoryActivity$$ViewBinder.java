/*
 * Ties a SecondCategoryActivity's pull-to-refresh field to its view by id and clears it again.
 * bind fills the field and hands back an unbinder holding the target. unbind nulls that one field
 * and forgets the target, so the unbinder is single-use.
 */
package com.renrenia.czg.ui.shop;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrenia.czg.R;

public class SecondCategoryActivity$$ViewBinder<T extends SecondCategoryActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before the lookup, but it is only returned once the field is set.
    SecondCategoryUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.kiso_pull_to_refresh_view, "field 'kisoPullToRefreshView'");
    target.kisoPullToRefreshView = finder.castView(view, R.id.kiso_pull_to_refresh_view, "field 'kisoPullToRefreshView'");
    return unbinder;
  }

  protected SecondCategoryUnbinder<T> createUnbinder(T target) {
    return new SecondCategoryUnbinder<T>(target);
  }

  protected static class SecondCategoryUnbinder<T extends SecondCategoryActivity> implements Unbinder {
    private T target;

    protected SecondCategoryUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Throwing here stops a second unbind from reaching releaseViews with nothing to clear.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      releaseViews(target);
      this.target = null;
    }

    protected void releaseViews(T target) {
      target.kisoPullToRefreshView = null;
    }
  }
}
