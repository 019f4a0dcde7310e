/*
 * Binds CommodityClassifyFragment's two views for ButterKnife. bind finds the refresh view and the
 * relative layout by id, casts them and assigns them to the target's fields, and the returned
 * unbinder nulls both fields again. No click listeners are set here; the fragment sets its own on
 * completeTreasureRl.
 */
package com.renrenia.czg.ui.store.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrenia.czg.R;
import com.renrenia.kisoframe.refresh.view.KisoPullToRefreshView;

public class CommodityClassifyFragment$$ViewBinder<T extends CommodityClassifyFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    CommodityClassifyFragment$$ViewBinder.CommodityClassifyUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description if the layout lacks the id, so both
    // fields are non-null once bind returns.
    view = finder.findRequiredView(source, R.id.complete_refresh_view, "field 'kisoPullToRefreshView'");
    target.kisoPullToRefreshView = finder.castView(view, R.id.complete_refresh_view, "field 'kisoPullToRefreshView'");
    view = finder.findRequiredView(source, R.id.complete_treasure_rl, "field 'completeTreasureRl'");
    target.completeTreasureRl = finder.castView(view, R.id.complete_treasure_rl, "field 'completeTreasureRl'");
    return unbinder;
  }

  protected CommodityClassifyFragment$$ViewBinder.CommodityClassifyUnbinder<T> createUnbinder(T target) {
    return new CommodityClassifyFragment$$ViewBinder.CommodityClassifyUnbinder<T>(target);
  }

  protected static class CommodityClassifyUnbinder<T extends CommodityClassifyFragment> implements Unbinder {
    private T target;

    protected CommodityClassifyUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind works once per bind. target is nulled after clearing, so a repeat call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.kisoPullToRefreshView = null;
      target.completeTreasureRl = null;
    }
  }
}
