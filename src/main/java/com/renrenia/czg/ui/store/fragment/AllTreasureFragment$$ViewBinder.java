/*
 * Wires AllTreasureFragment's views for ButterKnife. bind looks up nine views by id in the source,
 * casts each one to its field type and assigns it to the target. For the sell and multiple labels,
 * allTreasurePicClickLayout and allTreasureBtnLayout, it also sets a debouncing click listener
 * that forwards to clickPageViewTabs. Those four clickable views are kept on the unbinder, which
 * later removes their listeners and nulls every bound field. bind must run before the fragment
 * reads any bound field, and unbind may run only once per bind.
 */
package com.renrenia.czg.ui.store.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrenia.czg.R;
import com.renrenia.kisoframe.refresh.view.KisoPullToRefreshView;

public class AllTreasureFragment$$ViewBinder<T extends AllTreasureFragment> implements ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout missing any of these ids fails here with the
   * quoted description instead of leaving a null field. The single view variable is reused for
   * each lookup in turn.
   */
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded on it as soon as
    // its listener is set.
    AllTreasureFragment$$ViewBinder.AllTreasureUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.all_treasure_multiple_tv, "field 'allTreasureMultipleTv' and method 'clickPageViewTabs'");
    target.allTreasureMultipleTv = finder.castView(view, R.id.all_treasure_multiple_tv, "field 'allTreasureMultipleTv'");
    // Kept so unbindViews can detach this listener later, because the fragment field is nulled and
    // would lose the reference.
    unbinder.viewMultipleTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickPageViewTabs(v);
      }
    });
    view = finder.findRequiredView(source, R.id.all_treasure_sell_tv, "field 'allTreasureSellTv' and method 'clickPageViewTabs'");
    target.allTreasureSellTv = finder.castView(view, R.id.all_treasure_sell_tv, "field 'allTreasureSellTv'");
    unbinder.viewSellTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickPageViewTabs(v);
      }
    });
    // allTreasurePicTv and allTreasureBtnTvs only show labels and take no clicks. Their enclosing
    // layouts below take the clicks, so these two get no listener and are not stored on the
    // unbinder.
    view = finder.findRequiredView(source, R.id.all_treasure_pic_tv, "field 'allTreasurePicTv'");
    target.allTreasurePicTv = finder.castView(view, R.id.all_treasure_pic_tv, "field 'allTreasurePicTv'");
    view = finder.findRequiredView(source, R.id.all_treasure_pic_click_layout, "field 'allTreasurePicClickLayout' and method 'clickPageViewTabs'");
    target.allTreasurePicClickLayout = finder.castView(view, R.id.all_treasure_pic_click_layout, "field 'allTreasurePicClickLayout'");
    unbinder.viewPicClickLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickPageViewTabs(v);
      }
    });
    view = finder.findRequiredView(source, R.id.all_treasure_btn_tvs, "field 'allTreasureBtnTvs'");
    target.allTreasureBtnTvs = finder.castView(view, R.id.all_treasure_btn_tvs, "field 'allTreasureBtnTvs'");
    view = finder.findRequiredView(source, R.id.all_treasure_btn_layout, "field 'allTreasureBtnLayout' and method 'clickPageViewTabs'");
    target.allTreasureBtnLayout = finder.castView(view, R.id.all_treasure_btn_layout, "field 'allTreasureBtnLayout'");
    unbinder.viewBtnLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickPageViewTabs(v);
      }
    });
    view = finder.findRequiredView(source, R.id.all_treasure_gridViewTabLayout, "field 'allTreasureGridViewTabLayout'");
    target.allTreasureGridViewTabLayout = finder.castView(view, R.id.all_treasure_gridViewTabLayout, "field 'allTreasureGridViewTabLayout'");
    view = finder.findRequiredView(source, R.id.all_treasure_layout, "field 'allTreasureLayout'");
    target.allTreasureLayout = finder.castView(view, R.id.all_treasure_layout, "field 'allTreasureLayout'");
    view = finder.findRequiredView(source, R.id.all_treasure_pullToRefreshView, "field 'allTreasurePullToRefreshView'");
    target.allTreasurePullToRefreshView = finder.castView(view, R.id.all_treasure_pullToRefreshView, "field 'allTreasurePullToRefreshView'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply its own unbinder type; bind uses whatever this
   * returns.
   */
  protected AllTreasureFragment$$ViewBinder.AllTreasureUnbinder<T> createUnbinder(T target) {
    return new AllTreasureFragment$$ViewBinder.AllTreasureUnbinder<T>(target);
  }

  /**
   * Holds the target and the four views that got click listeners until unbind releases them.
   */
  protected static class AllTreasureUnbinder<T extends AllTreasureFragment> implements Unbinder {
    private T target;

    View viewMultipleTv;

    View viewSellTv;

    View viewPicClickLayout;

    View viewBtnLayout;

    protected AllTreasureUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled at the end of unbind, so a second call hits this check and throws instead
      // of clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Removes each listener through the view stored at bind time, then nulls the matching field.
     * All nine fields bound in bind end up null.
     */
    protected void unbindViews(T target) {
      viewMultipleTv.setOnClickListener(null);
      target.allTreasureMultipleTv = null;
      viewSellTv.setOnClickListener(null);
      target.allTreasureSellTv = null;
      target.allTreasurePicTv = null;
      viewPicClickLayout.setOnClickListener(null);
      target.allTreasurePicClickLayout = null;
      target.allTreasureBtnTvs = null;
      viewBtnLayout.setOnClickListener(null);
      target.allTreasureBtnLayout = null;
      target.allTreasureGridViewTabLayout = null;
      target.allTreasureLayout = null;
      target.allTreasurePullToRefreshView = null;
    }
  }
}
