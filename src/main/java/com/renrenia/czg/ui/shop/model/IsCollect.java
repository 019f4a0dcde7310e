/*
 * Ties a checkbox to a goods item's favorite state and keeps that state in step with the server.
 * beginCollect sets the box from favoriteState ("1" is checked) and installs a click handler. The
 * handler posts a favorite when the state is "0" and deletes it otherwise. On success the box and
 * favoriteState take the new value and the optional CollectListener is told of it; on failure the
 * box is set back.
 */
package com.renrenia.czg.ui.shop.model;

import android.view.View;
import android.widget.CheckBox;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.renrenia.czg.api.ApiRequests;
import com.renrenia.czg.api.ApiUrls;
import com.renrenia.czg.api.callback.ObjectCallback;
import com.renrenia.czg.api.model.BaseData;
import com.renrenia.kisoframe.util.LogUtil2;

import okhttp3.Call;
import okhttp3.Response;

public class IsCollect {
   public String goodsId;
   public String favoriteState;
   public CheckBox checkBox;
   public CollectListener collectListener;

   public IsCollect(String goodsId, String favoriteState, CheckBox checkBox) {
      this.goodsId = goodsId;
      this.favoriteState = favoriteState;
      this.checkBox = checkBox;
   }

   public void beginCollect() {
      LogUtil2.logError("DAsadsdasd", favoriteState);
      // favoriteState must not be null. Only "1" checks the box; any other value unchecks it.
      if (favoriteState.equals("1")) {
         checkBox.setChecked(true);
      } else {
         checkBox.setChecked(false);
      }
      checkBox.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // Only "0" adds a favorite; any other value, "1" included, cancels it.
            if (favoriteState.equals("0")) {
               isCollect();
            } else {
               isCancel();
            }
            NBSEventTraceEngine.onClickEventExit();
         }
      });
   }

   /**
    * 收藏
    */
   public void isCollect() {
      // The goods id is appended directly to the endpoint path, and the body is empty.
      ApiRequests.post(ApiUrls.FAVORITE_GOODS + goodsId, "", new ObjectCallback<BaseData>(BaseData.class) {
         @Override
         public void onSuccess(BaseData data, Call call, Response response) {
            checkBox.setChecked(true);
            favoriteState = "1";
            if (collectListener != null) {
               collectListener.isSignCollect("1");
            }
         }

         @Override
         public void onError(Call call, Response response, Exception e) {
            super.onError(call, response, e);
            // The click has already toggled the box, so a failure restores the unchecked look.
            checkBox.setChecked(false);
         }
      }, this);
   }

   /**
    * 取消收藏
    */
   public void isCancel() {
      ApiRequests.delete(ApiUrls.FAVORITE_GOODS + goodsId, new ObjectCallback<BaseData>(BaseData.class) {
         @Override
         public void onSuccess(BaseData data, Call call, Response response) {
            checkBox.setChecked(false);
            favoriteState = "0";
            if (collectListener != null) {
               collectListener.isSignCollect("0");
            }
         }

         @Override
         public void onError(Call call, Response response, Exception e) {
            super.onError(call, response, e);
            // Likewise, a failed cancel puts the check back.
            checkBox.setChecked(true);
         }
      }, this);

   }


   public interface CollectListener {
      void isSignCollect(String isSign);
   }

   /**
    * An empty abstract base; subclasses still have to supply isSignCollect.
    */
   public abstract static class addCollectListenerListener implements CollectListener {

   }

   public void setCollectListener(CollectListener collectListener) {
      this.collectListener = collectListener;
   }
}
