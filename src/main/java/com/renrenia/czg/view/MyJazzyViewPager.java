/*
 * A ViewPager that keeps a position-to-view map, filled through setObjectForPosition. On every
 * scroll step it looks up the views for the current and next positions and hands them to
 * transformPages before the normal scroll handling runs.
 */
package com.renrenia.czg.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * Implemented viewpager to support setObjectForPosition which
 * lets you add objects/views to be used in the transition.
 *
 */
public class MyJazzyViewPager extends ViewPager {
	private HashMap<Integer, View> viewsByPosition	= new LinkedHashMap<Integer, View>();

  private float alpha;
  private View currentView;
  private View nextView;
  private float translationX;

	public MyJazzyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	public void onPageScrolled(final int position, float positionOffset, int positionOffsetPixels) {
    // Offsets below 0.0001 are treated as 0, so a page at rest is not seen as slightly moved.
    final float effectOffset = isNearZero(positionOffset) ? 0 : positionOffset;
    currentView = getObjectForPosition(position);
    nextView = getObjectForPosition(position + 1);

    transformPages(currentView, nextView, effectOffset, positionOffsetPixels);
    super.onPageScrolled(position, positionOffset, positionOffsetPixels);
	}

	public void setObjectForPosition(View view, int position) {
		viewsByPosition.put(position, view);
	}

	public View getObjectForPosition(int position) {
		return viewsByPosition.get(position);
	}

  private boolean isNearZero(float decimalFraction) {
    return Math.abs(decimalFraction) < 0.0001;
  }

  protected void transformPages(View view, View nextView, float positionOffset,
      int positionOffsetPixels) {

    if (nextView != null) {
      // With offset 0.4, a 1080 px width, no page margin and 432 px scrolled, alpha is 0.7 and
      // translationX is -648. Neither value is computed when no view is registered for the next
      // position.
      alpha = 0.5f + positionOffset * 0.5f;
      translationX = -getWidth() - getPageMargin() + positionOffsetPixels;
    }

    // Keep the current page drawn above the next one.
    if (view != null)
      view.bringToFront();
  }
}
