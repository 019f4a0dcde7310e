/*
 * Binds the tab layout and view pager of an OrderListActivity from its view tree, and returns an
 * unbinder that clears them again. bind looks up each view by id, fails if it is absent, casts it
 * into the target's field and then returns the unbinder that createUnbinder made.
 */
package com.renrenia.czg.ui.order_list;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrenia.czg.R;

public class OrderListActivity$$ViewBinder<T extends OrderListActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is made before the lookups and keeps the target, so that it can later clear
    // these same two fields.
    ActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.activity_order_list_base_tb, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.activity_order_list_base_tb, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.activity_order_list_base_vp, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.activity_order_list_base_vp, "field 'mViewPager'");
    return unbinder;
  }

  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<>(target);
  }

  protected static class ActivityUnbinder<T extends OrderListActivity> implements Unbinder {
    private T activity;

    protected ActivityUnbinder(T activity) {
      this.activity = activity;
    }

    @Override public final void unbind() {
      // The first unbind nulls the activity reference, so a second call throws instead of clearing
      // fields twice.
      if (activity == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(activity);
      activity = null;
    }

    protected void clearFields(T activity) {
      activity.mTabLayout = null;
      activity.mViewPager = null;
    }
  }
}
