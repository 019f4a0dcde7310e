/*
 * Binds six views of a CommodityParticularsSimpleFragment into its fields: the scroll view, the
 * backdrop image, three action buttons and their menu. bind finds each id in the source in turn
 * and casts it to the field's type. It returns an unbinder only after all six are set. That
 * unbinder keeps the fragment until unbind, which nulls all six fields and then drops the
 * fragment. Calling unbind twice throws.
 */
package com.renrenia.czg.ui.shop.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrenia.czg.R;

public class CommodityParticularsSimpleFragment$$ViewBinder<T extends CommodityParticularsSimpleFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created first, but if any of the six lookups below throws, this unbinder is never returned.
    CommodityParticularsUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.observableScrollView, "field 'observableScrollView'");
    target.observableScrollView = finder.castView(view, R.id.observableScrollView, "field 'observableScrollView'");
    view = finder.findRequiredView(source, R.id.backdrop, "field 'backdrop'");
    target.backdrop = finder.castView(view, R.id.backdrop, "field 'backdrop'");
    // The three button lookups are alike; each fails if its id is absent or the view cannot be
    // cast to the field's type.
    view = finder.findRequiredView(source, R.id.fab1, "field 'fab1'");
    target.fab1 = finder.castView(view, R.id.fab1, "field 'fab1'");
    view = finder.findRequiredView(source, R.id.fab2, "field 'fab2'");
    target.fab2 = finder.castView(view, R.id.fab2, "field 'fab2'");
    view = finder.findRequiredView(source, R.id.fab3, "field 'fab3'");
    target.fab3 = finder.castView(view, R.id.fab3, "field 'fab3'");
    view = finder.findRequiredView(source, R.id.menu_red, "field 'menuRed'");
    target.menuRed = finder.castView(view, R.id.menu_red, "field 'menuRed'");
    return unbinder;
  }

  protected CommodityParticularsUnbinder<T> createUnbinder(T target) {
    return new CommodityParticularsUnbinder<T>(target);
  }

  /**
   * unbind is final, so the null check and the clearing of target cannot be skipped. Only
   * releaseViews is open to subclasses.
   */
  protected static class CommodityParticularsUnbinder<T extends CommodityParticularsSimpleFragment> implements Unbinder {
    private T target;

    protected CommodityParticularsUnbinder(T target) {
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
     * Every field set in bind is nulled here.
     */
    protected void releaseViews(T target) {
      target.observableScrollView = null;
      target.backdrop = null;
      target.fab1 = null;
      target.fab2 = null;
      target.fab3 = null;
      target.menuRed = null;
    }
  }
}
