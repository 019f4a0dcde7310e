/*
 * Wires a CommodityParticularsActivity to the views of its layout through ButterKnife's ViewBinder
 * contract. bind looks up each view by resource id through the supplied Finder, casts it to the
 * type of the matching field, and stores it on the activity. Eight of those views also get a
 * debouncing click listener that forwards to the activity's onBindClick, and each of them is kept
 * in the returned ActivityUnbinder. Calling unbind on that object detaches those listeners and
 * sets back to null every activity field that bind assigned; a second call throws. Every lookup is
 * required, so bind only succeeds once the full view tree exists.
 */
package com.renrenia.czg.ui.shop;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.renrenia.czg.R;
import com.renrenia.czg.view.NestedScrollView;
import com.renrenia.kisoframe.widget.KisoImageView;

/**
 * Stateless binder: all per-binding state lives in the ActivityUnbinder that bind returns, so one
 * instance can bind any number of activities.
 */
public class CommodityParticularsActivity$$ViewBinder<T extends CommodityParticularsActivity> implements ViewBinder<T>
{
  /**
   * Fills every view field of target from the view tree reached through source, using finder to do
   * the searching. It returns an Unbinder that the caller must keep and call once to release the
   * bindings. target is final because the anonymous click listeners below capture it and call back
   * into it.
   */
  @Override
  public Unbinder bind(Finder finder, final T target, Object source)
  {
    // The unbinder is created before any lookup so that each view given a click listener can be
    // recorded on it right away. unbind later needs those views to detach the listeners.
    ActivityUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView takes the resource id and a description; if no view with that id exists it
    // throws, and the description names the field in the error. castView then casts to the field's
    // type and also reports the field if the view has another class. The id and the field name can
    // differ, as here, and only the id drives the lookup.
    target.toolbar = (Toolbar)finder.castView((View)finder.findRequiredView(source, R.id.toolbar_too, "field 'toolbar'"), R.id.toolbar_too, "field 'toolbar'");
    target.goodsDetailsCollapsingToolbarLayout = ((CollapsingToolbarLayout)finder.castView((View)finder.findRequiredView(source, R.id.goods_details_CollapsingToolbarLayout, "field 'goodsDetailsCollapsingToolbarLayout'"), R.id.goods_details_CollapsingToolbarLayout, "field 'goodsDetailsCollapsingToolbarLayout'"));
    target.appbar = ((AppBarLayout)finder.castView((View)finder.findRequiredView(source, R.id.appbar, "field 'appbar'"), R.id.appbar, "field 'appbar'"));
    // The three action buttons and the menu that follows use the FloatingActionButton and
    // FloatingActionMenu classes from the clans fab library, so the layout must declare those
    // exact classes for the casts to pass.
    target.fab1 = ((FloatingActionButton)finder.castView((View)finder.findRequiredView(source, R.id.fab1, "field 'fab1'"), R.id.fab1, "field 'fab1'"));
    target.fab2 = ((FloatingActionButton)finder.castView((View)finder.findRequiredView(source, R.id.fab2, "field 'fab2'"), R.id.fab2, "field 'fab2'"));
    target.fab3 = ((FloatingActionButton)finder.castView((View)finder.findRequiredView(source, R.id.fab3, "field 'fab3'"), R.id.fab3, "field 'fab3'"));
    target.menuRed = ((FloatingActionMenu)finder.castView((View)finder.findRequiredView(source, R.id.menu_red, "field 'menuRed'"), R.id.menu_red, "field 'menuRed'"));
    target.grade_ll = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.activity_commodity_grade_ll, "field 'grade_ll'"), R.id.activity_commodity_grade_ll, "field 'grade_ll'"));
    // view is declared as Object and reused for every view that needs both a field and a click
    // listener, so each use casts it back to View. The description mentions both the field and
    // onBindClick, so a missing id is reported against both bindings.
    Object view = (View)finder.findRequiredView(source, R.id.activity_commodity_grade_size, "field 'commodity_grade_size' and method 'onBindClick'");
    target.commodity_grade_size = ((RelativeLayout)finder.castView((View)view, R.id.activity_commodity_grade_size, "field 'commodity_grade_size'"));
    // Kept on the unbinder so unbindViews can remove this listener later. Views that only get a
    // field need no such record, because nulling the field is enough to release them.
    unbinder.gradeSizeView = ((View)view);
    ((View)view).setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        // All eight click listeners call this same method with the clicked view. onBindClick
        // therefore has to tell the sources apart, for example by v's id, and any change to that
        // method affects every one of them.
        target.onBindClick(v);
      }
    });
    // The remaining plain bindings repeat the same lookup-and-cast step. Each one throws if its id
    // is missing from the layout or if the view is not of the field's type.
    target.commodity_grade_size_describe = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.activity_commodity_grade_size_describe, "field 'commodity_grade_size_describe'"), R.id.activity_commodity_grade_size_describe, "field 'commodity_grade_size_describe'"));
    target.text = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.text, "field 'text'"), R.id.text, "field 'text'"));
    target.graphicDetails = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.GraphicDetails, "field 'graphicDetails'"), R.id.GraphicDetails, "field 'graphicDetails'"));
    target.parameter_specification = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.parameter_specification, "field 'parameter_specification'"), R.id.parameter_specification, "field 'parameter_specification'"));
    // Only the RecyclerView reference is stored here. Its adapter and layout manager are not set
    // by bind and must be supplied elsewhere.
    target.recyclerView = ((RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.RecyclerView, "field 'recyclerView'"), R.id.RecyclerView, "field 'recyclerView'"));
    target.commodity_merchandise = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.activity_commodity_merchandise_all_news, "field 'commodity_merchandise'"), R.id.activity_commodity_merchandise_all_news, "field 'commodity_merchandise'"));
    target.commodity_all_store = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.all_store, "field 'commodity_all_store'"), R.id.all_store, "field 'commodity_all_store'"));
    target.rl = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.rl, "field 'rl'"), R.id.rl, "field 'rl'"));
    // The cast is to com.renrenia.czg.view.NestedScrollView, the project's own class, so the
    // layout must use that class and not another scroll view.
    target.nestedScrollView = ((NestedScrollView)finder.castView((View)finder.findRequiredView(source, R.id.NestedScrollView, "field 'nestedScrollView'"), R.id.NestedScrollView, "field 'nestedScrollView'"));
    target.commodityParticularsParticulars = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.commodity_particulars_particulars, "field 'commodityParticularsParticulars'"), R.id.commodity_particulars_particulars, "field 'commodityParticularsParticulars'"));
    target.commodityParticularsParticularsPrice = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.commodity_particulars_particulars_price, "field 'commodityParticularsParticularsPrice'"), R.id.commodity_particulars_particulars_price, "field 'commodityParticularsParticularsPrice'"));
    target.commodityParticularsParticularsOutmodedPrice = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.commodity_particulars_particulars_outmoded_price, "field 'commodityParticularsParticularsOutmodedPrice'"), R.id.commodity_particulars_particulars_outmoded_price, "field 'commodityParticularsParticularsOutmodedPrice'"));
    target.commodity_particulars_particulars_sales = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.commodity_particulars_particulars_sales, "field 'commodity_particulars_particulars_sales'"), R.id.commodity_particulars_particulars_sales, "field 'commodity_particulars_particulars_sales'"));
    // Second reuse of view, following the same pattern as the size row: look up once, assign the
    // field from the same object, record it on the unbinder, then attach the listener.
    view = (View)finder.findRequiredView(source, R.id.activity_commodity_grade_purchase, "field 'activity_commodity_grade_purchase' and method 'onBindClick'");
    target.activity_commodity_grade_purchase = ((TextView)finder.castView((View)view, R.id.activity_commodity_grade_purchase, "field 'activity_commodity_grade_purchase'"));
    // Recorded so the purchase button's listener can be detached in unbindViews.
    unbinder.gradePurchaseView = ((View)view);
    ((View)view).setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onBindClick(v);
      }
    });
    target.activity_commodity_grade_comment_all = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.activity_commodity_grade_comment_all, "field 'activity_commodity_grade_comment_all'"), R.id.activity_commodity_grade_comment_all, "field 'activity_commodity_grade_comment_all'"));
    target.activity_commodity_grade_name = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.activity_commodity_grade_name, "field 'activity_commodity_grade_name'"), R.id.activity_commodity_grade_name, "field 'activity_commodity_grade_name'"));
    target.activity_commodity_grade_time = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.activity_commodity_grade_time, "field 'activity_commodity_grade_time'"), R.id.activity_commodity_grade_time, "field 'activity_commodity_grade_time'"));
    target.activity_commodity_grade_content = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.activity_commodity_grade_content, "field 'activity_commodity_grade_content'"), R.id.activity_commodity_grade_content, "field 'activity_commodity_grade_content'"));
    // Each of the three merchant containers gets its own field, unbinder slot and listener. All
    // three listeners still route into the one onBindClick.
    view = (View)finder.findRequiredView(source, R.id.commodity_particulars_merchant1, "field 'commodity_particulars_merchant1' and method 'onBindClick'");
    target.commodity_particulars_merchant1 = ((RelativeLayout)finder.castView((View)view, R.id.commodity_particulars_merchant1, "field 'commodity_particulars_merchant1'"));
    // merchant1View, merchant2View and merchant3View hold the same objects as the three merchant
    // container fields. They are kept separately because unbindViews detaches the listener through
    // them before it nulls those fields.
    unbinder.merchant1View = ((View)view);
    ((View)view).setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onBindClick(v);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.commodity_particulars_merchant2_cont, "field 'commodity_particulars_merchant2_cont' and method 'onBindClick'");
    target.commodity_particulars_merchant2_cont = ((RelativeLayout)finder.castView((View)view, R.id.commodity_particulars_merchant2_cont, "field 'commodity_particulars_merchant2_cont'"));
    unbinder.merchant2View = ((View)view);
    ((View)view).setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onBindClick(v);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.commodity_particulars_merchant3_cont, "field 'commodity_particulars_merchant3_cont' and method 'onBindClick'");
    target.commodity_particulars_merchant3_cont = ((RelativeLayout)finder.castView((View)view, R.id.commodity_particulars_merchant3_cont, "field 'commodity_particulars_merchant3_cont'"));
    unbinder.merchant3View = ((View)view);
    ((View)view).setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onBindClick(v);
      }
    });
    // The per-merchant image and text bindings below have no click handling of their own. Taps on
    // them only reach onBindClick if they bubble up to a clickable container, which depends on the
    // layout and not on this code.
    target.commodity_particulars_merchant1_img = ((KisoImageView)finder.castView((View)finder.findRequiredView(source, R.id.commodity_particulars_merchant1_img, "field 'commodity_particulars_merchant1_img'"), R.id.commodity_particulars_merchant1_img, "field 'commodity_particulars_merchant1_img'"));
    target.commodity_particulars_merchant1_describe = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.commodity_particulars_merchant1_describe, "field 'commodity_particulars_merchant1_describe'"), R.id.commodity_particulars_merchant1_describe, "field 'commodity_particulars_merchant1_describe'"));
    target.commodity_particulars_merchant1_grade = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.commodity_particulars_merchant1_grade, "field 'commodity_particulars_merchant1_grade'"), R.id.commodity_particulars_merchant1_grade, "field 'commodity_particulars_merchant1_grade'"));
    target.commodity_particulars_merchant1_all_piece = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.commodity_particulars_merchant1_all_piece, "field 'commodity_particulars_merchant1_all_piece'"), R.id.commodity_particulars_merchant1_all_piece, "field 'commodity_particulars_merchant1_all_piece'"));
    target.commodity_particulars_merchant1_all_salesPiece = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.commodity_particulars_merchant1_all_salesPiece, "field 'commodity_particulars_merchant1_all_salesPiece'"), R.id.commodity_particulars_merchant1_all_salesPiece, "field 'commodity_particulars_merchant1_all_salesPiece'"));
    target.commodity_particulars_merchant1_all_num = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.commodity_particulars_merchant1_all_num, "field 'commodity_particulars_merchant1_all_num'"), R.id.commodity_particulars_merchant1_all_num, "field 'commodity_particulars_merchant1_all_num'"));
    target.commodity_particulars_merchant1_all_manner_num = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.commodity_particulars_merchant1_all_manner_num, "field 'commodity_particulars_merchant1_all_manner_num'"), R.id.commodity_particulars_merchant1_all_manner_num, "field 'commodity_particulars_merchant1_all_manner_num'"));
    target.commodity_particulars_merchant1_all_speed_num = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.commodity_particulars_merchant1_all_speed_num, "field 'commodity_particulars_merchant1_all_speed_num'"), R.id.commodity_particulars_merchant1_all_speed_num, "field 'commodity_particulars_merchant1_all_speed_num'"));
    target.commodity_particulars_merchant1_all_tall = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.commodity_particulars_merchant1_all_tall, "field 'commodity_particulars_merchant1_all_tall'"), R.id.commodity_particulars_merchant1_all_tall, "field 'commodity_particulars_merchant1_all_tall'"));
    target.commodity_particulars_merchant1_all_manner_tall = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.commodity_particulars_merchant1_all_manner_tall, "field 'commodity_particulars_merchant1_all_manner_tall'"), R.id.commodity_particulars_merchant1_all_manner_tall, "field 'commodity_particulars_merchant1_all_manner_tall'"));
    target.commodity_particulars_merchant1_all_speed_tall = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.commodity_particulars_merchant1_all_speed_tall, "field 'commodity_particulars_merchant1_all_speed_tall'"), R.id.commodity_particulars_merchant1_all_speed_tall, "field 'commodity_particulars_merchant1_all_speed_tall'"));
    // The merchant2 and merchant3 blocks bind a different set of text views from merchant1.
    // merchant1 has piece and sales-piece counts, while merchant2 has an extra all_manner view, so
    // the three blocks are not interchangeable.
    target.commodity_particulars_merchant2_img = ((KisoImageView)finder.castView((View)finder.findRequiredView(source, R.id.commodity_particulars_merchant2_img, "field 'commodity_particulars_merchant2_img'"), R.id.commodity_particulars_merchant2_img, "field 'commodity_particulars_merchant2_img'"));
    target.commodity_particulars_merchant3_img = ((KisoImageView)finder.castView((View)finder.findRequiredView(source, R.id.commodity_particulars_merchant3_img, "field 'commodity_particulars_merchant3_img'"), R.id.commodity_particulars_merchant3_img, "field 'commodity_particulars_merchant3_img'"));
    target.commodity_particulars_merchant2_describe = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.commodity_particulars_merchant2_describe, "field 'commodity_particulars_merchant2_describe'"), R.id.commodity_particulars_merchant2_describe, "field 'commodity_particulars_merchant2_describe'"));
    target.commodity_particulars_merchant2_grade = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.commodity_particulars_merchant2_grade, "field 'commodity_particulars_merchant2_grade'"), R.id.commodity_particulars_merchant2_grade, "field 'commodity_particulars_merchant2_grade'"));
    target.commodity_particulars_merchant2_all_num = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.commodity_particulars_merchant2_all_num, "field 'commodity_particulars_merchant2_all_num'"), R.id.commodity_particulars_merchant2_all_num, "field 'commodity_particulars_merchant2_all_num'"));
    target.commodity_particulars_merchant2_all_tall = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.commodity_particulars_merchant2_all_tall, "field 'commodity_particulars_merchant2_all_tall'"), R.id.commodity_particulars_merchant2_all_tall, "field 'commodity_particulars_merchant2_all_tall'"));
    target.commodity_particulars_merchant2_all_manner = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.commodity_particulars_merchant2_all_manner, "field 'commodity_particulars_merchant2_all_manner'"), R.id.commodity_particulars_merchant2_all_manner, "field 'commodity_particulars_merchant2_all_manner'"));
    target.commodity_particulars_merchant2_all_manner_num = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.commodity_particulars_merchant2_all_manner_num, "field 'commodity_particulars_merchant2_all_manner_num'"), R.id.commodity_particulars_merchant2_all_manner_num, "field 'commodity_particulars_merchant2_all_manner_num'"));
    target.commodity_particulars_merchant2_all_manner_tall = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.commodity_particulars_merchant2_all_manner_tall, "field 'commodity_particulars_merchant2_all_manner_tall'"), R.id.commodity_particulars_merchant2_all_manner_tall, "field 'commodity_particulars_merchant2_all_manner_tall'"));
    target.commodity_particulars_merchant2_all_speed_num = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.commodity_particulars_merchant2_all_speed_num, "field 'commodity_particulars_merchant2_all_speed_num'"), R.id.commodity_particulars_merchant2_all_speed_num, "field 'commodity_particulars_merchant2_all_speed_num'"));
    target.commodity_particulars_merchant2_all_speed_tall = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.commodity_particulars_merchant2_all_speed_tall, "field 'commodity_particulars_merchant2_all_speed_tall'"), R.id.commodity_particulars_merchant2_all_speed_tall, "field 'commodity_particulars_merchant2_all_speed_tall'"));
    target.commodity_particulars_merchant3_describe = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.commodity_particulars_merchant3_describe, "field 'commodity_particulars_merchant3_describe'"), R.id.commodity_particulars_merchant3_describe, "field 'commodity_particulars_merchant3_describe'"));
    target.commodity_particulars_merchant3_grade = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.commodity_particulars_merchant3_grade, "field 'commodity_particulars_merchant3_grade'"), R.id.commodity_particulars_merchant3_grade, "field 'commodity_particulars_merchant3_grade'"));
    target.commodity_particulars_merchant3_all_num = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.commodity_particulars_merchant3_all_num, "field 'commodity_particulars_merchant3_all_num'"), R.id.commodity_particulars_merchant3_all_num, "field 'commodity_particulars_merchant3_all_num'"));
    target.commodity_particulars_merchant3_all_manner_num = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.commodity_particulars_merchant3_all_manner_num, "field 'commodity_particulars_merchant3_all_manner_num'"), R.id.commodity_particulars_merchant3_all_manner_num, "field 'commodity_particulars_merchant3_all_manner_num'"));
    target.commodity_particulars_merchant3_all_speed_num = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.commodity_particulars_merchant3_all_speed_num, "field 'commodity_particulars_merchant3_all_speed_num'"), R.id.commodity_particulars_merchant3_all_speed_num, "field 'commodity_particulars_merchant3_all_speed_num'"));
    target.commodity_particulars_merchant3_all_tall = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.commodity_particulars_merchant3_all_tall, "field 'commodity_particulars_merchant3_all_tall'"), R.id.commodity_particulars_merchant3_all_tall, "field 'commodity_particulars_merchant3_all_tall'"));
    target.commodity_particulars_merchant3_all_manner_tall = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.commodity_particulars_merchant3_all_manner_tall, "field 'commodity_particulars_merchant3_all_manner_tall'"), R.id.commodity_particulars_merchant3_all_manner_tall, "field 'commodity_particulars_merchant3_all_manner_tall'"));
    target.commodity_particulars_merchant3_all_speed_tall = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.commodity_particulars_merchant3_all_speed_tall, "field 'commodity_particulars_merchant3_all_speed_tall'"), R.id.commodity_particulars_merchant3_all_speed_tall, "field 'commodity_particulars_merchant3_all_speed_tall'"));
    target.activity_commodity_grade_good_reputation = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.activity_commodity_grade_good_reputation, "field 'activity_commodity_grade_good_reputation'"), R.id.activity_commodity_grade_good_reputation, "field 'activity_commodity_grade_good_reputation'"));
    // KisoImageView comes from the kisoframe widget package. The view with this id must be that
    // class, or castView fails.
    target.activity_commodity_grade_img = ((KisoImageView)finder.castView((View)finder.findRequiredView(source, R.id.activity_commodity_grade_img, "field 'activity_commodity_grade_img'"), R.id.activity_commodity_grade_img, "field 'activity_commodity_grade_img'"));
    target.activity_commodity_grade_attrs = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.activity_commodity_grade_attrs, "field 'activity_commodity_grade_attrs'"), R.id.activity_commodity_grade_attrs, "field 'activity_commodity_grade_attrs'"));
    // photoMainLayout is typed only as ViewGroup, so any container class passes the cast.
    target.photoMainLayout = ((ViewGroup)finder.castView((View)finder.findRequiredView(source, R.id.photo_main_layout, "field 'photoMainLayout'"), R.id.photo_main_layout, "field 'photoMainLayout'"));
    target.commodity_horizontalScrollView = ((HorizontalScrollView)finder.castView((View)finder.findRequiredView(source, R.id.commodity_horizontalScrollView, "field 'commodity_horizontalScrollView'"), R.id.commodity_horizontalScrollView, "field 'commodity_horizontalScrollView'"));
    target.flash_sale_ll = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.flash_sale_ll, "field 'flash_sale_ll'"), R.id.flash_sale_ll, "field 'flash_sale_ll'"));
    target.flash_sale_rl = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.flash_sale_rl, "field 'flash_sale_rl'"), R.id.flash_sale_rl, "field 'flash_sale_rl'"));
    target.end_with_distance = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.end_with_distance, "field 'end_with_distance'"), R.id.end_with_distance, "field 'end_with_distance'"));
    target.shopping_cart = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.shopping_cart, "field 'shopping_cart'"), R.id.shopping_cart, "field 'shopping_cart'"));
    target.shopping_cart_flash = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.shopping_cart_flash, "field 'shopping_cart_flash'"), R.id.shopping_cart_flash, "field 'shopping_cart_flash'"));
    // The flash-sale purchase button is bound like the regular purchase button and sends its
    // clicks to the same onBindClick.
    view = (View)finder.findRequiredView(source, R.id.activity_commodity_grade_purchase_flash, "field 'purchase_flash' and method 'onBindClick'");
    target.purchase_flash = ((TextView)finder.castView((View)view, R.id.activity_commodity_grade_purchase_flash, "field 'purchase_flash'"));
    // Stored so the flash-sale button's listener is removed on unbind.
    unbinder.purchaseFlashView = ((View)view);
    ((View)view).setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onBindClick(v);
      }
    });
    target.particulars_discount = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.commodity_particulars_particulars_discount, "field 'particulars_discount'"), R.id.commodity_particulars_particulars_discount, "field 'particulars_discount'"));
    target.grade_comment = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.activity_commodity_grade_comment, "field 'grade_comment'"), R.id.activity_commodity_grade_comment, "field 'grade_comment'"));
    target.activity_commodity_rl = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.activity_commodity_rl, "field 'activity_commodity_rl'"), R.id.activity_commodity_rl, "field 'activity_commodity_rl'"));
    // homeTime1 to homeTime3 are bound in order. Any code that fills them is outside this class.
    target.homeTime1 = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.home_time1, "field 'homeTime1'"), R.id.home_time1, "field 'homeTime1'"));
    target.homeTime2 = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.home_time2, "field 'homeTime2'"), R.id.home_time2, "field 'homeTime2'"));
    target.homeTime3 = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.home_time3, "field 'homeTime3'"), R.id.home_time3, "field 'homeTime3'"));
    // The description names only the method, because no activity field is assigned for this view.
    // The unbinder's reference is the only one kept for it.
    view = (View)finder.findRequiredView(source, R.id.activity_commodity_all_grade, "method 'onBindClick'");
    // Without this slot the listener on this view could not be reached again, and unbind would
    // have no way to detach it.
    unbinder.allGradeView = ((View)view);
    ((View)view).setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onBindClick(v);
      }
    });
    // Note that R.id.activity_commodity_all_store is a different id from R.id.all_store, which was
    // bound to commodity_all_store above. Two separate views are involved.
    view = (View)finder.findRequiredView(source, R.id.activity_commodity_all_store, "method 'onBindClick'");
    unbinder.allStoreView = ((View)view);
    ((View)view).setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onBindClick(v);
      }
    });
    // The returned unbinder holds the activity until unbind runs. The caller should call unbind
    // when the views go away so the activity and the listener views are released.
    return unbinder;
  }
  
  /**
   * A protected hook, so a subclass of this binder can return its own ActivityUnbinder subclass
   * that clears extra bindings. bind always gets its unbinder from here.
   */
  protected ActivityUnbinder<T> createUnbinder(T target)
  {
    // The diamond infers T from the return type, so the unbinder is tied to the same activity type
    // as the binder.
    return new ActivityUnbinder<>(target);
  }
  
  /**
   * Holds the activity plus every view that got a click listener, so the bindings can be undone
   * later. Its view fields are package-private so bind can fill them in directly.
   */
  protected static class ActivityUnbinder<T extends CommodityParticularsActivity>
    implements Unbinder
  {
    /**
     * The two views with no activity field, allGradeView and allStoreView, are reachable only
     * through this unbinder. The other six slots hold the same objects as activity fields and
     * exist so listeners can be detached.
     */
    View allGradeView;
    View allStoreView;
    View gradePurchaseView;
    View gradeSizeView;
    View merchant1View;
    View merchant2View;
    View merchant3View;
    /**
     * A non-null value means the bindings are live. unbind sets it to null to mark them cleared,
     * and that is what the guard in unbind checks.
     */
    private T target;
    View purchaseFlashView;
    
    /**
     * Protected so that only this binder or a subclass creates unbinders. bind then fills the view
     * slots after construction.
     */
    protected ActivityUnbinder(T target)
    {
      this.target = target;
    }
    
    /**
     * Final, so subclasses can change what is cleared through unbindViews but cannot skip the
     * double-call guard or the release of target.
     */
    @Override
    public final void unbind()
    {
      // A second call finds target already null and throws instead of running unbindViews on a
      // null activity, which would fail on the first field write.
      if (this.target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      // The views are cleared while target is still set. Dropping target first would leave
      // unbindViews nothing to clear, and the guard would then block any retry.
      unbindViews(this.target);
      // Dropping the reference lets the activity be collected even if this unbinder object
      // outlives it.
      this.target = null;
    }
    
    /**
     * Clears in the same order bind assigned. Before each clickable view's field is set to null,
     * its listener is detached through the unbinder's slot, so the captured activity reference
     * goes away with it. A subclass overriding this should call super to keep these steps.
     */
    protected void unbindViews(T activity)
    {
      activity.toolbar = null;
      activity.goodsDetailsCollapsingToolbarLayout = null;
      activity.appbar = null;
      activity.fab1 = null;
      activity.fab2 = null;
      activity.fab3 = null;
      activity.menuRed = null;
      activity.grade_ll = null;
      // The anonymous listener captured target. Removing it keeps the view from holding the
      // activity after unbind, even if something else still refers to the view.
      this.gradeSizeView.setOnClickListener(null);
      activity.commodity_grade_size = null;
      activity.commodity_grade_size_describe = null;
      activity.text = null;
      activity.graphicDetails = null;
      activity.parameter_specification = null;
      activity.recyclerView = null;
      activity.commodity_merchandise = null;
      activity.commodity_all_store = null;
      activity.rl = null;
      activity.nestedScrollView = null;
      activity.commodityParticularsParticulars = null;
      activity.commodityParticularsParticularsPrice = null;
      activity.commodityParticularsParticularsOutmodedPrice = null;
      activity.commodity_particulars_particulars_sales = null;
      // Detaches the purchase button's listener through the unbinder's own reference, because the
      // next line sets the activity field to null.
      this.gradePurchaseView.setOnClickListener(null);
      activity.activity_commodity_grade_purchase = null;
      activity.activity_commodity_grade_comment_all = null;
      activity.activity_commodity_grade_name = null;
      activity.activity_commodity_grade_time = null;
      activity.activity_commodity_grade_content = null;
      // The three merchant listeners are each removed before their matching container field is
      // nulled, which keeps the pattern of clearing the listener first.
      this.merchant1View.setOnClickListener(null);
      activity.commodity_particulars_merchant1 = null;
      this.merchant2View.setOnClickListener(null);
      activity.commodity_particulars_merchant2_cont = null;
      this.merchant3View.setOnClickListener(null);
      activity.commodity_particulars_merchant3_cont = null;
      // Plain fields are only set to null. No listener was attached to them, so the unbinder holds
      // no reference to them.
      activity.commodity_particulars_merchant1_img = null;
      activity.commodity_particulars_merchant1_describe = null;
      activity.commodity_particulars_merchant1_grade = null;
      activity.commodity_particulars_merchant1_all_piece = null;
      activity.commodity_particulars_merchant1_all_salesPiece = null;
      activity.commodity_particulars_merchant1_all_num = null;
      activity.commodity_particulars_merchant1_all_manner_num = null;
      activity.commodity_particulars_merchant1_all_speed_num = null;
      activity.commodity_particulars_merchant1_all_tall = null;
      activity.commodity_particulars_merchant1_all_manner_tall = null;
      activity.commodity_particulars_merchant1_all_speed_tall = null;
      activity.commodity_particulars_merchant2_img = null;
      activity.commodity_particulars_merchant3_img = null;
      activity.commodity_particulars_merchant2_describe = null;
      activity.commodity_particulars_merchant2_grade = null;
      activity.commodity_particulars_merchant2_all_num = null;
      activity.commodity_particulars_merchant2_all_tall = null;
      activity.commodity_particulars_merchant2_all_manner = null;
      activity.commodity_particulars_merchant2_all_manner_num = null;
      activity.commodity_particulars_merchant2_all_manner_tall = null;
      activity.commodity_particulars_merchant2_all_speed_num = null;
      activity.commodity_particulars_merchant2_all_speed_tall = null;
      activity.commodity_particulars_merchant3_describe = null;
      activity.commodity_particulars_merchant3_grade = null;
      activity.commodity_particulars_merchant3_all_num = null;
      activity.commodity_particulars_merchant3_all_manner_num = null;
      activity.commodity_particulars_merchant3_all_speed_num = null;
      activity.commodity_particulars_merchant3_all_tall = null;
      activity.commodity_particulars_merchant3_all_manner_tall = null;
      activity.commodity_particulars_merchant3_all_speed_tall = null;
      activity.activity_commodity_grade_good_reputation = null;
      activity.activity_commodity_grade_img = null;
      activity.activity_commodity_grade_attrs = null;
      activity.photoMainLayout = null;
      activity.commodity_horizontalScrollView = null;
      activity.flash_sale_ll = null;
      activity.flash_sale_rl = null;
      activity.end_with_distance = null;
      activity.shopping_cart = null;
      activity.shopping_cart_flash = null;
      // The flash-sale purchase listener is detached here, in the same position bind attached it,
      // just before its field is cleared.
      this.purchaseFlashView.setOnClickListener(null);
      activity.purchase_flash = null;
      activity.particulars_discount = null;
      activity.grade_comment = null;
      activity.activity_commodity_rl = null;
      activity.homeTime1 = null;
      activity.homeTime2 = null;
      activity.homeTime3 = null;
      // These two views have no activity field to null. Detaching the listener is the only
      // cleanup, after which the unbinder's slots are the only remaining references.
      this.allGradeView.setOnClickListener(null);
      this.allStoreView.setOnClickListener(null);
    }
  }
}
