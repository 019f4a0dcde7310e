/*
 * Assigns ManageHomeFragment's tab strip field homeFragmentAllHeadPs and pager field
 * homeFragmentAllHeadVp from views found by id in the source, casting each to its field type, and
 * returns an unbinder. The unbinder keeps the target only until its first unbind, which nulls both
 * fields. A second unbind throws IllegalStateException.
 */
package com.renrenia.czg.ui.shop.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrenia.czg.R;

public class ManageHomeFragment$$ViewBinder<T extends ManageHomeFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    ManageHomeFragmentUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given field description if the id is absent from the source,
    // so the layout must contain both ids.
    view = finder.findRequiredView(source, R.id.home_fragment_all_head_ps, "field 'homeFragmentAllHeadPs'");
    target.homeFragmentAllHeadPs = finder.castView(view, R.id.home_fragment_all_head_ps, "field 'homeFragmentAllHeadPs'");
    view = finder.findRequiredView(source, R.id.home_fragment_all_head_vp, "field 'homeFragmentAllHeadVp'");
    target.homeFragmentAllHeadVp = finder.castView(view, R.id.home_fragment_all_head_vp, "field 'homeFragmentAllHeadVp'");
    return unbinder;
  }

  protected ManageHomeFragmentUnbinder<T> createUnbinder(T target) {
    return new ManageHomeFragmentUnbinder<T>(target);
  }

  protected static class ManageHomeFragmentUnbinder<T extends ManageHomeFragment> implements Unbinder {
    private T target;

    protected ManageHomeFragmentUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    protected void releaseViews(T target) {
      target.homeFragmentAllHeadPs = null;
      target.homeFragmentAllHeadVp = null;
    }
  }
}
