package com.renrenia.czg.ui_biz.main;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.renrenia.czg.R;

/**
 * Binds the activity's required views by id; each lookup fails fast if the view is missing or has
 * the wrong type.
 */
public class HomeBizActivity$$ViewBinder<T extends HomeBizActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any field is assigned, so a subclass overriding
    // createUnbinder sees the target as passed in.
    HomeBizActivity$$ViewBinder.HomeBizUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.coordinatorLayout, "field 'coordinatorLayout'");
    target.coordinatorLayout = (CoordinatorLayout) finder.castView(view, R.id.coordinatorLayout, "field 'coordinatorLayout'");
    view = finder.findRequiredView(source, R.id.appBarLayout, "field 'appBarLayout'");
    target.appBarLayout = (AppBarLayout) finder.castView(view, R.id.appBarLayout, "field 'appBarLayout'");
    view = finder.findRequiredView(source, R.id.frameLayout, "field 'mContentLayout'");
    target.mContentLayout = (FrameLayout) finder.castView(view, R.id.frameLayout, "field 'mContentLayout'");
    view = finder.findRequiredView(source, R.id.fab_menu, "field 'fab_menu'");
    target.fab_menu = (FloatingActionMenu) finder.castView(view, R.id.fab_menu, "field 'fab_menu'");
    view = finder.findRequiredView(source, R.id.fab_fly_order, "field 'fab_fly_order'");
    target.fab_fly_order = (FloatingActionButton) finder.castView(view, R.id.fab_fly_order, "field 'fab_fly_order'");
    view = finder.findRequiredView(source, R.id.fab_wait_receive_order, "field 'fab_wait_receive_order'");
    target.fab_wait_receive_order = (FloatingActionButton) finder.castView(view, R.id.fab_wait_receive_order, "field 'fab_wait_receive_order'");
    // The returned unbinder is the only handle that clears these fields, so the caller must keep
    // it until teardown.
    return unbinder;
  }

  /** Creates a unbinder for the specified target. Override for custom implementations. */
  protected HomeBizUnbinder<T> createUnbinder(T target) {
    return new HomeBizUnbinder<>(target);
  }

  /** Unbinder for the specified target. Override for custom implementations. */
  protected static class HomeBizUnbinder<T extends HomeBizActivity> implements Unbinder {
    private T target;

    protected HomeBizUnbinder(T target) {
      this.target = target;
    }

    /**
     * A second call throws, because target is set to null after the first clear.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearTarget(target);
      target = null;
    }

    /**
     * Must list every field assigned in bind, or that view stays referenced after unbind.
     */
    protected void clearTarget(T target) {
      target.mToolbar = null;
      target.coordinatorLayout = null;
      target.appBarLayout = null;
      target.mContentLayout = null;
      target.fab_menu = null;
      target.fab_fly_order = null;
      target.fab_wait_receive_order = null;
    }
  }
}
