/*
 * Renders a flat list of order rows in three view types: a title row, one row per goods item and
 * an action row after them. It turns taps into selection changes, detail navigation or calls to an
 * OrderActionListener. A goods row and its action row share the same OrderGoodsBizItem objects
 * through OrderActionBizItem.orderGoods. Toggling a goods checkbox or the select-all box changes
 * those shared objects and then redraws the whole list. An action on several goods takes two
 * steps: the first tap turns on batch mode with checkboxes, and the second sends only the checked
 * item ids or leaves batch mode if none are checked.
 */
package com.renrenia.czg.ui_biz.order.apdater;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.renrenia.czg.AppContent;
import com.renrenia.czg.R;
import com.renrenia.czg.ui_biz.order.OrderDetailBizActivity;
import com.renrenia.czg.ui_biz.order.model.OrderActionBizItem;
import com.renrenia.czg.ui_biz.order.model.OrderDataBizHelper;
import com.renrenia.czg.ui_biz.order.model.OrderGoodsBizItem;
import com.renrenia.czg.ui_biz.order.model.OrderStatusBizHelper;
import com.renrenia.czg.ui_biz.order.model.OrderTitleBizItem;
import com.renrenia.czg.view.KisoOrderActionBizView;
import com.renrenia.kisoframe.image.ImageLoader2;
import com.renrenia.kisoframe.refresh.adapter.BaseMultiItemStateQuickAdapter;
import com.renrenia.kisoframe.widget.KisoEmptyView;
import com.renrenia.kisoframe.widget.KisoImageView;

import java.util.ArrayList;
import java.util.List;

public class OrderListBizAdapter extends BaseMultiItemStateQuickAdapter<MultiItemEntity, BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener {
    private String pagerStatus;
    private final ImageLoader2 imageLoader;
    /**
     * Both colours are read once at construction; the title row uses red for the manager pager
     * type and the normal colour for every other type.
     */
    private int normalTextColor = AppContent.getCachedResources().getColor(R.color.common_h0);
    private int redTextColor = AppContent.getCachedResources().getColor(R.color.text_theme_red);
    /**
     * Stays null until setActionListener is called; handleAction checks it before each call, so
     * until then taps that would send a request do nothing.
     */
    private OrderActionListener actionListener;

    public OrderListBizAdapter(String pagerStatus) {
        // Starts from an empty mutable list. Each addItemType call maps a view type constant to
        // its row layout, so convertItem can dispatch on holder.getItemViewType().
        super(new ArrayList<MultiItemEntity>());
        addItemType(OrderDataBizHelper.TYPE_LEVEL_ORDER_BIZ_TITLE, R.layout.item_order_biz_title);
        addItemType(OrderDataBizHelper.TYPE_LEVEL_ORDER_BIZ_GOODS, R.layout.item_order_biz_goods);
        addItemType(OrderDataBizHelper.TYPE_LEVEL_ORDER_BIZ_ACTION, R.layout.item_order_biz_action);
        this.pagerStatus = pagerStatus;
        // The adapter listens to itself, so every view registered with addOnClickListener in
        // convertItem reaches onItemChildClick.
        setOnItemChildClickListener(this);
        imageLoader = ImageLoader2.getInstance();
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity data) {
        convertItem(helper, data);
    }

