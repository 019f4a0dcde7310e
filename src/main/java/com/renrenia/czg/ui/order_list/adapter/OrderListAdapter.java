/*
 * Renders a flat order list in which each order spans several rows of different view types: title,
 * goods, after-sale goods, pay info, refund or complaint summary, and divider. The constructor
 * maps each type to a layout, and bindItem casts each item by its holder's type, so item classes
 * must match their types. Pay-info rows of unpaid orders run a CountDownTimer kept on the holder.
 * That timer updates the countdown text and reports expiry through the OrderActionListener, and it
 * is also stored in a SparseArray so cancelAllTimers can stop every one. onItemChildClick either
 * opens a detail screen or forwards action taps to the listener.
 */
package com.renrenia.czg.ui.order_list.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.renrenia.czg.AppContent;
import com.renrenia.czg.R;
import com.renrenia.czg.bean.Index;
import com.renrenia.czg.ui.MainActivity;
import com.renrenia.czg.ui.order.ComplaintDetailActivity;
import com.renrenia.czg.ui.order.RefundDetailActivity;
import com.renrenia.czg.ui.order_list.OrderDetailActivity;
import com.renrenia.czg.ui.order_list.model.OrderDataHelper;
import com.renrenia.czg.ui.order_list.model.OrderManageBean;
import com.renrenia.czg.ui.order_list.model.OrderStatusHelper;
import com.renrenia.czg.ui.order_list.model.PaddingViewModel;
import com.renrenia.czg.ui.order_list.model.TitleModel;
import com.renrenia.czg.view.KisoOrderActionView;
import com.renrenia.czg.view.KisoPaddingView;
import com.renrenia.kisoframe.util.MoneyUtils;
import com.renrenia.kisoframe.util.TimeFormatter;
import com.renrenia.kisoframe.image.ImageLoader2;
import com.renrenia.kisoframe.refresh.adapter.BaseMultiItemStateQuickAdapter;
import com.renrenia.kisoframe.widget.KisoEmptyView;
import com.renrenia.kisoframe.widget.KisoImageView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class OrderListAdapter extends BaseMultiItemStateQuickAdapter<MultiItemEntity, OrderListAdapter.OrderViewHolder> implements BaseQuickAdapter.OnItemChildClickListener {

    private final ImageLoader2 imageLoader;
    private List<MultiItemEntity> items = new ArrayList<>();
    /**
     * Keys are the hash code of the countdown text view. The same view always gives the same key,
     * so rebinding a holder replaces its earlier entry.
     */
    private SparseArray<CountDownTimer> countDownTimers;
    private Context context;

    @Override
    protected void convert(OrderViewHolder helper, MultiItemEntity item) {
        bindItem(helper, item);
    }

    public OrderListAdapter(Context context) {
        // Each OrderDataHelper type id is paired with its layout here, and bindItem switches on
        // the same ids.
        super(new ArrayList<MultiItemEntity>());
        addItemType(OrderDataHelper.TYPE_LEVEL_ORDER_TITLE, R.layout.item_order_title);
        addItemType(OrderDataHelper.TYPE_LEVEL_ORDER_TITLE_SPLIT, R.layout.item_order_title_split);
        addItemType(OrderDataHelper.TYPE_LEVEL_ORDER_GOODS, R.layout.item_order_goods);
        addItemType(OrderDataHelper.TYPE_LEVEL_ORDER_GOODS_SELL_AFTER, R.layout.item_order_goods_sell_after);
        addItemType(OrderDataHelper.TYPE_LEVEL_ORDER_PAY_INFO, R.layout.item_order_pay_info);
        addItemType(OrderDataHelper.TYPE_LEVEL_ORDER_BOTTOM_SELL_AFTER, R.layout.item_order_bottom_sell_after);
        addItemType(OrderDataHelper.TYPE_LEVEL_ORDER_DIVIDER, R.layout.item_order_padding_view);
        // Registering itself means the goods, after-sale and action views added in bindItem report
        // their clicks to onItemChildClick.
        setOnItemChildClickListener(this);
        imageLoader = ImageLoader2.getInstance();
        this.context = context;
        countDownTimers = new SparseArray<>();
    }

    /**
     * Cancels each stored timer but leaves it in the array and on its holder. A later call cancels
     * the same timers again, which CountDownTimer tolerates.
     */
    public void cancelAllTimers() {
        if (countDownTimers != null) {
            int size = countDownTimers.size();
            for (int i = 0; i < size; i++) {
                CountDownTimer timer = countDownTimers.get(countDownTimers.keyAt(i));
                if (timer != null) {
                    timer.cancel();
                }
            }
        }
    }

    @Override
    public int getEmptyLayoutId() {
        return R.layout.base_empty_order;
    }

    @Override
    public View createCustomEmptyView() {
        KisoEmptyView view = new KisoEmptyView(context);
        // The button posts an Index(1) event, starts MainActivity and finishes whichever activity
        // is current.
        view.setViewInfo(R.mipmap.ic_empty_order, "暂无相关订单～", "去逛逛", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                EventBus.getDefault().post(new Index(1));
                MainActivity.start(context, "");
                AppContent.getAppHelper().currentActivity().finish();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        return view;
    }

    protected void bindItem(final OrderViewHolder holder, MultiItemEntity item) {
        // The switch goes by the holder's view type, not the item. Each case casts the item to the
        // class that type expects, so a mismatched item throws ClassCastException.
        switch (holder.getItemViewType()) {
            case OrderDataHelper.TYPE_LEVEL_ORDER_TITLE:
                OrderManageBean.OrderTitleItem orderTitleItem = (OrderManageBean.OrderTitleItem) item;
                holder.setText(R.id.tv_orderId, TitleModel.getOrderTitleLabel(orderTitleItem));
                // The status text checks refund first, then complaint, and otherwise falls back to
                // the general order header label.
                if (OrderStatusHelper.isRefundStatus(orderTitleItem.orderStatus)) {
                    holder.setText(R.id.tv_orderStatus, OrderStatusHelper.getRefundTitleLabel(orderTitleItem.refundStatus));
                } else if (OrderStatusHelper.isComplaintStatus(orderTitleItem.orderStatus)) {
                    holder.setText(R.id.tv_orderStatus, OrderStatusHelper.getComplaintTitleLabel(orderTitleItem.complaintStatus));
                } else {
                    holder.setText(R.id.tv_orderStatus, OrderStatusHelper.getOrderHeaderLabel(orderTitleItem.orderStatus));
                }
                break;
            case OrderDataHelper.TYPE_LEVEL_ORDER_TITLE_SPLIT:
                // A split order's title shows its source order id and a fixed "split" label
                // instead of a status.
                OrderManageBean.OrderTitleItem titleSplitItem = (OrderManageBean.OrderTitleItem) item;
                holder.setText(R.id.tv_orderId, "订单编号：" + titleSplitItem.sourceOrderId);
                holder.setText(R.id.tv_orderStatus, "已拆分");
                break;
            case OrderDataHelper.TYPE_LEVEL_ORDER_GOODS:
                // 订单正常商品
                final OrderManageBean.OrderGoodsItem goodsItem = (OrderManageBean.OrderGoodsItem) item;
                imageLoader.display((KisoImageView) holder.getView(R.id.kisoImageView), goodsItem.imageAddress);
                holder.setText(R.id.tv_goods_title, goodsItem.goodsName);
                holder.setText(R.id.tv_goods_price, "￥" + MoneyUtils.formatTwoDecimals(goodsItem.goodsPrice));
                holder.setText(R.id.tv_goods_num, "x" + goodsItem.goodsAmt);
                holder.setText(R.id.tv_goods_attrs, goodsItem.skuMergerName);
                // The refund mark is set on every bind, so a recycled row does not keep the
                // previous order's visibility.
                holder.setVisible(R.id.tv_goods_refund, OrderStatusHelper.hasRefund4OrderList(goodsItem.refundStatus));
                // The whole item is stored as the tag, so onItemChildClick can read orderId and
                // orderType from the tapped view without a position lookup.
                holder.setTag(R.id.activity_order_list_ll, goodsItem);
                holder.addOnClickListener(R.id.activity_order_list_ll);
                break;
            case OrderDataHelper.TYPE_LEVEL_ORDER_GOODS_SELL_AFTER:
                // 售后商品
                final OrderManageBean.OrderGoodsItem saleGoodsItem = (OrderManageBean.OrderGoodsItem) item;
                imageLoader.display((KisoImageView) holder.getView(R.id.kisoImageView), saleGoodsItem.imageAddress);
                holder.setText(R.id.tv_goods_title, saleGoodsItem.goodsName);
                holder.setText(R.id.tv_goods_attrs, saleGoodsItem.skuMergerName);
                holder.setTag(R.id.layout_item_goods_sell_after, saleGoodsItem);
                holder.addOnClickListener(R.id.layout_item_goods_sell_after);
                break;
            case OrderDataHelper.TYPE_LEVEL_ORDER_PAY_INFO:
                // 订单结算信息
                final OrderManageBean.OrderActionItem orderActionItem = (OrderManageBean.OrderActionItem) item;
                holder.setText(R.id.tv_goods_num, "共" + orderActionItem.orderTotalCount + "件商品，合计：");
                holder.setText(R.id.tv_price_pay, "￥" + MoneyUtils.formatTwoDecimals(orderActionItem.orderPayPrice));
                holder.setText(R.id.tv_price_send, "（含运费¥" + MoneyUtils.formatTwoDecimals(orderActionItem.deliveryFee) + "）");

                boolean alreadyEvaluate = orderActionItem.isAlreadyEvaluate();
                // The buttons shown depend on the order status and on whether the order has
                // already been evaluated.
                List<String> actions = OrderStatusHelper.getOrderBottomActions(orderActionItem.orderStatus, alreadyEvaluate);

                KisoOrderActionView kisoOrderActionView = holder.getView(R.id.kisoOrderActionView);
                kisoOrderActionView.setActions(actions);

                // All three action views are registered. onItemChildClick passes the tapped view's
                // tag to the listener as the action tag.
                holder.addOnClickListener(R.id.tv_action_1).addOnClickListener(R.id.tv_action_2)
                        .addOnClickListener(R.id.tv_action_3);

                // Any timer left on this holder from an earlier bind is cancelled first, so a
                // recycled holder never has two timers writing to the same text view.
                if (holder.countDownTimer != null) {
                    holder.countDownTimer.cancel();
                }
                // 待付款订单显示支付倒计时
                if (TextUtils.equals(orderActionItem.orderStatus, OrderStatusHelper.TYPE_ORDER_STATUS_PAY_WAIT)) {
                    // Remaining time is invalidMills minus now. For example, an expiry 90,000 ms
                    // ahead gives a 90-second timer ticking every 1000 ms. A zero or negative
                    // result shows 00:00:00 at once and never calls onOrderExpired.
                    long remainTime = orderActionItem.invalidMills - System.currentTimeMillis();

                    if (remainTime > 0) {
                        holder.countDownTimer = new CountDownTimer(remainTime, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                holder.setText(R.id.tv_action_0, TimeFormatter.formatDuration(millisUntilFinished));
                            }

                            @Override
                            public void onFinish() {
                                holder.setText(R.id.tv_action_0, "00:00:00");
                                // onFinish runs only when the timer reaches zero, not after
                                // cancel. The expiry reaches the listener only if one has been
                                // set.
                                if (listener != null) {
                                    listener.onOrderExpired(orderActionItem.orderId);
                                }
                            }
                        };
                        holder.countDownTimer.start();
                        // The key is the countdown view's hash code, which stays the same while
                        // the holder is reused.
                        countDownTimers.put(holder.getView(R.id.tv_action_0).hashCode(), holder.countDownTimer);
                    } else {
                        holder.setText(R.id.tv_action_0, "00:00:00");
                    }
                }
                break;
            case OrderDataHelper.TYPE_LEVEL_ORDER_BOTTOM_SELL_AFTER:
                // 退款金额等
                OrderManageBean.OrderActionItem refundItem = (OrderManageBean.OrderActionItem) item;
                // A section without its refund or complaint id is hidden again, as a recycled row may
                // have shown it for another order.
                if (!TextUtils.isEmpty(refundItem.refundId)) {
                    holder.setText(R.id.tv_refund_money, "￥" + MoneyUtils.formatTwoDecimals(refundItem.refundAmt));
                    holder.setText(R.id.tv_pay_price, "￥" + MoneyUtils.formatTwoDecimals(refundItem.orderPayPrice));
                    holder.setVisible(R.id.layout_bottom_refund, true);
                } else {
                    holder.getView(R.id.layout_bottom_refund).setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(refundItem.complaintId)) {
                    holder.setText(R.id.tv_complaint_type, refundItem.complaintType);
                    holder.setVisible(R.id.layout_bottom_complaint, true);
                } else {
                    holder.getView(R.id.layout_bottom_complaint).setVisibility(View.GONE);
                }
                break;
            case OrderDataHelper.TYPE_LEVEL_ORDER_DIVIDER:
                PaddingViewModel paddingViewModel = (PaddingViewModel) item;
                KisoPaddingView kisoPaddingView = holder.getView(R.id.kisoPaddingView);
                // The divider's card-style flag is passed straight to the padding view.
                kisoPaddingView.setKisoVisibility(paddingViewModel.isCardView);
                break;
        }
    }

    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.activity_order_list_ll:
                // The tag was set to the goods item in bindItem, and its orderId and orderType
                // open the order detail screen.
                OrderManageBean.OrderGoodsItem tag = (OrderManageBean.OrderGoodsItem) view.getTag();
                OrderDetailActivity.start(mContext, tag.orderId, tag.orderType);
                break;
            case R.id.tv_action_1:
            case R.id.tv_action_2:
            case R.id.tv_action_3:
                // The action ids are registered only in pay-info rows, so the item at this
                // position is an OrderActionItem.
                OrderManageBean.OrderActionItem item = (OrderManageBean.OrderActionItem) getData().get(position);
                if (listener != null) {
                    listener.onActionClicked((String) view.getTag(), item, position);
                }
                break;
            case R.id.layout_item_goods_sell_after:
                OrderManageBean.OrderGoodsItem afterSaleGoods = (OrderManageBean.OrderGoodsItem) view.getTag();
                // A refund id takes precedence over a complaint id. With neither id present, the
                // tap opens nothing.
                if (!TextUtils.isEmpty(afterSaleGoods.refundId)) {
                    RefundDetailActivity.start(mContext, afterSaleGoods.refundId);
                } else if (!TextUtils.isEmpty(afterSaleGoods.complaintId)) {
                    ComplaintDetailActivity.start(mContext, afterSaleGoods.complaintId);
                }
                break;
        }
        return false;
    }
    /**
     * This may be null; both places that use it check it first.
     */
    private OrderActionListener listener;
    public void setListener(OrderActionListener listener) {
        this.listener = listener;
    }
  /**
   * Holder with a slot for the countdown running on its pay-info row, so that bindItem can cancel
   * it when the holder is rebound.
   */
  public static class OrderViewHolder extends BaseViewHolder {
        public OrderViewHolder(View view) {
            super(view);
        }
        public CountDownTimer countDownTimer;
    }
}
