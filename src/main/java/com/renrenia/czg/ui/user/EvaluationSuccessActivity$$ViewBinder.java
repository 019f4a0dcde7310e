/*
 * Binds the single required view of EvaluationSuccessActivity into its examineMyEvaluate field and
 * returns an unbinder that later clears that field. bind must run before unbind, and unbind may
 * run only once.
 */
package com.renrenia.czg.ui.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrenia.czg.R;

public class EvaluationSuccessActivity$$ViewBinder<T extends EvaluationSuccessActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    EvaluationSuccessUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws with a message naming the field if the layout has no view with this
    // id. castView throws if the view's type does not match the field.
    target.examineMyEvaluate = finder.castView(finder.findRequiredView(source, R.id.examine_my_evaluate, "field 'examineMyEvaluate'"), R.id.examine_my_evaluate, "field 'examineMyEvaluate'");
    return unbinder;
  }

  protected EvaluationSuccessUnbinder<T> createUnbinder(T target) {
    return new EvaluationSuccessUnbinder<T>(target);
  }

  protected static class EvaluationSuccessUnbinder<T extends EvaluationSuccessActivity> implements Unbinder {
    private T target;

    protected EvaluationSuccessUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind throws because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.examineMyEvaluate = null;
    }
  }
}
