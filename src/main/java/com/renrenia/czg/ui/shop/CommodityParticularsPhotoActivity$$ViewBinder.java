/*
 * Fills four view fields of CommodityParticularsPhotoActivity, one of them a pager, by looking up
 * each id in the source and casting it to the field's type. It then returns an unbinder that nulls
 * the same four fields. No listeners are attached, so unbinding only drops references. A missing
 * id stops binding at that view with an error naming the field, and the fields bound before it
 * stay set.
 */
package com.renrenia.czg.ui.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrenia.czg.R;
import com.renrenia.czg.view.HackyViewPager;

public class CommodityParticularsPhotoActivity$$ViewBinder<T extends CommodityParticularsPhotoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    CommodityParticularsPhotoUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.commodity_particulars_photo_viewPager, "field 'commodityParticularsPhotoViewPager'");
    target.commodityParticularsPhotoViewPager = finder.castView(view, R.id.commodity_particulars_photo_viewPager, "field 'commodityParticularsPhotoViewPager'");
    view = finder.findRequiredView(source, R.id.commodity_particulars_photo_imv, "field 'commodityParticularsPhotoImv'");
    target.commodityParticularsPhotoImv = finder.castView(view, R.id.commodity_particulars_photo_imv, "field 'commodityParticularsPhotoImv'");
    view = finder.findRequiredView(source, R.id.commodity_particulars_photo_num, "field 'commodityParticularsPhotoNum'");
    target.commodityParticularsPhotoNum = finder.castView(view, R.id.commodity_particulars_photo_num, "field 'commodityParticularsPhotoNum'");
    view = finder.findRequiredView(source, R.id.commodity_particulars_photo_tv, "field 'commodityParticularsPhotoTv'");
    target.commodityParticularsPhotoTv = finder.castView(view, R.id.commodity_particulars_photo_tv, "field 'commodityParticularsPhotoTv'");
    return unbinder;
  }

  protected CommodityParticularsPhotoUnbinder<T> createUnbinder(T target) {
    return new CommodityParticularsPhotoUnbinder<T>(target);
  }

  protected static class CommodityParticularsPhotoUnbinder<T extends CommodityParticularsPhotoActivity> implements Unbinder {
    private T target;

    protected CommodityParticularsPhotoUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second unbind, since the first call clears target below.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Protected so a subclass unbinder can null further fields; an override should still clear
     * these four, or the activity keeps its views after unbinding.
     */
    protected void unbindViews(T target) {
      target.commodityParticularsPhotoViewPager = null;
      target.commodityParticularsPhotoImv = null;
      target.commodityParticularsPhotoNum = null;
      target.commodityParticularsPhotoTv = null;
    }
  }
}
