/*
 * Binds BrandHeatActivity's pull-to-refresh field from the view with id kiso_pull_to_refresh_view
 * and returns an unbinder that clears that field once. Binding must follow setting the layout,
 * since a missing id stops it with an error.
 */
package com.renrenia.czg.ui.shop;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrenia.czg.R;
import com.renrenia.kisoframe.refresh.view.KisoPullToRefreshView;

public class BrandHeatActivity$$ViewBinder<T extends BrandHeatActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    BrandHeatUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The id differs from the field name; the quoted text serves only the error message, so it
    // names the field rather than the id.
    view = finder.findRequiredView(source, R.id.kiso_pull_to_refresh_view, "field 'pullToRefreshRecyclerView'");
    target.pullToRefreshRecyclerView = finder.castView(view, R.id.kiso_pull_to_refresh_view, "field 'pullToRefreshRecyclerView'");
    return unbinder;
  }

  protected BrandHeatUnbinder<T> createUnbinder(T target) {
    return new BrandHeatUnbinder<T>(target);
  }

  protected static class BrandHeatUnbinder<T extends BrandHeatActivity> implements Unbinder {
    private T target;

    protected BrandHeatUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A repeated unbind fails here, since the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.pullToRefreshRecyclerView = null;
    }
  }
}
