/*
 * Binds TestActivity's progress bar into its field and returns an unbinder that clears it. bind
 * does a required lookup by id, casts the view, and returns the unbinder from createUnbinder. That
 * unbinder keeps the target until its one permitted unbind call.
 */
package com.renrenia.czg.ui.test;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrenia.czg.R;
import com.renrenia.czg.view.MyProgressBar;

public class TestActivity$$ViewBinder<T extends TestActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    TestActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    return unbinder;
  }

  protected TestActivityUnbinder<T> createUnbinder(T target) {
    return new TestActivityUnbinder<T>(target);
  }

  protected static class TestActivityUnbinder<T extends TestActivity> implements Unbinder {
    private T target;

    protected TestActivityUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A repeated unbind throws rather than clearing fields that are already gone.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }

    protected void unbindViews(T target) {
      target.progressBar = null;
    }
  }
}
