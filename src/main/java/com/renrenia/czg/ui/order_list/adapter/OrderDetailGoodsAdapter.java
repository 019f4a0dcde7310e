/*
 * Shows an order's goods rows and handles taps on a row, its refund button or its complaint
 * button. setOrderInfo stores order-level values, and the status and paid amount among them are
 * later handed to the refund screen. bindGoods fills each row and shows the refund or complaint
 * button only when its flag maps to a label. onItemChildClick checks the flag again before it
 * opens the refund or complaint screen, and a row tap opens the product page. The empty view shows
 * a network failure message.
 */
package com.renrenia.czg.ui.order_list.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrenia.czg.R;
import com.renrenia.czg.ui.order.ApplyComplaintActivity;
import com.renrenia.czg.ui.order.ApplyRefundActivity;
import com.renrenia.czg.ui.order.model.SellAfterGoodsDto;
import com.renrenia.czg.ui.order_list.model.OrderDetailBean;
import com.renrenia.czg.ui.shop.CommodityParticularsActivity;
import com.renrenia.kisoframe.util.JsonUtils;
import com.renrenia.kisoframe.util.MoneyUtils;
import com.renrenia.kisoframe.image.ImageLoader2;
import com.renrenia.kisoframe.refresh.adapter.BaseStateQuickAdapter;
import com.renrenia.kisoframe.widget.KisoEmptyView;
import com.renrenia.kisoframe.widget.KisoImageView;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailGoodsAdapter extends BaseStateQuickAdapter<OrderDetailBean.OrderGoodsDto, BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener {
    private final ImageLoader2 imageLoader = ImageLoader2.getInstance();
    /**
     * These are set only through setOrderInfo; until then orderStatus is null and payAmount is 0,
     * and a refund tap passes those values on.
     */
    private String orderNo;
    private String orderStatus;
    private double payAmount;

    public void setOrderInfo(String orderNo, String orderStatus, double payAmount) {
        this.orderNo = orderNo;
        this.orderStatus = orderStatus;
        this.payAmount = payAmount;
    }

    @Override
    public View createCustomEmptyView() {
        KisoEmptyView view = new KisoEmptyView(mContext);
        view.setViewInfo(R.mipmap.ic_empty_network, "加载不成功，请检查网络重新加载", null, null);
        return view;
    }

    public OrderDetailGoodsAdapter() {
        super(R.layout.item_order_detail_goods);
        // The adapter listens to its own child clicks, so views registered with addOnClickListener
        // in bindGoods are reported to onItemChildClick.
        setOnItemChildClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailBean.OrderGoodsDto item) {
        bindGoods(helper, item);
    }

    protected void bindGoods(BaseViewHolder helper, OrderDetailBean.OrderGoodsDto item) {
        helper.addOnClickListener(R.id.layout_item_root);
        helper.setTag(R.id.layout_item_root, item.goodsId);
        imageLoader.display((KisoImageView) helper.getView(R.id.kisoImageView), item.skuImg);
        helper.setText(R.id.tv_goods_title, item.goodsName);
        helper.setText(R.id.tv_goods_price, "￥" + MoneyUtils.formatTwoDecimals(item.goodsOrigPrice));
        helper.setText(R.id.tv_goods_attrs, item.sku);
        helper.setText(R.id.tv_goods_num, "x" + item.goodsBuyAmt);
        // A null label hides the complaint button. Otherwise the button shows the label and is
        // registered for clicks only when isAllowFlag accepts the flag, so a button can be visible
        // without being tappable.
        String complaintLabel = OrderDetailBean.getComplaintFlag(item.complaintFlag);
        if (complaintLabel != null) {
            helper.setVisible(R.id.btn_complaint, true);
            helper.setText(R.id.btn_complaint, complaintLabel);
            if (OrderDetailBean.isAllowFlag(item.complaintFlag)) {
                helper.addOnClickListener(R.id.btn_complaint);
            }
            helper.setTag(R.id.btn_complaint, item.orderId);  // 投诉按钮使用 orderId
        } else {
            helper.setVisible(R.id.btn_complaint, false);
        }
        // The refund button follows the same rule as the complaint button: a null label hides it,
        // and clicks are registered only for an allowed flag.
        String refundLabel = OrderDetailBean.getRefundFlag(item.refundFlag);
        if (refundLabel != null){
            helper.setText(R.id.btn_refund, refundLabel);
            if (OrderDetailBean.isAllowFlag(item.refundFlag)) {
                helper.addOnClickListener(R.id.btn_refund);
            }
            helper.setTag(R.id.btn_refund, item.orderId);  // 退款按钮使用 orderId
            helper.setVisible(R.id.btn_refund, true);
        } else {
            helper.setVisible(R.id.btn_refund, false);
        }
    }

    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes getData directly, so item is the row whose child was tapped.
        OrderDetailBean.OrderGoodsDto item = getData().get(position);
        switch (view.getId()) {
            case R.id.layout_item_root:
                CommodityParticularsActivity.start(mContext, item.goodsId, "1");
                break;
            case R.id.btn_refund:
                if (OrderDetailBean.isAllowFlag(item.refundFlag)) {
                    // 申请退款
                    List<SellAfterGoodsDto> afterGoods = new ArrayList<>();
                    for (OrderDetailBean.OrderGoodsDto goods : getData()) {
                        SellAfterGoodsDto dto = new SellAfterGoodsDto(goods.goodsId, goods.goodsName, goods.skuImg, goods.sku, goods.goodsOrigPrice, goods.goodsBuyAmt, goods.goodsPrice);
                        dto.isCheck = true;  // 选中商品
                        afterGoods.add(dto);
                    }
                    ApplyRefundActivity.start(mContext, item.sourceOrderId, orderStatus, payAmount, JsonUtils.toJson(afterGoods), null);
                }
                break;
            case R.id.btn_complaint:
                if (OrderDetailBean.isAllowFlag(item.complaintFlag)) {
                    // 发起投诉
                    ApplyComplaintActivity.start(mContext, item.orderId);
                }
                break;
        }
        return false;
    }
}
