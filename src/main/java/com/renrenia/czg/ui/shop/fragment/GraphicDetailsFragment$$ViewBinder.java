/*
 * Binds a GraphicDetailsFragment's recycler view field to its view by id and clears it again. bind
 * looks the view up in the source, casts it and returns an unbinder. That unbinder keeps the
 * fragment until unbind nulls the field and drops the fragment. A second unbind throws.
 */
package com.renrenia.czg.ui.shop.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrenia.czg.R;

public class GraphicDetailsFragment$$ViewBinder<T extends GraphicDetailsFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    GraphicDetailsUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.graphicDetailsRecyclerView, "field 'graphicDetailsRecyclerView'");
    target.graphicDetailsRecyclerView = finder.castView(view, R.id.graphicDetailsRecyclerView, "field 'graphicDetailsRecyclerView'");
    return unbinder;
  }

  protected GraphicDetailsUnbinder<T> createUnbinder(T target) {
    return new GraphicDetailsUnbinder<T>(target);
  }

  protected static class GraphicDetailsUnbinder<T extends GraphicDetailsFragment> implements Unbinder {
    private T target;

    protected GraphicDetailsUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Guards against reuse: after the first unbind, target is null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      releaseViews(target);
      this.target = null;
    }

    protected void releaseViews(T target) {
      target.graphicDetailsRecyclerView = null;
    }
  }
}
