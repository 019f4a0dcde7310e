/*
 * Binds eight fields of GoodsEvaluateListActivity, namely two evaluation text views, four radio
 * buttons named all, good, middle and bad, their radio group and a pull-to-refresh view, each by
 * id with a cast to the field's type. No listeners are attached, so the unbinder only needs the
 * activity to null these fields. A missing id halts binding at that view and leaves the earlier
 * fields set.
 */
package com.renrenia.czg.ui.shop;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrenia.czg.R;
import com.renrenia.kisoframe.refresh.view.KisoPullToRefreshView;

public class GoodsEvaluateListActivity$$ViewBinder<T extends GoodsEvaluateListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    GoodsEvaluateListUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Lookups run in field order; the first absent id throws, so the fields after it stay unset.
    view = finder.findRequiredView(source, R.id.tv_evaluate_total, "field 'tvEvaluateTotal'");
    target.tvEvaluateTotal = finder.castView(view, R.id.tv_evaluate_total, "field 'tvEvaluateTotal'");
    view = finder.findRequiredView(source, R.id.tv_evaluate_perc, "field 'tvEvaluatePerc'");
    target.tvEvaluatePerc = finder.castView(view, R.id.tv_evaluate_perc, "field 'tvEvaluatePerc'");
    view = finder.findRequiredView(source, R.id.rb_all, "field 'rbAll'");
    target.rbAll = finder.castView(view, R.id.rb_all, "field 'rbAll'");
    view = finder.findRequiredView(source, R.id.rb_good, "field 'rbGood'");
    target.rbGood = finder.castView(view, R.id.rb_good, "field 'rbGood'");
    view = finder.findRequiredView(source, R.id.rb_middle, "field 'rbMiddle'");
    target.rbMiddle = finder.castView(view, R.id.rb_middle, "field 'rbMiddle'");
    view = finder.findRequiredView(source, R.id.rb_bad, "field 'rbBad'");
    target.rbBad = finder.castView(view, R.id.rb_bad, "field 'rbBad'");
    // The group is bound as its own field, apart from its buttons, and nothing here reacts to its
    // selection.
    view = finder.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radioGroup, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.kisoPullToRefreshView, "field 'kisoPullToRefreshView'");
    target.kisoPullToRefreshView = finder.castView(view, R.id.kisoPullToRefreshView, "field 'kisoPullToRefreshView'");
    return unbinder;
  }

  protected GoodsEvaluateListUnbinder<T> createUnbinder(T target) {
    return new GoodsEvaluateListUnbinder<T>(target);
  }

  protected static class GoodsEvaluateListUnbinder<T extends GoodsEvaluateListActivity> implements Unbinder {
    private T target;

    protected GoodsEvaluateListUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Nulls exactly the eight fields bind set, in the same order; adding a bound view means adding
     * a line in both places.
     */
    protected void unbindViews(T target) {
      target.tvEvaluateTotal = null;
      target.tvEvaluatePerc = null;
      target.rbAll = null;
      target.rbGood = null;
      target.rbMiddle = null;
      target.rbBad = null;
      target.radioGroup = null;
      target.kisoPullToRefreshView = null;
    }
  }
}
