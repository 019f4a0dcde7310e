/*
 * Ties a PushHeatActivity's pull-to-refresh list field to its view and later clears it. bind looks
 * the view up by id in the given source, casts it into the target's field and returns an unbinder
 * that holds the target. That unbinder's unbind nulls the field, drops the target and may be
 * called only once.
 */
package com.renrenia.czg.ui.shop;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrenia.czg.R;

public class PushHeatActivity$$ViewBinder<T extends PushHeatActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    PushHeatUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the source has no view with this id, so a layout without it
    // stops binding here and returns no unbinder.
    view = finder.findRequiredView(source, R.id.pullToRefreshRecyclerView, "field 'pullToRefreshRecyclerView'");
    target.pullToRefreshRecyclerView = finder.castView(view, R.id.pullToRefreshRecyclerView, "field 'pullToRefreshRecyclerView'");
    return unbinder;
  }

  protected PushHeatUnbinder<T> createUnbinder(T target) {
    return new PushHeatUnbinder<T>(target);
  }

  protected static class PushHeatUnbinder<T extends PushHeatActivity> implements Unbinder {
    private T target;

    protected PushHeatUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second call finds target already null and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      releaseViews(target);
      this.target = null;
    }

    protected void releaseViews(T target) {
      target.pullToRefreshRecyclerView = null;
    }
  }
}
