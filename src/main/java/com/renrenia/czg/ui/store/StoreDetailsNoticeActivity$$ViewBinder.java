/*
 * Binds the WebView and the two header text views of StoreDetailsNoticeActivity to its fields and
 * returns an unbinder that nulls them again. None of these views gets a listener, so the unbinder
 * keeps only the activity reference. unbind may run once; a second call throws because the target
 * has been cleared.
 */
package com.renrenia.czg.ui.store;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrenia.czg.R;

public class StoreDetailsNoticeActivity$$ViewBinder<T extends StoreDetailsNoticeActivity>
  implements ViewBinder<T>
{
  @Override
  public Unbinder bind(Finder paramFinder, T paramT, Object paramObject)
  {
    // The unbinder is created before the lookups and returned unchanged at the end.
    StoreDetailsNoticeUnbinder<T> localUnbinder = createUnbinder(paramT);
    // A missing id or a view of a different type fails here, before any later field is assigned.
    paramT.webview = ((WebView)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.webview, "field 'webview'"), R.id.webview, "field 'webview'"));
    paramT.detailsNoticeMessageHeader = ((TextView)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.details_notice_message_header, "field 'detailsNoticeMessageHeader'"), R.id.details_notice_message_header, "field 'detailsNoticeMessageHeader'"));
    paramT.detailsNoticeMessageTiem = ((TextView)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.details_notice_message_tiem, "field 'detailsNoticeMessageTiem'"), R.id.details_notice_message_tiem, "field 'detailsNoticeMessageTiem'"));
    return localUnbinder;
  }
  
  protected StoreDetailsNoticeUnbinder<T> createUnbinder(T paramT)
  {
    return new StoreDetailsNoticeUnbinder<>(paramT);
  }
  
  protected static class StoreDetailsNoticeUnbinder<T extends StoreDetailsNoticeActivity>
    implements Unbinder
  {
    private T target;
    
    protected StoreDetailsNoticeUnbinder(T paramT)
    {
      this.target = paramT;
    }
    
    @Override
    public final void unbind()
    {
      // A null target means unbind already ran, so the second call is rejected.
      if (this.target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      releaseViews(this.target);
      this.target = null;
    }
    
    /**
     * With no listeners to remove, release only nulls the three fields that bind assigned.
     */
    protected void releaseViews(T paramT)
    {
      paramT.webview = null;
      paramT.detailsNoticeMessageHeader = null;
      paramT.detailsNoticeMessageTiem = null;
    }
  }
}
