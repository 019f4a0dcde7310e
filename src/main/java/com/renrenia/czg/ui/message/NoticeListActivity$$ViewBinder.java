/*
 * Binds NoticeListActivity's RecyclerView for ButterKnife in the same way. bind finds the required
 * recyclerView view, casts it into target.mRecyclerView and returns an unbinder keeping the
 * target. A first unbind nulls mRecyclerView and forgets the target, and a repeated unbind throws
 * IllegalStateException.
 */
package com.renrenia.czg.ui.message;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrenia.czg.R;

public class NoticeListActivity$$ViewBinder<T extends NoticeListActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        NoticeListActivity$$ViewBinder.NoticeListUnbinder unbinder = this.createUnbinder(target);
        View view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
        return unbinder;
    }

    protected NoticeListActivity$$ViewBinder.NoticeListUnbinder<T> createUnbinder(T target) {
        return new NoticeListActivity$$ViewBinder.NoticeListUnbinder(target);
    }

    protected static class NoticeListUnbinder<T extends NoticeListActivity> implements Unbinder {
        private T target;

        protected NoticeListUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.clearViews(this.target);
                // Clearing the reference makes any later unbind take the exception branch.
                this.target = null;
            }
        }

        protected void clearViews(T target) {
            target.mRecyclerView = null;
        }
    }
}
