/*
 * Binds StoreAnnouncementFragment's pull-to-refresh view into its field and returns an unbinder
 * that clears it again. bind does a required lookup by id through the Finder, casts the view into
 * the target field, and returns whatever createUnbinder makes. The unbinder keeps the target until
 * unbind runs once; after that the reference is dropped.
 */
package com.renrenia.czg.ui.store.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrenia.czg.R;
import com.renrenia.kisoframe.refresh.view.KisoPullToRefreshView;

public class StoreAnnouncementFragment$$ViewBinder<T extends StoreAnnouncementFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    AnnouncementUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.kiso_pull_to_refresh_view, "field 'kisoPullToRefreshView'");
    target.kisoPullToRefreshView = finder.castView(view, R.id.kiso_pull_to_refresh_view, "field 'kisoPullToRefreshView'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return an unbinder that clears more fields, since bind always
   * gets its unbinder here.
   */
  protected AnnouncementUnbinder<T> createUnbinder(T target) {
    return new AnnouncementUnbinder<T>(target);
  }

  protected static class AnnouncementUnbinder<T extends StoreAnnouncementFragment> implements Unbinder {
    private T target;

    protected AnnouncementUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind finds the target already nulled and throws instead of silently doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }

    protected void unbindViews(T target) {
      target.kisoPullToRefreshView = null;
    }
  }
}
