/*
 * Wires NewProductsActivity's views in the same way as the brand special screen: five fields are
 * bound by id, with the default, sell and picture click layout views each forwarding taps to
 * clickPageViewTabs, and a pull-to-refresh view is bound last. The unbinder keeps the three
 * clickable views so unbind can clear their listeners and then null all six fields. bind needs the
 * layout in place, and unbind may run once.
 */
package com.renrenia.czg.ui.shop;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrenia.czg.R;
import com.renrenia.kisoframe.refresh.view.KisoPullToRefreshView;

public class NewProductsActivity$$ViewBinder<T extends NewProductsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    NewProductsUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.brand_special_default, "field 'brandSpecialDefault' and method 'clickPageViewTabs'");
    target.brandSpecialDefault = finder.castView(view, R.id.brand_special_default, "field 'brandSpecialDefault'");
    unbinder.defaultView = view;
    // The tapped view is passed along, so clickPageViewTabs can tell the three tabs apart by id;
    // debouncing drops a click that comes before the previous one's reset has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPageViewTabs(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.brand_special_sell, "field 'brandSpecialSell' and method 'clickPageViewTabs'");
    target.brandSpecialSell = finder.castView(view, R.id.brand_special_sell, "field 'brandSpecialSell'");
    unbinder.sellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPageViewTabs(p0);
      }
    });
    // Display-only view: no listener, so nothing for the unbinder to keep.
    view = finder.findRequiredView(source, R.id.brand_special_pic, "field 'brandSpecialPic'");
    target.brandSpecialPic = finder.castView(view, R.id.brand_special_pic, "field 'brandSpecialPic'");
    view = finder.findRequiredView(source, R.id.take_goods_pic_click_layout, "field 'takeGoodsPicClickLayout' and method 'clickPageViewTabs'");
    target.takeGoodsPicClickLayout = finder.castView(view, R.id.take_goods_pic_click_layout, "field 'takeGoodsPicClickLayout'");
    unbinder.picClickLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPageViewTabs(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.brand_special_ll, "field 'brandSpecialLl'");
    target.brandSpecialLl = finder.castView(view, R.id.brand_special_ll, "field 'brandSpecialLl'");
    // The id commentPullToRefreshView does not match the field name; the quoted text names the
    // field for the error message only.
    view = finder.findRequiredView(source, R.id.commentPullToRefreshView, "field 'pullToRefreshRecyclerView'");
    target.pullToRefreshRecyclerView = finder.castView(view, R.id.commentPullToRefreshView, "field 'pullToRefreshRecyclerView'");
    return unbinder;
  }

  protected NewProductsUnbinder<T> createUnbinder(T target) {
    return new NewProductsUnbinder<T>(target);
  }

  protected static class NewProductsUnbinder<T extends NewProductsActivity> implements Unbinder {
    private T target;

    /**
     * Filled during bind so unbindViews can detach the listeners; any of these three views that is
     * not set would make unbindViews throw.
     */
    View defaultView;

    View sellView;

    View picClickLayoutView;

    protected NewProductsUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Each listener is cleared before its field is nulled, because the listener holds the activity
     * and would keep it reachable from the view.
     */
    protected void unbindViews(T target) {
      defaultView.setOnClickListener(null);
      target.brandSpecialDefault = null;
      sellView.setOnClickListener(null);
      target.brandSpecialSell = null;
      target.brandSpecialPic = null;
      picClickLayoutView.setOnClickListener(null);
      target.takeGoodsPicClickLayout = null;
      target.brandSpecialLl = null;
      target.pullToRefreshRecyclerView = null;
    }
  }
}
