/*
 * Wires HomeHeadView to its layout: bind looks up each required view by id, casts it into the
 * matching target field, and gives each clickable id a debouncing listener that forwards to
 * target.clickTopBtn. Every view that gets a listener is also stored on a BinderUnbinder, which
 * bind returns. Calling unbind on that object later removes those listeners and nulls the target's
 * fields. Two ids, more_best_sellers and home_more_brand, get only a listener and no field.
 */
package com.renrenia.czg.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.renrenia.czg.R;
import com.renrenia.kisoframe.widget.KisoImageView;

public class  HomeHeadView$$ViewBinder<T extends HomeHeadView> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
       // The unbinder is created first so each clickable view can be stored on it as soon as it is
       // found.
       final BinderUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView throws if the id is absent from source, using the quoted description in
        // its message, and castView throws if the view is not of the field's type. A layout change
        // therefore fails here at bind time rather than showing up later as a null field.
        target.topViewPager = finder.castView(finder.findRequiredView(source, R.id.topViewPager, "field 'topViewPager'"), R.id.topViewPager, "field 'topViewPager'");
        // Reused for every clickable view; each listener captures target, not this variable, so
        // reassigning it leaves earlier listeners unchanged.
        View view;
        view = finder.findRequiredView(source, R.id.topImage21, "field 'topImage21' and method 'clickTopBtn'");
        target.topImage21 = finder.castView(view, R.id.topImage21, "field 'topImage21'");
        // Kept so unbindViews can still reach this view to clear its listener after the target
        // field has been nulled.
        unbinder.topImage21View = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession and then calls
        // doClick; all eight listeners route to the same clickTopBtn, which switches on the view
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickTopBtn(v);
            }
        });
        view = finder.findRequiredView(source, R.id.topImage22, "field 'topImage22' and method 'clickTopBtn'");
        target.topImage22 = finder.castView(view, R.id.topImage22, "field 'topImage22'");
        unbinder.topImage22View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickTopBtn(v);
            }
        });
        view = finder.findRequiredView(source, R.id.topImage23, "field 'topImage23' and method 'clickTopBtn'");
        target.topImage23 = finder.castView(view, R.id.topImage23, "field 'topImage23'");
       unbinder.topImage23View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickTopBtn(v);
            }
        });
        view = finder.findRequiredView(source, R.id.topImage24, "field 'topImage24' and method 'clickTopBtn'");
        target.topImage24 = finder.castView(view, R.id.topImage24, "field 'topImage24'");
        unbinder.topImage24View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickTopBtn(v);
            }
        });
        // Plain field bindings with no listener, so none of these views is stored on the unbinder.
        target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.homeViewpagerRecyclerView, "field 'recyclerView'"), R.id.homeViewpagerRecyclerView, "field 'recyclerView'");
        target.best_selling = finder.castView(finder.findRequiredView(source, R.id.best_selling_rv, "field 'best_selling'"), R.id.best_selling_rv, "field 'best_selling'");
        target.more_best_selling = finder.castView(finder.findRequiredView(source, R.id.more_best_sellers_rv, "field 'more_best_selling'"), R.id.more_best_sellers_rv, "field 'more_best_selling'");
        view = finder.findRequiredView(source, R.id.home_more_purchase, "field 'home_more_purchase' and method 'clickTopBtn'");
        target.home_more_purchase = finder.castView(view, R.id.home_more_purchase, "field 'home_more_purchase'");
        unbinder.homeMorePurchaseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickTopBtn(v);
            }
        });
        target.end_with_distance = finder.castView(finder.findRequiredView(source, R.id.end_with_distance, "field 'end_with_distance'"), R.id.end_with_distance, "field 'end_with_distance'");
        target.homeTime1 = finder.castView(finder.findRequiredView(source, R.id.home_time1, "field 'homeTime1'"), R.id.home_time1, "field 'homeTime1'");
        target.homeTime2 = finder.castView(finder.findRequiredView(source, R.id.home_time2, "field 'homeTime2'"), R.id.home_time2, "field 'homeTime2'");
        target.homeTime3 = finder.castView(finder.findRequiredView(source, R.id.home_time3, "field 'homeTime3'"), R.id.home_time3, "field 'homeTime3'");
        view = finder.findRequiredView(source, R.id.all_new_products, "field 'all_new_products' and method 'clickTopBtn'");
        target.all_new_products = finder.castView(view, R.id.all_new_products, "field 'all_new_products'");
        unbinder.allNewProductsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickTopBtn(v);
            }
        });
        // A click target only: no field on the host holds this view, so the unbinder reference is
        // the only handle used to detach its listener.
        view  = finder.findRequiredView(source, R.id.more_best_sellers, "method 'clickTopBtn'");
        unbinder.moreBestSellersView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickTopBtn(v);
            }
        });
        view = finder.findRequiredView(source, R.id.home_more_brand, "method 'clickTopBtn'");
        unbinder.homeMoreBrandView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickTopBtn(v);
            }
        });
        // The caller must keep this unbinder to release the bindings; bind itself holds no
        // reference to it.
        return unbinder;
    }


    /**
     * Overridable factory so a subclass can return its own unbinder type; the default holds the
     * target until unbind.
     */
    protected BinderUnbinder< T> createUnbinder(T target) {
        return new BinderUnbinder<>(target);
    }

    /**
     * Holds the target and the views that have listeners, between bind and unbind. The fields are
     * package-private so bind can fill them directly.
     */
    protected static class BinderUnbinder< T extends HomeHeadView> implements Unbinder {
        /**
         * Set to null by unbind, which is how a second unbind call is detected.
         */
        private  T target;
        View topImage21View;
        View topImage22View;
        View topImage23View;
        View topImage24View;
        View homeMorePurchaseView;
        View allNewProductsView;
        View moreBestSellersView;
        View homeMoreBrandView;

        protected BinderUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind throws instead of passing silently, so each unbinder can be released
            // only once.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            // Views are released before target is nulled because unbindViews works on the target
            // passed in as its argument.
            unbindViews(target);
            target = null;
        }
        /**
         * Runs while the target is still set. A subclass overriding it must call super, or these
         * listeners stay attached.
         */
        protected void unbindViews(T target) {
            target.topViewPager = null;
            topImage21View.setOnClickListener(null);
            target.topImage21 = null;
            topImage22View.setOnClickListener(null);
            target.topImage22 = null;
            topImage23View.setOnClickListener(null);
            target.topImage23 = null;
            topImage24View.setOnClickListener(null);
            target.topImage24 = null;
            target.recyclerView = null;
            target.best_selling = null;
            target.more_best_selling = null;
            homeMorePurchaseView.setOnClickListener(null);
            target.home_more_purchase = null;
            target.end_with_distance = null;
            target.homeTime1 = null;
            target.homeTime2 = null;
            target.homeTime3 = null;
            allNewProductsView.setOnClickListener(null);
            target.all_new_products = null;
            // These two views have no target field, so only their listeners are cleared.
            moreBestSellersView.setOnClickListener(null);
            homeMoreBrandView.setOnClickListener(null);
        }
    }
}
