/*
 * Shows the user's favourite goods as a paged list with pull-to-refresh and load-more, and carries
 * out the actions chosen on each row. Nothing is built until lazyLoad runs. At that point it
 * creates the adapter, registers the fragment as the adapter's UserActionCallback and as the
 * refresh view's listeners, and starts the first refresh. The page field is shared by
 * onPullRefresh, onLoadMoreRequested and the error handler in loadPage. A response for page 1
 * replaces the list and later pages are appended. Rows never call the network themselves: the
 * adapter turns taps and menu choices into callback calls on the fragment.
 */
package com.renrenia.czg.ui.user.fragment;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.PopupMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrenia.czg.AppContent;
import com.renrenia.czg.R;
import com.renrenia.czg.api.ApiRequests;
import com.renrenia.czg.api.ApiUrls;
import com.renrenia.czg.api.callback.ObjectCallback;
import com.renrenia.czg.bean.Index;
import com.renrenia.czg.ui.MainActivity;
import com.renrenia.czg.ui.bean.FavoriteBean;
import com.renrenia.czg.ui.shop.CommodityParticularsActivity;
import com.renrenia.czg.ui.store.StoreGoodsBaseActivity;
import com.renrenia.czg.ui.user.account.FavoriteApi;
import com.renrenia.czg.ui.version.model.ApiVersionDto;
import com.renrenia.czg.util.ShareHelper;
import com.renrenia.czg.ui.user.listener.UserActionCallback;
import com.renrenia.kisoframe.base.BaseLazyFragment;
import com.renrenia.kisoframe.image.ImageLoader2;
import com.renrenia.kisoframe.refresh.adapter.BaseStateQuickAdapter;
import com.renrenia.kisoframe.refresh.view.KisoPullToRefreshView;
import com.renrenia.kisoframe.widget.KisoEmptyView;
import com.renrenia.kisoframe.widget.KisoImageView;

import org.greenrobot.eventbus.EventBus;

import okhttp3.Call;
import okhttp3.Response;

public class FavoriteGoodsListFragment extends BaseLazyFragment implements UserActionCallback, KisoPullToRefreshView.LoadMoreListener, KisoPullToRefreshView.RefreshListener {

    private KisoPullToRefreshView refreshView;

    public static FavoriteGoodsListFragment newInstance() {
        return new FavoriteGoodsListFragment();
    }

