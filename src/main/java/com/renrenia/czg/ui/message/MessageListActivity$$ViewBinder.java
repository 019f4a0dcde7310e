/*
 * Binds MessageListActivity's RecyclerView through ButterKnife. bind looks up the required view
 * with id recyclerView, casts it into target.mRecyclerView and returns an unbinder that holds the
 * target. unbind clears the field and drops the target, so it works once; a second call throws
 * IllegalStateException.
 */
package com.renrenia.czg.ui.message;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrenia.czg.R;

/**
 * butterKnife 实现类
 **/
public class MessageListActivity$$ViewBinder<T extends MessageListActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        MessageListActivity$$ViewBinder.MessageListUnbinder unbinder = this.createUnbinder(target);
        // findRequiredView fails when the layout has no such view, and the field description is
        // used in that failure message.
        View view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
        return unbinder;
    }

    protected MessageListActivity$$ViewBinder.MessageListUnbinder<T> createUnbinder(T target) {
        return new MessageListActivity$$ViewBinder.MessageListUnbinder(target);
    }

    protected static class MessageListUnbinder<T extends MessageListActivity> implements Unbinder {
        private T target;

        protected MessageListUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.clearViews(this.target);
                // Nulling the target is what the null check above treats as already unbound.
                this.target = null;
            }
        }

        protected void clearViews(T target) {
            target.mRecyclerView = null;
        }
    }
}
