/*
 * Binds HomeCarouselH5Activity's web view and progress bar by id and returns an unbinder that
 * nulls both fields. Both views must exist in the layout before bind runs, and unbind may run only
 * once.
 */
package com.renrenia.czg.ui.shop;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrenia.czg.R;

public class HomeCarouselH5Activity$$ViewBinder<T extends HomeCarouselH5Activity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    HomeCarouselH5Unbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.home_webView, "field 'homeWebView'");
    target.homeWebView = finder.castView(view, R.id.home_webView, "field 'homeWebView'");
    view = finder.findRequiredView(source, R.id.progressbar, "field 'progressbar'");
    target.progressbar = finder.castView(view, R.id.progressbar, "field 'progressbar'");
    return unbinder;
  }

  protected HomeCarouselH5Unbinder<T> createUnbinder(T target) {
    return new HomeCarouselH5Unbinder<T>(target);
  }

  protected static class HomeCarouselH5Unbinder<T extends HomeCarouselH5Activity> implements Unbinder {
    private T target;

    protected HomeCarouselH5Unbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * This only drops the field references; the web view itself is not stopped or destroyed here.
     */
    protected void unbindViews(T target) {
      target.homeWebView = null;
      target.progressbar = null;
    }
  }
}
