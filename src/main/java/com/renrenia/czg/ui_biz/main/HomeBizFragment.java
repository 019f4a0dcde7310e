package com.renrenia.czg.ui_biz.main;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrenia.czg.R;
import com.renrenia.czg.api.callback.ResultCallback;
import com.renrenia.czg.base.WebActivity;
import com.renrenia.czg.ui.message.NoticeListActivity;
import com.renrenia.czg.ui_biz.main.model.HomeBannerBizDto;
import com.renrenia.czg.ui_biz.main.model.HomeBizActionDto;
import com.renrenia.czg.ui_biz.main.model.HomeBizModel;
import com.renrenia.czg.ui_biz.order.OrderListBizActivity;
import com.renrenia.czg.ui_biz.order.model.OrderStatusBizHelper;
import com.renrenia.czg.ui_biz.user.model.OrderDriftDto;
import com.renrenia.czg.view.banner.KisoMessageBannerView;
import com.renrenia.czg.view.banner.adapter.BannerAdapter;
import com.renrenia.czg.view.banner.model.BannerData;
import com.renrenia.kisoframe.base.BaseFragment;
import com.renrenia.kisoframe.util.ListUtils;
import com.renrenia.kisoframe.util.SnackbarBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * 业务端首页
 */
public class HomeBizFragment extends BaseFragment implements BGABanner.Delegate<ImageView, String>,
		BaseQuickAdapter.OnItemClickListener, KisoMessageBannerView.OnBulletinItemClickListener, Runnable{
	/**
	 * Business home screen: image banner, rolling drift-order ticker and a fixed grid of four
	 * action tiles with badges.
	 */
	private BannerData bannerData;
	private BGABanner banner;
	private RecyclerView recyclerView;
	private GridLayoutManager gridLayoutManager;
	private ActionAdapter actionAdapter;
	private List<HomeBizActionDto> actions;
	private TextView flyOrderNumView;
	private List<List<OrderDriftDto>> driftLists;
	private KisoMessageBannerView messageBanner;
	private DriftAdapter driftAdapter;

    /**
     * True until the first home load finishes; gates the loading dialog and the choice between a
     * banner reset and a badge refresh.
     */
    private boolean firstLoad = true;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_home_biz, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initViews();
		initData();
	}

	private void initViews() {
		banner = (BGABanner) getView().findViewById(R.id.banner_home);
		banner.setDelegate(this);
		flyOrderNumView = (TextView) getView().findViewById(R.id.tv_fly_order_num);
		driftLists = new ArrayList<>();
		messageBanner = (KisoMessageBannerView) getView().findViewById(R.id.kisoMessageBannerView);
		driftAdapter = new DriftAdapter(getActivity(), driftLists);
		messageBanner.setAdapter(driftAdapter);
		messageBanner.setOnBulletinItemClickListener(this);

		recyclerView = (RecyclerView) getView().findViewById(R.id.recyclerView);
		gridLayoutManager = new GridLayoutManager(getActivity(), 2);
		gridLayoutManager.setSmoothScrollbarEnabled(true);
		gridLayoutManager.setAutoMeasureEnabled(true);
		recyclerView.setLayoutManager(gridLayoutManager);
		recyclerView.setHasFixedSize(true);
		recyclerView.setNestedScrollingEnabled(false);
		// Order matters: index 0 and 3 receive the pending and unread counts in loadData, and
		// onItemClick treats positions below 3 as order lists and 3 as notices.
		actions = new ArrayList<>();
		actions.add(new HomeBizActionDto(R.mipmap.ic_home_biz_order_wait,
				OrderStatusBizHelper.KEY_PAGER_STATUS_ACCEPT_WAIT_LABEL,
				OrderStatusBizHelper.KEY_PAGER_STATUS_ACCEPT_WAIT));
		actions.add(new HomeBizActionDto(R.mipmap.ic_home_biz_order_wind,
				OrderStatusBizHelper.KEY_PAGER_STATUS_FLY_LABEL,
				OrderStatusBizHelper.KEY_PAGER_STATUS_FLY));
		actions.add(new HomeBizActionDto(R.mipmap.ic_home_biz_order_manage,
				OrderStatusBizHelper.KEY_PAGER_STATUS_MANAGER_LABEL,
				OrderStatusBizHelper.KEY_PAGER_STATUS_MANAGER));
		actions.add(new HomeBizActionDto(R.mipmap.ic_home_biz_order_message,
				OrderStatusBizHelper.KEY_PAGER_STATUS_MESSAGE_LABEL,
				OrderStatusBizHelper.KEY_PAGER_STATUS_MESSAGE));
		actionAdapter = new ActionAdapter(actions);
		actionAdapter.bindToRecyclerView(recyclerView);
		actionAdapter.setOnItemClickListener(this);
	}

	private void initData() {
		//请求轮播图
		initBanner();
		//请求 home数据
		loadData();
		initExtras();
	}

	private void initExtras() {
	}

	Handler handler = new Handler();
	/**
	 * Each call schedules the next one 60 seconds later through run, so polling keeps going until
	 * onDestroyView removes the callback.
	 */
	public void loadData() {
		HomeBizRequests.loadHome(getActivity(), new ResultCallback() {
			@Override
			public void onStart() {
                if (firstLoad)
				((HomeBizActivity) getActivity()).showLoading();
			}

			@Override
			public void onSuccess(Object result) {
				HomeBizModel body = (HomeBizModel) result;
				// Splits drift orders into pages of three, so each ticker page shows up to three
				// rows; for example, 7 orders give pages of 3, 3 and 1.
				List<List<OrderDriftDto>> pages = ListUtils.partition(body.orderDriftList, 3);
				driftLists.clear();
				driftLists.addAll(pages);
				flyOrderNumView.setText(String.valueOf(body.orderDrift));
				actions.get(0).msgSize = body.pendingResponse;
				actions.get(3).msgSize = body.unReadMessage;
                // On the first load the ticker adapter is set again so it picks up the filled
                // list; later loads patch the stored badges directly.
                if (firstLoad) {
					messageBanner.setAdapter(driftAdapter);
                }
				else {
					actions.get(0).msgSize = body.pendingResponse;
					actions.get(3).msgSize = body.unReadMessage;
					// Counts above 99 show as an ellipsis; for example, 150 displays "···" while
					// 99 displays "99".
					actionAdapter.badgeViews[0].setText(actions.get(0).msgSize>99?"···":String.valueOf(actions.get(0).msgSize));
					// Zero or negative counts hide the badge, matching the rule in convert.
					actionAdapter.badgeViews[0].setVisibility(actions.get(0).msgSize>0?View.VISIBLE:View.GONE);
					actionAdapter.badgeViews[3].setText(actions.get(3).msgSize>99?"···":String.valueOf(actions.get(3).msgSize));
					actionAdapter.badgeViews[3].setVisibility(actions.get(3).msgSize<=0?View.GONE:View.VISIBLE);
				}
				actionAdapter.notifyDataSetChanged();
			}

			@Override
			public void onAfter(Object result, Exception e) {
                // The dialog is dismissed only on the first load, whether or not it succeeded, and
                // later polls stay silent.
                if (firstLoad)
				((HomeBizActivity) getActivity()).dismissLoading();
                firstLoad = false;
            }
		});
		handler.postDelayed(this,60*1000);
	}

	public void initBanner() {
		// Built once and reused; each successful banner load appends to the existing lists.
		if (bannerData == null) {
			bannerData = new BannerData();
			bannerData.titles = new ArrayList<>();
			bannerData.urls =new ArrayList<>();
			bannerData.images = new ArrayList<>();
		}
		banner.setAdapter(new BannerImageLoader());
		HomeBizRequests.loadBanner(getActivity(),new ResultCallback() {
			@Override
			public void onSuccess(Object body) {
				// The three lists share indexes per item, which onBannerItemClick relies on when
				// it reads urls and titles by position.
				for (HomeBannerBizDto.BannerDto item : ((HomeBannerBizDto) body).resultData) {
					bannerData.urls.add(item.url);
					bannerData.titles.add(item.adName);
					bannerData.images.add(item.imageUrl);
				}
				banner.setData(bannerData.images, bannerData.titles);
			}
		});
	}

	private static class BannerImageLoader implements BGABanner.Adapter<ImageView, String> {
		@Override
		public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
			Glide.with(itemView.getContext()).load(model).placeholder(R.drawable.bg_image_default_shape)
					.error(R.drawable.bg_image_default_shape)
					.dontAnimate()
					.centerCrop()
					.into(itemView);
		}
	}

	@Override
	public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {
		SnackbarBuilder.make(getActivity().getWindow().getDecorView(), model).show();
		WebActivity.start(getActivity(), bannerData.urls.get(position), bannerData.titles.get(position));
	}

	@Override
	public void onBulletinItemClick(int item) {
		OrderListBizActivity.start(getActivity(), OrderStatusBizHelper.KEY_PAGER_STATUS_FLY,OrderStatusBizHelper.KEY_PAGER_STATUS_FLY_LABEL);
	}

	/**
	 * Runnable target for the 60-second poll posted by loadData.
	 */
	@Override
	public void run() {
		loadData();
	}

	@Override
	public void onDestroyView() {
		// Removing this callback stops the polling chain, since each run would otherwise schedule
		// the next one.
		super.onDestroyView();
		handler.removeCallbacks(this);

	}

	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		if(position<3) {
			OrderListBizActivity.start(getActivity(), actionAdapter.getData().get(position).actionType, actionAdapter.getData().get(position).title);
		}else if(position==3){
			NoticeListActivity.start(getActivity(),true);
		}
	}

	private static class ActionAdapter extends BaseQuickAdapter<HomeBizActionDto,BaseViewHolder>{
		/**
		 * Sized for the four action tiles; an entry stays null until that tile has been bound at
		 * least once.
		 */
		public TextView[] badgeViews = new TextView[4];
		public ActionAdapter(List data) {
			super(R.layout.item_home_biz_action, data);
		}

		@Override
		protected void convert(BaseViewHolder helper, HomeBizActionDto item) {
			helper.setImageResource(R.id.imageView, item.iconResId);
			helper.setVisible(R.id.tv_unread_num, item.msgSize > 0);
			helper.setText(R.id.tv_unread_num, item.msgSize > 99?"···":String.valueOf(item.msgSize));
			helper.setText(R.id.tv_title, item.title);
			// keep the badge views so counts can be refreshed in place
			badgeViews[helper.getLayoutPosition()] = helper.getView(R.id.tv_unread_num);
		}
	}

	/**
	 * Ticker adapter where each page is one vertical column of up to three order rows.
	 */
	private static class DriftAdapter extends BannerAdapter<List<OrderDriftDto>>	{
		private Context context;
		public DriftAdapter(Context context, List<List<OrderDriftDto>> items) {
			super(context, items);
			this.context = context;
		}

		@Override
		public View getItemView(int position) {
			LinearLayout layout = new LinearLayout(context);
			layout.setOrientation(LinearLayout.VERTICAL);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			List<OrderDriftDto> list = items.get(position);
			// An empty page yields an empty vertical layout with no rows.
			for (OrderDriftDto bean : list) {
				View itemView = inflateItemView(R.layout.item_message_banner);
				TextView orderStartView = (TextView) itemView.findViewById(R.id.tv_message_start);
				TextView messageView = (TextView) itemView.findViewById(R.id.tv_message_info);
				TextView orderEndView = (TextView) itemView.findViewById(R.id.tv_message_end);
				orderStartView.setText(bean.orderSourceId);
				messageView.setText(bean.goodsName);
				orderEndView.setText(bean.getArea());
				layout.addView(itemView,layoutParams);
			}
			return layout;
		}
	}
}
