/*
 * Connects each view field of GoodsDetailsDialog to its widget in the layout through Butter Knife,
 * and later clears those fields again. bind first creates the unbinder. It then takes each of the
 * sixteen fields in turn, looks up the view by resource id in the given source, casts it to the
 * field's declared type and assigns it, and finally returns the unbinder to the caller. The
 * unbinder's only state is the dialog. unbind clears the same sixteen fields and then drops the
 * dialog reference, so a second unbind call fails.
 */
package com.renrenia.czg.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrenia.czg.R;
import com.renrenia.kisoframe.widget.KisoImageView;

/**
 * T is bounded by GoodsDetailsDialog, and the binder sits in the same package, so it can assign
 * the dialog's package-private fields directly without reflection.
 */
public class GoodsDetailsDialog$$ViewBinder<T extends GoodsDetailsDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup. If a required view is missing, the lookup throws,
    // the fields already assigned stay set and no unbinder reaches the caller.
    GoodsDetailsDialogUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws when the id is absent from source, and the description string names
    // the field in that error. castView then checks the found view against the field's type, which
    // here is RecyclerView.
    target.goodsDetailsDialogRv = finder.castView(finder.findRequiredView(source, R.id.goods_details_dialog_rv, "field 'goodsDetailsDialogRv'"), R.id.goods_details_dialog_rv, "field 'goodsDetailsDialogRv'");
    target.goodsDetailsDialogEditNum = finder.castView(finder.findRequiredView(source, R.id.goods_details_dialog_edit_num, "field 'goodsDetailsDialogEditNum'"), R.id.goods_details_dialog_edit_num, "field 'goodsDetailsDialogEditNum'");
    target.goodsDetailsDialogll = finder.castView(finder.findRequiredView(source, R.id.goods_details_dialog_ll, "field 'goodsDetailsDialogll'"), R.id.goods_details_dialog_ll, "field 'goodsDetailsDialogll'");
    target.ScrollView = finder.castView(finder.findRequiredView(source, R.id.ScrollView, "field 'ScrollView'"), R.id.ScrollView, "field 'ScrollView'");
    target.goodsMinusNum = finder.castView(finder.findRequiredView(source, R.id.goods_details_dialog_minus_num, "field 'goodsMinusNum'"), R.id.goods_details_dialog_minus_num, "field 'goodsMinusNum'");
    target.goodsAddNum = finder.castView(finder.findRequiredView(source, R.id.goods_details_dialog_add_num, "field 'goodsAddNum'"), R.id.goods_details_dialog_add_num, "field 'goodsAddNum'");
    target.buy_immediately_sku = finder.castView(finder.findRequiredView(source, R.id.buy_immediately_sku, "field 'buy_immediately_sku'"), R.id.buy_immediately_sku, "field 'buy_immediately_sku'");
    target.join_the_receipt = finder.castView(finder.findRequiredView(source, R.id.join_the_receipt, "field 'join_the_receipt'"), R.id.join_the_receipt, "field 'join_the_receipt'");
    target.goodsDetailsDialogImg = finder.castView(finder.findRequiredView(source, R.id.goods_details_dialog_img, "field 'goodsDetailsDialogImg'"), R.id.goods_details_dialog_img, "field 'goodsDetailsDialogImg'");
    target.goodsDetailsDialogDescribe = finder.castView(finder.findRequiredView(source, R.id.goods_details_dialog_describe, "field 'goodsDetailsDialogDescribe'"), R.id.goods_details_dialog_describe, "field 'goodsDetailsDialogDescribe'");
    target.goodsDetailsDialogPrice = finder.castView(finder.findRequiredView(source, R.id.goods_details_dialog_price, "field 'goodsDetailsDialogPrice'"), R.id.goods_details_dialog_price, "field 'goodsDetailsDialogPrice'");
    target.goodsDetailsDialogProperty = finder.castView(finder.findRequiredView(source, R.id.goods_details_dialog_property, "field 'goodsDetailsDialogProperty'"), R.id.goods_details_dialog_property, "field 'goodsDetailsDialogProperty'");
    target.goodsDetailsDialogRl = finder.castView(finder.findRequiredView(source, R.id.goods_details_dialog_rl, "field 'goodsDetailsDialogRl'"), R.id.goods_details_dialog_rl, "field 'goodsDetailsDialogRl'");
    target.sellTitleTv = finder.castView(finder.findRequiredView(source, R.id.sell_title_tv, "field 'sellTitleTv'"), R.id.sell_title_tv, "field 'sellTitleTv'");
    target.sellTitleTv1 = finder.castView(finder.findRequiredView(source, R.id.sell_title_tv1, "field 'sellTitleTv1'"), R.id.sell_title_tv1, "field 'sellTitleTv1'");
    target.goodsDetailsDialogRv1 = finder.castView(finder.findRequiredView(source, R.id.goods_details_dialog_rv1, "field 'goodsDetailsDialogRv1'"), R.id.goods_details_dialog_rv1, "field 'goodsDetailsDialogRv1'");
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can return its own unbinder whose releaseViews also clears
   * that subclass's extra fields.
   */
  protected GoodsDetailsDialogUnbinder<T> createUnbinder(T target) {
    return new GoodsDetailsDialogUnbinder<T>(target);
  }

  protected static class GoodsDetailsDialogUnbinder<T extends GoodsDetailsDialog> implements Unbinder {
    private T target;

    protected GoodsDetailsDialogUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The null target acts as the guard: after the first unbind it is null, so a repeat call
      // throws instead of clearing the views twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    /**
     * Nulls every field that bind assigns, so the dialog keeps no view references after unbind; a
     * field added to bind needs a matching line here.
     */
    protected void releaseViews(T target) {
      target.goodsDetailsDialogRv = null;
      target.goodsDetailsDialogEditNum = null;
      target.goodsDetailsDialogll = null;
      target.ScrollView = null;
      target.goodsMinusNum = null;
      target.goodsAddNum = null;
      target.buy_immediately_sku = null;
      target.join_the_receipt = null;
      target.goodsDetailsDialogImg = null;
      target.goodsDetailsDialogDescribe = null;
      target.goodsDetailsDialogPrice = null;
      target.goodsDetailsDialogProperty = null;
      target.goodsDetailsDialogRl = null;
      target.sellTitleTv = null;
      target.sellTitleTv1 = null;
      target.goodsDetailsDialogRv1 = null;
    }
  }
}
