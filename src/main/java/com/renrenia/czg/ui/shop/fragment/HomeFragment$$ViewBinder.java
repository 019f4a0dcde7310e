/*
 * Binds HomeFragment's frameLayout and rootView fields to views found by id in the given source,
 * and returns an unbinder that clears those fields again. bind looks up each required view, casts
 * it to the field's type and assigns it. The unbinder works only once, because a second unbind
 * call throws.
 */
package com.renrenia.czg.ui.shop.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrenia.czg.R;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    HomeFragmentUnbinder unbinder = createUnbinder(target);
    View view;
    // The description string names the field, so a missing or wrongly typed view can be reported
    // against that field.
    view = finder.findRequiredView(source, R.id.frameLayout, "field 'frameLayout'");
    target.frameLayout = finder.castView(view, R.id.frameLayout, "field 'frameLayout'");
    view = finder.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.rootView = finder.castView(view, R.id.rootView, "field 'rootView'");
    return unbinder;
  }

  protected HomeFragmentUnbinder<T> createUnbinder(T target) {
    return new HomeFragmentUnbinder<T>(target);
  }

  protected static class HomeFragmentUnbinder<T extends HomeFragment> implements Unbinder {
    private T target;

    protected HomeFragmentUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // releaseViews runs before target is dropped, so both bound fields are nulled on the object
      // that bind filled.
      releaseViews(target);
      target = null;
    }

    protected void releaseViews(T target) {
      target.frameLayout = null;
      target.rootView = null;
    }
  }
}
