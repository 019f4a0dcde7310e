/*
 * Binds and releases the pull-to-refresh view of TimeLimitPurchaseFragment. bind() finds the
 * required view in the source, casts it and stores it on the target, then returns an unbinder that
 * later sets that field back to null. The unbinder holds the target until unbind() runs once; any
 * later call throws IllegalStateException.
 */
package com.renrenia.czg.ui.shop.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrenia.czg.R;
import com.renrenia.kisoframe.refresh.view.KisoPullToRefreshView;

public class TimeLimitPurchaseFragment$$ViewBinder<T extends TimeLimitPurchaseFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        FragmentUnbinder<T> unbinder = createUnbinder(target);
        target.kisoPullToRefreshView = (KisoPullToRefreshView) finder.castView((View) finder.findRequiredView(source, R.id.kiso_pull_to_refresh_view, "field 'kisoPullToRefreshView'"), R.id.kiso_pull_to_refresh_view, "field 'kisoPullToRefreshView'");
        return unbinder;
    }

    /**
     * Subclasses can override this to return an unbinder whose releaseFields clears more fields.
     */
    protected FragmentUnbinder<T> createUnbinder(T target) {
        return new FragmentUnbinder<>(target);
    }

    protected static class FragmentUnbinder<T extends TimeLimitPurchaseFragment> implements Unbinder {
        private T target;

        protected FragmentUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.releaseFields(this.target);
                this.target = null;
            }
        }

        protected void releaseFields(T target) {
            target.kisoPullToRefreshView = null;
        }
    }
}
