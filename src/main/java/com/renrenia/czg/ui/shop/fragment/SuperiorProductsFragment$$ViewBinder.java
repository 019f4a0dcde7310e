/*
 * Binds the pull-to-refresh view of SuperiorProductsFragment by id and clears it on unbind. bind()
 * creates the unbinder, then requires a view with that id in the source and casts it into the
 * fragment field. unbind() nulls that field and then forgets the fragment itself.
 */
package com.renrenia.czg.ui.shop.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrenia.czg.R;
import com.renrenia.kisoframe.refresh.view.KisoPullToRefreshView;

public class SuperiorProductsFragment$$ViewBinder<T extends SuperiorProductsFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        ViewUnbinder<T> unbinder = createUnbinder(target);
        target.kisoPullToRefreshView = finder.castView(finder.findRequiredView(source, R.id.kiso_pull_to_refresh_view, "field 'kisoPullToRefreshView'"), R.id.kiso_pull_to_refresh_view, "field 'kisoPullToRefreshView'");
        return unbinder ;
    }

    protected ViewUnbinder<T> createUnbinder(T target) {
        return new ViewUnbinder<>(target);
    }

    protected static class ViewUnbinder<T extends SuperiorProductsFragment> implements Unbinder {
        private T target;

        protected ViewUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Unbinding is one-shot. After the first call target is null, so a second call throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbindViews(target);

            target = null;
        }

        protected void unbindViews(T target) {
            target.kisoPullToRefreshView = null;
        }
    }
}
