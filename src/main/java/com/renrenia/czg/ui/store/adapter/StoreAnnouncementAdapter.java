/*
 * Lists a shop's announcements, showing each one's title and publish time. Tapping the details
 * view of a row starts StoreDetailsNoticeActivity with that announcement's id in the extra
 * "DetailsNoticeId".
 */
package com.renrenia.czg.ui.store.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.renrenia.czg.R;
import com.renrenia.czg.ui.bean.ShopAnnouncement;
import com.renrenia.czg.ui.store.StoreDetailsNoticeActivity;

import java.util.List;

public class StoreAnnouncementAdapter
  extends BaseQuickAdapter
{
  /**
   * Neither the context nor the data list is stored or passed to super, so the rows must be
   * supplied to the base adapter later.
   */
  public StoreAnnouncementAdapter(Context context, List<ShopAnnouncement.ResultDataBean> data)
  {
    super(R.layout.fragment_announcement);
  }
  
  protected void bindAnnouncement(BaseViewHolder helper, final ShopAnnouncement.ResultDataBean announcement)
  {
    helper.setText(R.id.fragment_announcement_title_tv, announcement.annouTitle);
    helper.setText(R.id.fragment_announcement_time_tv, announcement.annouPublishTime);
    helper.getView(R.id.the_announcement_details).setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View v)
      {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        Intent intent = new Intent();
        intent.setClass(mContext, StoreDetailsNoticeActivity.class);
        // The id is the only extra sent, so the notice screen must load everything else from it.
        intent.putExtra("DetailsNoticeId", announcement.id);
        mContext.startActivity(intent);
        NBSEventTraceEngine.onClickEventExit();
      }
    });
  }
  
  @Override
  protected void convert(BaseViewHolder helper, Object item)
  {
    // Every item must be a ShopAnnouncement.ResultDataBean, or this cast throws
    // ClassCastException.
    bindAnnouncement(helper, (ShopAnnouncement.ResultDataBean)item);
  }
}
