package com.renrenia.czg.ui.store.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.renrenia.czg.R;
import com.renrenia.czg.ui.bean.ShopAnnouncement;
import com.renrenia.czg.ui.store.StoreDetailsNoticeActivity;

import java.util.List;

/**
 * Lists shop announcements; the details button opens StoreDetailsNoticeActivity for that item.
 */
public class StoreAnnouncementAdapter
  extends BaseQuickAdapter
{
  /**
   * The context and list are not passed on, so items must be supplied to the adapter in some other
   * way.
   */
  public StoreAnnouncementAdapter(Context paramContext, List<ShopAnnouncement.ResultDataBean> paramList)
  {
    super(R.layout.fragment_announcement);
  }
  
  protected void bindAnnouncement(BaseViewHolder paramBaseViewHolder, final ShopAnnouncement.ResultDataBean paramResultDataBean)
  {
    paramBaseViewHolder.setText(R.id.fragment_announcement_title_tv, paramResultDataBean.annouTitle);
    paramBaseViewHolder.setText(R.id.fragment_announcement_time_tv, paramResultDataBean.annouPublishTime);
    ((TextView)paramBaseViewHolder.getView(R.id.the_announcement_details)).setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View paramAnonymousView)
      {
        NBSEventTraceEngine.onClickEventEnter(paramAnonymousView, this);
        Intent localIntent = new Intent();
        localIntent.setClass(StoreAnnouncementAdapter.this.mContext, StoreDetailsNoticeActivity.class);
        // The detail screen reads the announcement id under the key "DetailsNoticeId", and both
        // sides must use the same key.
        localIntent.putExtra("DetailsNoticeId", paramResultDataBean.id);
        StoreAnnouncementAdapter.this.mContext.startActivity(localIntent);
        NBSEventTraceEngine.onClickEventExit();
      }
    });
  }
  
  @Override
  protected void convert(BaseViewHolder paramBaseViewHolder, Object paramObject)
  {
    bindAnnouncement(paramBaseViewHolder, (ShopAnnouncement.ResultDataBean)paramObject);
  }
}
