/*
 * Connects HomeMoreFragment's mKisoPullToRefreshView and pageNumView fields to the views with ids
 * kisoPullToRefreshView and pageNumView, and returns an unbinder that sets both fields back to
 * null. Each view is required and is cast to the field's declared type before it is assigned. The
 * unbinder holds the target until unbind and then drops it, so calling unbind twice throws
 * IllegalStateException.
 */
package com.renrenia.czg.ui.shop.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrenia.czg.R;
import com.renrenia.czg.view.PageNumView;
import com.renrenia.kisoframe.refresh.view.KisoPullToRefreshView;

public class HomeMoreFragment$$ViewBinder<T extends HomeMoreFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    HomeMoreFragmentUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.kisoPullToRefreshView, "field 'mKisoPullToRefreshView'");
    target.mKisoPullToRefreshView = finder.castView(view, R.id.kisoPullToRefreshView, "field 'mKisoPullToRefreshView'");
    view = finder.findRequiredView(source, R.id.pageNumView, "field 'pageNumView'");
    target.pageNumView = finder.castView(view, R.id.pageNumView, "field 'pageNumView'");
    return unbinder;
  }

  protected HomeMoreFragmentUnbinder<T> createUnbinder(T target) {
    return new HomeMoreFragmentUnbinder<T>(target);
  }

  protected static class HomeMoreFragmentUnbinder<T extends HomeMoreFragment> implements Unbinder {
    private T target;

    protected HomeMoreFragmentUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    /**
     * This clears the same two fields that bind assigned, so no view reference outlives the
     * unbind.
     */
    protected void releaseViews(T target) {
      target.mKisoPullToRefreshView = null;
      target.pageNumView = null;
    }
  }
}