    /**
     * Null until setupList runs; every callback that reads it assumes the list has already been
     * set up by lazyLoad.
     */
    private FavoriteGoodsAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.kiso_pull_to_refesh_single,container,false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * The list is built here, not in onViewCreated, so the first request waits until the
     * lazy-loading base class calls this; getView() must already be non-null.
     */
    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        setupList();
    }

    private void setupList() {
        refreshView = (KisoPullToRefreshView) getView().findViewById(R.id.kisoPullToRefreshView);
        adapter = new FavoriteGoodsAdapter(getActivity());
        refreshView.setAdapter(adapter);
        adapter.setListener(this);
        refreshView.setOnRefreshListener(this);
        refreshView.setOnLoadMoreListener(this);
        // The first load goes through the refresh view with its indicator shown, rather than
        // through a direct loadPage call.
        refreshView.setRefreshing(true);
        refreshView.refresh();
    }


    /**
     * The number of the last page requested. For example, with pages 1 and 2 loaded, a load-more
     * sets it to 3; if that request fails the error handler puts it back to 2, so the next
     * load-more asks for 3 again.
     */
    public int page = 1;

    @Override
    public void onPullRefresh() {
        // Going back to 1 makes loadPage's success handler replace the adapter data instead of
        // appending to it.
        page = 1;
        loadPage(page);
    }

    @Override
    public void onLoadMoreRequested() {
        // The counter moves forward before the request and is rolled back if the request fails.
        page += 1;
        loadPage(page);
    }

    @Override
    public void onOpen(String id) {
        // The id is the goodsId the adapter reads from the tapped row.
        CommodityParticularsActivity.start(context,id,"1");
    }

    @Override
    public void onRefresh() {
        onPullRefresh();
    }

    @Override
    public void onShare(int position) {
        // The position is the one captured when the row's popup menu was opened, and it indexes
        // the adapter's current data.
        FavoriteBean.FavoriteProdsBean goods = adapter.getData().get(position);
        // The share link is the version info's shareUrl followed by the goods id; with no version
        // info loaded, the link is the bare goods id. The price text is prefixed with a yen sign.
        ApiVersionDto version = AppContent.getAppCore().getVersionInfo();
        new ShareHelper(getActivity()).share(goods.goodsName, "￥" + goods.goodsPrice, goods.imageAddress,
                (version == null ? "" : version.shareUrl) + goods.goodsId);
    }

    @Override
    public void onCancelFavorite(String id, final int position) {
        // The row is removed only when the callback reports success. The position used is the one
        // captured when the menu was shown, not one looked up again afterwards.
        FavoriteApi.cancelGoodsFavoriteWithDialog(getActivity(), id, new FavoriteApi.ResultCallback() {
            @Override
            public void onChanged(boolean isOk) {
                super.onChanged(isOk);
                if(isOk) {
                    FavoriteGoodsListFragment.this.adapter.remove(position);
                }
            }
        });
    }

    @Override
    public void onEnterStore(String id) {
        StoreGoodsBaseActivity.start(getActivity(), id);
    }


    /**
     * Page p is appended to the favourite-goods URL. p is final, so each callback knows which page
     * it answers even if the page field changes while the request is in flight.
     */
    public void loadPage(final int p){
        ApiRequests.request(ApiUrls.FAVORITE_GOODS + p, new ObjectCallback(FavoriteBean.class){
            @Override
            public void onSuccess(Object o, Call call, Response response) {
                showResult((FavoriteBean)o,call,response);
            }

            public void showResult(FavoriteBean favoriteBean,Call call,Response response){
                // p == 1 replaces the list and p > 1 appends to it. A p below 1 changes no data
                // but still ends the loading state.
                if (p == 1) {
                    adapter.setNewData(favoriteBean.resultData);
                } else if (p > 1) {
                    adapter.addData(favoriteBean.resultData);
                }
                // Ends the loading indicator whichever branch ran.
                refreshView.onLoadComplete();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // For a failed page 1 the error flag is false and the page counter stays at 1.
                super.onError(call, response, e);
                // A failed later page is asked for again on the next load-more.
                refreshView.setErr(p > 1);
                if (p > 1) {
                    page = p - 1;
                }
                refreshView.onLoadComplete();
            }
        }, this);
    }

    /**
     * Binds one favourite goods per row. Row taps and the row's more button are handled here and
     * forwarded to listener, so setListener must run before the first click.
     */
    private static class FavoriteGoodsAdapter extends BaseStateQuickAdapter<FavoriteBean.FavoriteProdsBean, BaseViewHolder> implements  BaseQuickAdapter.OnItemChildClickListener,BaseQuickAdapter.OnItemClickListener{

        private final ImageLoader2 imageLoader = ImageLoader2.getInstance();
        private UserActionCallback listener;
        /**
         * The activity passed in by the fragment; the empty view is built with it.
         */
        private Context context;

        public FavoriteGoodsAdapter(Context context){
            super(R.layout.item_favorite_goods);
            setOnItemClickListener(this);
            setOnItemChildClickListener(this);
            this.context = context;

        }

        @Override
        public View createCustomEmptyView() {
            KisoEmptyView emptyView = new KisoEmptyView(context);
            emptyView.setViewInfo(R.mipmap.ic_empty_favorite, "暂无相关收藏～", "去逛逛", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new Index(1));
                    MainActivity.start(context, "");
                    AppContent.getAppHelper().currentActivity().finish();
                }
            });
            return emptyView;
        }

        @Override
        protected void convert(BaseViewHolder helper, FavoriteBean.FavoriteProdsBean item) {
            bindGoods(helper, item);
        }

        /**
         * Registering btn_more as a child click is what routes its taps to onItemChildClick, and
         * so to the popup menu.
         */
        protected void bindGoods(BaseViewHolder helper, FavoriteBean.FavoriteProdsBean item){
            KisoImageView imageView = helper.getView(R.id.kisoImageView);
            imageLoader.display(imageView,item.imageAddress);
            helper.addOnClickListener(R.id.btn_more);
            helper.setText(R.id.tv_goods_desc,item.goodsName);
            helper.setText(R.id.tv_goods_price,"￥"+item.goodsPrice);
            helper.setText(R.id.tv_goods_price_original,"￥"+item.tagPrice);
            TextView goodsOld = helper.getView(R.id.tv_goods_price_original);
            // Paint.setFlags sets the flags to exactly this value, so the old price is drawn with
            // strike-through as the only paint flag.
            goodsOld.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }


        @Override
        public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            showPopupMenu(view,position);
            return false;
        }

        /**
         * Share passes the position, cancel passes the row's goodsId and position, and enter-store
         * passes its storeId. All of them use the position captured when the menu was opened.
         */
        public void showPopupMenu(View view,final int position){
            final PopupMenu popupMenu = new PopupMenu(mContext,view);//这里使用的是 android.support.V7.widget中 PopupMenu
            popupMenu.getMenuInflater().inflate(R.menu.menu_pop_favortie,popupMenu.getMenu());
            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem menuItem) {
                    switch (menuItem.getItemId()){
                        case R.id.action_share:
                            listener.onShare(position);
                            popupMenu.dismiss();
                            break;
                        case R.id.action_cancel_favorite:
                            listener.onCancelFavorite(getData().get(position).goodsId, position);
                            popupMenu.dismiss();
                            break;
                        case R.id.action_enter_store:
                            listener.onEnterStore(getData().get(position).storeId);
                            popupMenu.dismiss();
                            break;
                    }
                    // Every item click is reported as handled, including ids that none of the
                    // cases match.
                    return true;
                }
            });
            popupMenu.show();
        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            listener.onOpen(getData().get(position).goodsId);
        }
        public void setListener(UserActionCallback listener){
            this.listener = listener;
        }
    }
}
