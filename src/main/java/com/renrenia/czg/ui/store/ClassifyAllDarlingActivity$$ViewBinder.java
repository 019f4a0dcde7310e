/*
 * Binds the views of ClassifyAllDarlingActivity to its fields and wires four of them to the
 * activity's clickPageViewTabs handler. bind looks up each view by id through the ButterKnife
 * Finder, casts it to the field's type and assigns it to the activity. For each clickable view it
 * also keeps the raw view on the unbinder, so the listener can be removed later even after the
 * activity field is nulled. The returned unbinder holds the activity until unbind runs, and unbind
 * then clears the listeners and nulls every bound field.
 */
package com.renrenia.czg.ui.store;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrenia.czg.R;
import com.renrenia.kisoframe.refresh.view.KisoPullToRefreshView;
import com.renrenia.kisoframe.widget.KisoEmptyView;

public class ClassifyAllDarlingActivity$$ViewBinder<T extends ClassifyAllDarlingActivity>
  implements ViewBinder<T>
{
  /**
   * paramT is final so the anonymous click listeners below can capture it and forward each click
   * to the same activity instance.
   */
  @Override
  public Unbinder bind(Finder paramFinder, final T paramT, Object paramObject)
  {
    // The unbinder is created before any lookup so each clickable view can be recorded on it as
    // soon as it is found.
    ClassifyAllDarlingUnbinder<T> localUnbinder = createUnbinder(paramT);
    // The description names both the field and the handler method, so the error for a missing view
    // says what needed it.
    View localView = (View)paramFinder.findRequiredView(paramObject, R.id.all_treasure_multiple_tv, "field 'allTreasureMultipleTv' and method 'clickPageViewTabs'");
    paramT.allTreasureMultipleTv = ((TextView)paramFinder.castView(localView, R.id.all_treasure_multiple_tv, "field 'allTreasureMultipleTv'"));
    // Kept on the unbinder because releaseViews needs this view to remove its listener, and the
    // activity field is nulled during that same release.
    localUnbinder.multipleTv = localView;
    // A debouncing listener drops rapid repeat taps, so one burst of taps reaches
    // clickPageViewTabs once.
    localView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View paramAnonymousView)
      {
        paramT.clickPageViewTabs(paramAnonymousView);
      }
    });
    localView = (View)paramFinder.findRequiredView(paramObject, R.id.all_treasure_sell_tv, "field 'allTreasureSellTv' and method 'clickPageViewTabs'");
    paramT.allTreasureSellTv = ((TextView)paramFinder.castView(localView, R.id.all_treasure_sell_tv, "field 'allTreasureSellTv'"));
    localUnbinder.sellTv = localView;
    localView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View paramAnonymousView)
      {
        paramT.clickPageViewTabs(paramAnonymousView);
      }
    });
    // This view gets no listener, so it is not recorded on the unbinder; the text and button text
    // views are handled the same way.
    paramT.allTreasurePicTv = ((TextView)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.all_treasure_pic_tv, "field 'allTreasurePicTv'"), R.id.all_treasure_pic_tv, "field 'allTreasurePicTv'"));
    localView = (View)paramFinder.findRequiredView(paramObject, R.id.all_treasure_pic_click_layout, "field 'allTreasurePicClickLayout' and method 'clickPageViewTabs'");
    paramT.allTreasurePicClickLayout = ((LinearLayout)paramFinder.castView(localView, R.id.all_treasure_pic_click_layout, "field 'allTreasurePicClickLayout'"));
    localUnbinder.picClickLayout = localView;
    localView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View paramAnonymousView)
      {
        paramT.clickPageViewTabs(paramAnonymousView);
      }
    });
    paramT.allTreasureBtnTvs = ((TextView)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.all_treasure_btn_tvs, "field 'allTreasureBtnTvs'"), R.id.all_treasure_btn_tvs, "field 'allTreasureBtnTvs'"));
    localView = (View)paramFinder.findRequiredView(paramObject, R.id.all_treasure_btn_layout, "field 'allTreasureBtnLayout' and method 'clickPageViewTabs'");
    paramT.allTreasureBtnLayout = ((LinearLayout)paramFinder.castView(localView, R.id.all_treasure_btn_layout, "field 'allTreasureBtnLayout'"));
    localUnbinder.btnLayout = localView;
    localView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View paramAnonymousView)
      {
        paramT.clickPageViewTabs(paramAnonymousView);
      }
    });
    paramT.allTreasureGridViewTabLayout = ((LinearLayout)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.all_treasure_gridViewTabLayout, "field 'allTreasureGridViewTabLayout'"), R.id.all_treasure_gridViewTabLayout, "field 'allTreasureGridViewTabLayout'"));
    paramT.allTreasureLayout = ((LinearLayout)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.all_treasure_layout, "field 'allTreasureLayout'"), R.id.all_treasure_layout, "field 'allTreasureLayout'"));
    paramT.allTreasurePullToRefreshView = ((KisoPullToRefreshView)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.all_treasure_pullToRefreshView, "field 'allTreasurePullToRefreshView'"), R.id.all_treasure_pullToRefreshView, "field 'allTreasurePullToRefreshView'"));
    paramT.kisoEmptyView_login = ((KisoEmptyView)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.kisoEmptyView_login, "field 'kisoEmptyView_login'"), R.id.kisoEmptyView_login, "field 'kisoEmptyView_login'"));
    // The caller must keep this unbinder and call unbind once to drop the view references and
    // listeners.
    return localUnbinder;
  }
  
  /**
   * Protected so a subclass of this binder can return its own unbinder type, which may release
   * more views.
   */
  protected ClassifyAllDarlingUnbinder<T> createUnbinder(T paramT)
  {
    return new ClassifyAllDarlingUnbinder<>(paramT);
  }
  
  /**
   * Holds the bound activity and the four views that were given click listeners; a null target
   * means the bindings have already been released.
   */
  protected static class ClassifyAllDarlingUnbinder<T extends ClassifyAllDarlingActivity>
    implements Unbinder
  {
    View btnLayout;
    View multipleTv;
    View picClickLayout;
    private T target;
    View sellTv;
    
    protected ClassifyAllDarlingUnbinder(T paramT)
    {
      this.target = paramT;
    }
    
    @Override
    public final void unbind()
    {
      // A second unbind call finds target null and throws, so release work never runs twice.
      if (this.target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      releaseViews(this.target);
      // Cleared only after releaseViews, which needs the live target to null its fields.
      this.target = null;
    }
    
    protected void releaseViews(T paramT)
    {
      // Each listener is removed before the matching field is nulled, so no listener stays linked
      // to the activity after unbind.
      this.multipleTv.setOnClickListener(null);
      paramT.allTreasureMultipleTv = null;
      this.sellTv.setOnClickListener(null);
      paramT.allTreasureSellTv = null;
      paramT.allTreasurePicTv = null;
      this.picClickLayout.setOnClickListener(null);
      paramT.allTreasurePicClickLayout = null;
      paramT.allTreasureBtnTvs = null;
      this.btnLayout.setOnClickListener(null);
      paramT.allTreasureBtnLayout = null;
      paramT.allTreasureGridViewTabLayout = null;
      paramT.allTreasureLayout = null;
      paramT.allTreasurePullToRefreshView = null;
      paramT.kisoEmptyView_login = null;
    }
  }
}
