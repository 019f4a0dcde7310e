package com.renrenia.czg.ui.shop;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrenia.czg.R;
import com.renrenia.kisoframe.refresh.view.KisoPullToRefreshView;

/**
 * Binds the pull-to-refresh view with id pullToRefreshRecyclerView into EverydaySellCakesActivity
 * and returns an unbinder that nulls it again. The lookup fails if the layout lacks that id, so
 * bind belongs after the content view is set. Only the first unbind call is allowed.
 */
public class EverydaySellCakesActivity$$ViewBinder<T extends EverydaySellCakesActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    EverydaySellCakesUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.pullToRefreshRecyclerView, "field 'pullToRefreshRecyclerView'");
    target.pullToRefreshRecyclerView = finder.castView(view, R.id.pullToRefreshRecyclerView, "field 'pullToRefreshRecyclerView'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return a subclass of this unbinder.
   */
  protected EverydaySellCakesUnbinder<T> createUnbinder(T target) {
    return new EverydaySellCakesUnbinder<T>(target);
  }

  protected static class EverydaySellCakesUnbinder<T extends EverydaySellCakesActivity> implements Unbinder {
    private T target;

    protected EverydaySellCakesUnbinder(T target) {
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