    /**
     * Each branch casts the entity without checking, so an entity must be an instance of the class
     * that matches its item type.
     */
    protected void convertItem(BaseViewHolder holder, MultiItemEntity entity) {
        int viewType = holder.getItemViewType();
        if (viewType == OrderDataBizHelper.TYPE_LEVEL_ORDER_BIZ_TITLE) {
            OrderTitleBizItem item = (OrderTitleBizItem) entity;
            holder.setText(R.id.tv_orderId, "订单编号："+item.orderId);
            holder.setText(R.id.tv_order_status, OrderStatusBizHelper.getOrderStatusTitle(item.orderPagerType, item));
            holder.setTextColor(R.id.tv_order_status, TextUtils.equals(item.orderPagerType, OrderStatusBizHelper.KEY_PAGER_STATUS_MANAGER) ? redTextColor : normalTextColor);
        } else if (viewType == OrderDataBizHelper.TYPE_LEVEL_ORDER_BIZ_GOODS) {
            OrderGoodsBizItem item = (OrderGoodsBizItem) entity;
            imageLoader.load((KisoImageView) holder.getView(R.id.kisoImageView), item.skuImg);
            holder.setText(R.id.tv_goods_title, item.goodsName);
            holder.setText(R.id.tv_goods_price, "￥"+ item.goodsOrigPrice);
            holder.setText(R.id.tv_goods_num, "x"+item.goodsBuyAmt);
            holder.setText(R.id.tv_goods_attrs, item.sku);
            // The deadline line appears only on the fly pager and only when driftEndTime is
            // non-empty; otherwise it is hidden explicitly, because a recycled holder may still
            // show an older deadline.
            if (TextUtils.equals(pagerStatus, OrderStatusBizHelper.KEY_PAGER_STATUS_FLY) && !TextUtils.isEmpty(item.driftEndTime) ) {
                holder.setText(R.id.tv_action_time, "截止时间：" +item.driftEndTime);
                holder.setVisible(R.id.tv_action_time, true);
            } else {
                holder.setVisible(R.id.tv_action_time, false);
            }
            // isShowCheckBox and isCheck are set by handleAction and onItemChildClick, so the row
            // shows whatever selection state the shared goods item holds.
            holder.setVisible(R.id.checkbox, item.isShowCheckBox);
            holder.setChecked(R.id.checkbox, item.isCheck);
            holder.addOnClickListener(R.id.checkbox);
            holder.addOnClickListener(R.id.activity_order_list_ll);
        } else if (viewType == OrderDataBizHelper.TYPE_LEVEL_ORDER_BIZ_ACTION) {
            OrderActionBizItem item = (OrderActionBizItem) entity;
            // A null or empty key list hides the action view and the time layout in the else
            // branch below.
            List<String> actionKeys = OrderStatusBizHelper.getOrderBizActionKeys(item.orderPagerType, item.orderStatus);
            //tag文字
            if (actionKeys != null && actionKeys.size() > 0) {
                // Shown again here, as a recycled row may come from an order without actions.
                holder.setVisible(R.id.kisoOrderBizActionView, true);
                ((KisoOrderActionBizView)holder.getView(R.id.kisoOrderBizActionView)).setActions(item.orderPagerType, actionKeys, item.actionTime);
                if (TextUtils.equals(item.orderPagerType, OrderStatusBizHelper.KEY_PAGER_STATUS_FLY)) {
                    // In batch mode the button shows the batch label instead of the single label;
                    // on the accept-wait pager both buttons switch together.
                    holder.setText(R.id.tv_action_2, item.isBatch ? OrderStatusBizHelper.KEY_ORDER_ACTION_FLY_GET_LABEL_BATCH : OrderStatusBizHelper.KEY_ORDER_ACTION_FLY_GET_LABEL);
                } else if (TextUtils.equals(item.orderPagerType, OrderStatusBizHelper.KEY_PAGER_STATUS_ACCEPT_WAIT)) {
                    holder.setText(R.id.tv_action_1, item.isBatch ? OrderStatusBizHelper.KEY_ORDER_ACTION_GIVE_UP_LABEL_BATCH : OrderStatusBizHelper.KEY_ORDER_ACTION_GIVE_UP_LABEL);
                    holder.setText(R.id.tv_action_2, item.isBatch ? OrderStatusBizHelper.KEY_ORDER_ACTION_ACCEPT_LABEL_BATCH : OrderStatusBizHelper.KEY_ORDER_ACTION_ACCEPT_LABEL);
                } else if (TextUtils.equals(item.orderPagerType, OrderStatusBizHelper.KEY_PAGER_STATUS_MANAGER)) {

                }

                //全选处理
                if (item.isBatch) {
                    // Recomputes select-all from the children on each bind and stamps every goods
                    // item with this action row's layout position. For example, with 3 goods and 2
                    // checked the count is 2, not 3, so isCheckAll is false; checking the third
                    // gives 3 == 3 and true. An empty orderGoods gives 0 == 0 and counts as all
                    // checked.
                    int layoutPosition = holder.getLayoutPosition();
                    int checkAllSize = 0;
                    for (OrderGoodsBizItem goodsBizItem : item.orderGoods) {
                        goodsBizItem.actionLayoutPosition = layoutPosition;
                        if (goodsBizItem.isCheck) {
                            checkAllSize++;
                        }
                    }
                    if (checkAllSize == item.orderGoods.size()) {
                        item.isCheckAll = true;
                    } else {
                        item.isCheckAll = false;
                    }
                }

                holder.setVisible(R.id.checkbox_all, item.isBatch);
                if (TextUtils.equals(item.orderPagerType, OrderStatusBizHelper.KEY_PAGER_STATUS_FLY)) {
                    // Only the fly pager sets the select-all text here: "全选" in batch mode and
                    // empty text otherwise.
                    holder.setText(R.id.checkbox_all, item.isBatch ? "全选" : "");
                }
                holder.setChecked(R.id.checkbox_all, item.isCheckAll);
                holder.addOnClickListener(R.id.checkbox_all);
                // Both buttons lead to handleAction, which takes its action key from the tapped
                // view's tag rather than from anything bound in this method.
                holder.addOnClickListener(R.id.tv_action_1).addOnClickListener(R.id.tv_action_2);
            } else {
                holder.setVisible(R.id.layout_action_time, false);
                holder.setVisible(R.id.kisoOrderBizActionView, false);
            }
        }
    }

    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes getData(), and each case casts that entry to the row class that owns
        // the tapped child view.
        switch (view.getId()) {
            case R.id.checkbox:
                // The checkbox already shows its new state when the click arrives. That state is
                // copied into the shared goods item, and the full redraw lets the action row
                // recompute isCheckAll.
                boolean isCheck = ((CheckBox)view).isChecked();
                OrderGoodsBizItem goodsItem = (OrderGoodsBizItem) getData().get(position);
                goodsItem.isCheck = isCheck;
                notifyDataSetChanged();
                break;
            case R.id.checkbox_all:
                // Select-all pushes its state to every goods item of the action row, so the next
                // bind's count agrees with it.
                boolean isAllCheck = ((CheckBox)view).isChecked();
                OrderActionBizItem actionItem = (OrderActionBizItem) getData().get(position);
                actionItem.isCheckAll = isAllCheck;
                for (OrderGoodsBizItem item : actionItem.orderGoods) {
                    item.isCheck = isAllCheck;
                }
                notifyDataSetChanged();
                break;
            case R.id.tv_action_1:
            case R.id.tv_action_2:
                OrderActionBizItem item = (OrderActionBizItem) getData().get(position);
                String actionKey = (String) view.getTag();
                handleAction(actionKey, item, position);
                break;
            case R.id.activity_order_list_ll:
                OrderGoodsBizItem orderGoodsItem = (OrderGoodsBizItem) getData().get(position);
                // The manager pager opens the detail by orderId and the other pagers by
                // sourceOrderId. pagerStatus is passed on because the detail query picks its
                // endpoint from it.
                OrderDetailBizActivity.start(mContext, TextUtils.equals(pagerStatus, OrderStatusBizHelper.KEY_PAGER_STATUS_MANAGER) ? orderGoodsItem.orderId : orderGoodsItem.sourceOrderId, pagerStatus);
                break;
        }
        return false;
    }

    /**
     * Fly-get, accept and give-up use the single-or-batch flow, send and update-send call the
     * listener at once, and any other key does nothing. With an empty orderGoods the first tap
     * turns on batch mode with nothing to check, and the second tap leaves it again.
     */
    private void handleAction(String actionKey, OrderActionBizItem item, int position) {
        if (TextUtils.equals(actionKey, OrderStatusBizHelper.KEY_ORDER_ACTION_FLY_GET) || TextUtils.equals(actionKey, OrderStatusBizHelper.KEY_ORDER_ACTION_ACCEPT) || TextUtils.equals(actionKey, OrderStatusBizHelper.KEY_ORDER_ACTION_GIVE_UP)) {
            if (item.orderGoods.size() == 1) {//只有一个商品，直接请求，不显示批量
                if (actionListener != null) {
                    actionListener.onOrderAction(actionKey, item, position);
                }
            } else {//多个商品，展示批量
                if (!item.isBatch) {//显示批量，并重置其他子条目的状态
                    for (OrderGoodsBizItem data : item.orderGoods) {
                        data.isShowCheckBox = true;
                        data.isCheck = false;
                    }
                    item.isBatch = true;
                    item.isCheckAll = false;
                    notifyDataSetChanged();
                } else {
                    // For example, with 4 goods and 2 checked, orderItemIds holds those 2 ids and
                    // isBatchAll is false; with all 4 checked it is true. Both fields are written
                    // onto the item only when a listener exists.
                    List<String> orderItemIds = new ArrayList<>();
                    int checkCount = 0;
                    for (OrderGoodsBizItem goodsItem : item.orderGoods) {
                        if (goodsItem.isCheck) {//有选中的子条目，则去请求服务端
                            checkCount++;
                            orderItemIds.add(goodsItem.id);
                        }
                    }
                    if (checkCount > 0) {//请求
                        if (actionListener != null) {
                            item.orderItemIds = orderItemIds;
                            item.isBatchAll = item.orderGoods.size() == checkCount;
                            actionListener.onOrderAction(actionKey, item, position);
                        }
                    } else {//不请求，隐藏
                        // Pressing the action with nothing checked leaves batch mode and clears
                        // every checkbox, so the next tap starts the two-step flow again.
                        item.isBatch = false;
                        for (OrderGoodsBizItem data : item.orderGoods) {
                            data.isShowCheckBox = false;
                            data.isCheck = false;
                        }
                        notifyDataSetChanged();
                    }
                }
            }

        } else if (TextUtils.equals(actionKey, OrderStatusBizHelper.KEY_ORDER_ACTION_SEND) || TextUtils.equals(actionKey, OrderStatusBizHelper.KEY_ORDER_ACTION_UPDATE_SEND)) {
            if (actionListener != null) {
                actionListener.onOrderAction(actionKey, item, position);
            }
        }
    }

    @Override
    public int getEmptyLayoutId() {
        // Layout used for the empty state, alongside the custom empty view below.
        return R.layout.base_empty_order;
    }

    @Override
    public View createCustomEmptyView() {
        // Built with the application context from AppContent rather than the adapter's mContext.
        KisoEmptyView view = new KisoEmptyView(AppContent.getAppContent().getApplicationContext());
        view.setViewInfo(R.mipmap.ic_empty_order, "暂无相关订单～", null, null);
        return view;
    }

    /**
     * Must be called before the send or batch actions have any effect.
     */
    public void setActionListener(OrderActionListener listener) {
        this.actionListener = listener;
    }
}
