/*
 * Supplies the four store pages to a ViewPager, creating each fragment for the same storeId.
 * getItem maps position 0 to home, 1 to all goods, 2 to categories and any other position to
 * announcements. getPageTitle returns null because each tab shows an icon view built by
 * getTabView.
 */
package com.renrenia.czg.ui.store.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.renrenia.czg.R;
import com.renrenia.czg.ui.store.fragment.AllTreasureFragment;
import com.renrenia.czg.ui.store.fragment.CommodityClassifyFragment;
import com.renrenia.czg.ui.store.fragment.StoreAnnouncementFragment;
import com.renrenia.czg.ui.store.fragment.StoreHomeFragment;

public class StoreGoodsPagerAdapter
  extends FragmentPagerAdapter
{
  private Context context;
  /**
   * Read each time getItem builds a page; a page that already exists keeps the store id it was
   * created with.
   */
  public String storeId;
  /**
   * The page count is the length of this array, so adding a page means adding an icon here and a
   * case in getItem.
   */
  private int[] iconIds = { R.drawable.store_goods_one_icon, R.drawable.store_goods_two_icon, R.drawable.store_goods_three_icon, R.drawable.store_goods_four_icon };
  
  public StoreGoodsPagerAdapter(FragmentManager fm, Context context, String storeId)
  {
    super(fm);
    this.context = context;
    this.storeId = storeId;
  }
  
  @Override
  public Fragment getItem(int position)
  {
    // Position 3 falls through to the final return, so any position of 3 or more yields the
    // announcement page.
    if (position == 0) {
      return StoreHomeFragment.newInstance(this.storeId);
    }
    if (position == 1) {
      return AllTreasureFragment.newInstance(this.storeId);
    }
    if (position == 2) {
      return CommodityClassifyFragment.newInstance(this.storeId);
    }
    return StoreAnnouncementFragment.newInstance(this.storeId);
  }
  
  @Override
  public int getCount()
  {
    return this.iconIds.length;
  }
  
  @Override
  public CharSequence getPageTitle(int position)
  {
    // Null because each tab gets its label from getTabView.
    return null;
  }
  
  /**
   * position must be in 0 to 3, or the icon lookup throws ArrayIndexOutOfBoundsException.
   */
  public View getTabView(int position)
  {
    // With a null parent, the layout attributes on the inflated root are not applied, so the tab
    // decides the view's size.
    View tabView = LayoutInflater.from(this.context).inflate(R.layout.tab_store_goods_base, null);
    ((ImageView)tabView.findViewById(R.id.tab_store_goods_base_im)).setImageResource(this.iconIds[position]);
    return tabView;
  }
}
