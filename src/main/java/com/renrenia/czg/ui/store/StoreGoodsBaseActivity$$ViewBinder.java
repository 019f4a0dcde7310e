/*
 * Binds the tab strip, the products layout and the view pager of StoreGoodsBaseActivity to its
 * fields. bind looks up each view by id, casts it to the field's type and assigns it. It returns
 * an unbinder that holds only the activity, because no listeners are attached. unbind nulls the
 * three fields and then drops the activity reference, and a second call throws
 * IllegalStateException.
 */
package com.renrenia.czg.ui.store;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrenia.czg.R;

public class StoreGoodsBaseActivity$$ViewBinder<T extends StoreGoodsBaseActivity>
  implements ViewBinder<T>
{
  @Override
  public Unbinder bind(Finder paramFinder, T paramT, Object paramObject)
  {
    // Made first through the protected hook, so a subclass of this binder can supply its own
    // unbinder.
    StoreGoodsBaseUnbinder<T> localUnbinder = createUnbinder(paramT);
    paramT.activitySortGoodsTb = ((TabLayout)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.activity_sort_goods_tb, "field 'activitySortGoodsTb'"), R.id.activity_sort_goods_tb, "field 'activitySortGoodsTb'"));
    paramT.activitySuperiorProductsLl = ((LinearLayout)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.activity_superior_products_ll, "field 'activitySuperiorProductsLl'"), R.id.activity_superior_products_ll, "field 'activitySuperiorProductsLl'"));
    // The tab layout and pager are bound together here; any setup that links them must run after
    // bind returns.
    paramT.activitySortGoodsVp = ((ViewPager)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.activity_sort_goods_vp, "field 'activitySortGoodsVp'"), R.id.activity_sort_goods_vp, "field 'activitySortGoodsVp'"));
    return localUnbinder;
  }
  
  protected StoreGoodsBaseUnbinder<T> createUnbinder(T paramT)
  {
    return new StoreGoodsBaseUnbinder<>(paramT);
  }
  
  protected static class StoreGoodsBaseUnbinder<T extends StoreGoodsBaseActivity>
    implements Unbinder
  {
    private T target;
    
    protected StoreGoodsBaseUnbinder(T paramT)
    {
      this.target = paramT;
    }
    
    @Override
    public final void unbind()
    {
      // The null check makes unbind single use, because target is cleared right after release.
      if (this.target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      releaseViews(this.target);
      this.target = null;
    }
    
    protected void releaseViews(T paramT)
    {
      // Nulls exactly the fields that bind assigned.
      paramT.activitySortGoodsTb = null;
      paramT.activitySuperiorProductsLl = null;
      paramT.activitySortGoodsVp = null;
    }
  }
}
