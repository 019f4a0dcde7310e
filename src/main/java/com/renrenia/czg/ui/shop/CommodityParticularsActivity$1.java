package com.renrenia.czg.ui.shop;

import android.support.v4.widget.NestedScrollView;

import com.renrenia.kisoframe.util.LogUtil2;

class CommodityParticularsActivity$1
  implements NestedScrollView.OnScrollChangeListener
{
  final CommodityParticularsActivity activity;

  CommodityParticularsActivity$1(CommodityParticularsActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onScrollChange(NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY)
  {
    // The decision below uses oldScrollY, not scrollY, so visibility lags one scroll event behind
    // the current position.
    LogUtil2.logError("fgfgfgfgfhghgf", scrollY + "scrollY--------" + oldScrollY);
    // the text is shown only once the old scroll position has passed 765
    if (oldScrollY > 765)
    {
      // 0 is View.VISIBLE.
      this.activity.text.setVisibility(0);
      return;
    }
    // 8 is View.GONE, so the text also stops taking up layout space, unlike INVISIBLE.
    this.activity.text.setVisibility(8);
  }
}
