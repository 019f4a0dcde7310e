/*
 * Finds the required view parameter_specification_recyclerView in the source, casts it to
 * RecyclerView and stores it in the target's field of the same name, then returns an unbinder for
 * it. Unbinding sets the field to null and forgets the target, so a second unbind throws
 * IllegalStateException instead of clearing again.
 */
package com.renrenia.czg.ui.shop.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrenia.czg.R;

public class ParameterSpecificationFragment$$ViewBinder<T extends ParameterSpecificationFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    ParameterSpecificationUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.parameter_specification_recyclerView, "field 'parameter_specification_recyclerView'");
    target.parameter_specification_recyclerView = finder.castView(view, R.id.parameter_specification_recyclerView, "field 'parameter_specification_recyclerView'");
    return unbinder;
  }

  /**
   * Because this is protected, it can be overridden to return a subclass whose releaseViews clears
   * extra fields.
   */
  protected ParameterSpecificationUnbinder<T> createUnbinder(T target) {
    return new ParameterSpecificationUnbinder<T>(target);
  }

  protected static class ParameterSpecificationUnbinder<T extends ParameterSpecificationFragment> implements Unbinder {
    private T target;

    protected ParameterSpecificationUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    protected void releaseViews(T target) {
      target.parameter_specification_recyclerView = null;
    }
  }
}
