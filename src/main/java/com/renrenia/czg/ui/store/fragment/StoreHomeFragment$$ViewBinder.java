/*
 * Binds StoreHomeFragment's pull-to-refresh recycler view into its field and returns an unbinder
 * that clears it again. bind does a required lookup by id, casts the view into the target field,
 * and returns the unbinder from createUnbinder. That unbinder holds the target until its single
 * allowed unbind call.
 */
package com.renrenia.czg.ui.store.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrenia.czg.R;
import com.renrenia.kisoframe.refresh.view.NewKisoPullToRefreshView;

public class StoreHomeFragment$$ViewBinder<T extends StoreHomeFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    StoreHomeUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.pullToRefreshRecyclerView, "field 'pullToRefreshRecyclerView'");
    target.pullToRefreshRecyclerView = finder.castView(view, R.id.pullToRefreshRecyclerView, "field 'pullToRefreshRecyclerView'");
    return unbinder;
  }

  protected StoreHomeUnbinder<T> createUnbinder(T target) {
    return new StoreHomeUnbinder<T>(target);
  }

  protected static class StoreHomeUnbinder<T extends StoreHomeFragment> implements Unbinder {
    private T target;

    protected StoreHomeUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Once the target is nulled, any further unbind throws, so each binding can be cleared only
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }

    protected void unbindViews(T target) {
      target.pullToRefreshRecyclerView = null;
    }
  }
}
