/*
 * Shows the user's favourite stores as a paged list with pull-to-refresh and load-more, using the
 * same flow as the goods list. Setup waits for lazyLoad, which wires the adapter and the refresh
 * view to the fragment and starts the first refresh. The private page field is reset by refresh,
 * advanced by load-more and stepped back when a later page fails. Rows report taps and menu
 * choices through UserActionCallback. Opening a row goes to the store's goods screen, and the
 * store menu has no enter-store entry.
 */
package com.renrenia.czg.ui.user.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.PopupMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrenia.czg.AppContent;
import com.renrenia.czg.R;
import com.renrenia.czg.api.ApiRequests;
import com.renrenia.czg.api.ApiUrls;
import com.renrenia.czg.api.callback.ObjectCallback;
import com.renrenia.czg.bean.Index;
import com.renrenia.czg.ui.MainActivity;
import com.renrenia.czg.ui.store.StoreGoodsBaseActivity;
import com.renrenia.czg.ui.user.account.FavoriteApi;
import com.renrenia.czg.ui.version.model.ApiVersionDto;
import com.renrenia.czg.util.ShareHelper;
import com.renrenia.czg.ui.user.listener.UserActionCallback;
import com.renrenia.czg.ui.user.model.FavoriteStoreDto;
import com.renrenia.kisoframe.base.BaseLazyFragment;
import com.renrenia.kisoframe.image.ImageLoader2;
import com.renrenia.kisoframe.refresh.adapter.BaseStateQuickAdapter;
import com.renrenia.kisoframe.refresh.view.KisoPullToRefreshView;
import com.renrenia.kisoframe.widget.KisoEmptyView;
import com.renrenia.kisoframe.widget.KisoImageView;

import org.greenrobot.eventbus.EventBus;

import okhttp3.Call;
import okhttp3.Response;

public class FavoriteStoreListFragment extends BaseLazyFragment implements UserActionCallback, KisoPullToRefreshView.LoadMoreListener, KisoPullToRefreshView.RefreshListener {

    private KisoPullToRefreshView refreshView;

    public static FavoriteStoreListFragment newInstance() {
        return new FavoriteStoreListFragment();
    }

