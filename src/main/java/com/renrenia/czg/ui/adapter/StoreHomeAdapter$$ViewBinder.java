/*
 * Connects the rl and sellTitleTv fields of a StoreHomeAdapter to views found by id in a source,
 * and hands back an unbinder that clears them again. bind must run before those fields are read,
 * and after unbind they are null.
 */
package com.renrenia.czg.ui.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrenia.czg.R;

public class StoreHomeAdapter$$ViewBinder<T extends StoreHomeAdapter> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        AdapterUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails when the id is absent from the source; the text names the field
        // for its error message.
        view = finder.findRequiredView(source, R.id.rootLayout, "field 'rl'");
        target.rl = finder.castView(view, R.id.rootLayout, "field 'rl'");
        view = finder.findRequiredView(source, R.id.sell_title_tv, "field 'sellTitleTv'");
        target.sellTitleTv = finder.castView(view, R.id.sell_title_tv, "field 'sellTitleTv'");
        return unbinder;
    }

    protected AdapterUnbinder<T> createUnbinder(T target){
        return new AdapterUnbinder<T>(target);
    }

    protected static class AdapterUnbinder<T extends StoreHomeAdapter> implements Unbinder {

        private T target;

        protected AdapterUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            releaseViews(target);
            this.target = null;
        }

        protected void releaseViews(T target) {

            target.rl = null;
            target.sellTitleTv = null;
        }
    }
}