    /**
     * Null until setupList runs, so the callbacks assume lazyLoad has already happened.
     */
    private FavoriteStoreAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.kiso_pull_to_refesh_single,container,false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Deferring setup to lazyLoad keeps any request from being sent until the base class decides
     * the fragment should load; getView() must be non-null by then.
     */
    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        setupList();
    }

    private void setupList() {
        refreshView = (KisoPullToRefreshView) getView().findViewById(R.id.kisoPullToRefreshView);
        adapter = new FavoriteStoreAdapter(getActivity());
        refreshView.setAdapter(adapter);
        refreshView.setOnRefreshListener(this);
        refreshView.setOnLoadMoreListener(this);
        adapter.setListener(this);
        // The first load goes through the refresh view with its indicator showing.
        refreshView.setRefreshing(true);
        refreshView.refresh();
    }

    /**
     * The last page requested. For example, if pages 1 and 2 are loaded and page 3 fails, the
     * error handler resets this to 2 so the next load-more retries 3.
     */
    private int page = 1;

    @Override
    public void onPullRefresh() {
        // Page 1 is what makes the success handler replace the store list.
        page = 1;
        loadPage(page);
    }

    @Override
    public void onLoadMoreRequested() {
        // Pre-increment: the counter moves forward before the request and steps back if the
        // request fails.
        loadPage(++page);
    }

    /**
     * The page number is appended to the favourite-stores URL. p is captured as final, so
     * callbacks compare against the page this request asked for rather than the current field.
     */
    private void loadPage(final int p){
        ApiRequests.request(ApiUrls.FAVORITE_STORES + p, new ObjectCallback(FavoriteStoreDto.class) {
            @Override
            public void onSuccess(Object o, Call call, Response response) {
                showResult((FavoriteStoreDto)o,call,response);
            }

            public void showResult(FavoriteStoreDto storeDto, Call call, Response response){
                // Any page other than 1 is appended here, unlike the goods list, which appends
                // only when p > 1.
                if (p == 1) {
                    adapter.setNewData(storeDto.resultData);
                } else {
                    adapter.addData(storeDto.resultData);
                }
                // Ends the loading state after either branch.
                refreshView.onLoadComplete();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // A failed page 1 sets the error flag to false and leaves the counter at 1.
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

    @Override
    public void onOpen(String id) {
        // The id is the store id the adapter reads from the tapped row.
        StoreGoodsBaseActivity.start(getActivity(),id);
    }

    @Override
    public void onRefresh() {
        onPullRefresh();
    }

    @Override
    public void onShare(int position) {
        // The position is the one captured when the popup menu was opened.
        FavoriteStoreDto.FavoriteStoreBean store = adapter.getData().get(position);
        // The shared text is the store's score followed by the points suffix. The link is the
        // version info's shareUrl plus the store id, or the bare id when no version info is
        // loaded.
        ApiVersionDto version = AppContent.getAppCore().getVersionInfo();
        new ShareHelper(getActivity()).share(store.storeName, store.storeScore + "分", store.storeImg,
                (version == null ? "" : version.shareUrl) + store.id);
    }

    @Override
    public void onCancelFavorite(String id, final int position) {
        // No confirmation dialog is used here. The row at the captured position is removed only
        // when the callback reports success.
        FavoriteApi.cancelStoreFavorite(getActivity(), id, new FavoriteApi.ResultCallback() {
            @Override
            public void onChanged(boolean isOk) {
                super.onChanged(isOk);
                if(isOk) {
                    adapter.remove(position);
                }
            }
        });
    }

    /**
     * Does nothing; the store adapter removes the enter-store item, so its menu never calls this.
     */
    @Override
    public void onEnterStore(String id) {

    }

    /**
     * Binds one favourite store per row and forwards taps to listener, which setupList sets before
     * the first load.
     */
    private static class FavoriteStoreAdapter extends BaseStateQuickAdapter<FavoriteStoreDto.FavoriteStoreBean, BaseViewHolder> implements  BaseQuickAdapter.OnItemChildClickListener,BaseQuickAdapter.OnItemClickListener{

        private UserActionCallback listener;
        private final ImageLoader2 imageLoader = ImageLoader2.getInstance();
        /**
         * The activity passed in by the fragment; the empty view is built with it.
         */
        private Context context;

        public FavoriteStoreAdapter(Context context){
            super(R.layout.item_favorite_store);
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
        protected void convert(BaseViewHolder helper, FavoriteStoreDto.FavoriteStoreBean item) {
            bindStore(helper, item);
        }

        protected void bindStore(BaseViewHolder helper, FavoriteStoreDto.FavoriteStoreBean item){
            KisoImageView imageView = helper.getView(R.id.kisoImageView);
            imageLoader.display(imageView,item.storeImg);
            // Registering btn_more as a child click routes its taps to onItemChildClick and the
            // popup menu.
            helper.addOnClickListener(R.id.btn_more);
            helper.setText(R.id.tv_store_name,item.storeName);
            helper.setText(R.id.tv_store_mark,item.storeScore + "分");
        }

        @Override
        public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            showPopupMenu(view,position);
            return false;
        }

        private void showPopupMenu(View view, final int position){
            final PopupMenu popupMenu = new PopupMenu(mContext,view);//这里使用的是 android.support.V7.widget中 PopupMenu
            popupMenu.getMenuInflater().inflate(R.menu.menu_pop_favortie,popupMenu.getMenu());
            // The menu resource is shared with the goods list; the enter-store item is taken out
            // because a store row needs no separate way into its store.
            popupMenu.getMenu().removeItem(R.id.action_enter_store);
            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem menuItem) {
                    switch (menuItem.getItemId()){
                        case R.id.action_share:
                            listener.onShare(position);
                            popupMenu.dismiss();
                            break;
                        case R.id.action_cancel_favorite:
                            // The store's id is passed as the favourite id, together with the
                            // captured position used for removal.
                            listener.onCancelFavorite(getData().get(position).id,position);
                            popupMenu.dismiss();
                            break;
                    }
                    // Every item click is reported as handled.
                    return true;
                }
            });
            popupMenu.show();
        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // A tap on the row body opens the store by its id.
            listener.onOpen(getData().get(position).id);
        }
        public void setListener(UserActionCallback listener){
            this.listener = listener;
        }
    }
}
