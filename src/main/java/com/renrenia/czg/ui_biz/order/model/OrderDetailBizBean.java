/*
 * Order detail response that inherits the address parts, with helpers that turn raw code strings
 * into display text and pick a countdown by page type. Every helper compares with
 * TextUtils.equals, so a null input falls to the default branch.
 */
package com.renrenia.czg.ui_biz.order.model;

import android.text.TextUtils;

import com.renrenia.czg.ui.order.model.OrderCreateBean;

import java.util.List;

public class OrderDetailBizBean extends AreaInfoBizDto {

    public String id;
    public String nickName;
    public String storeName;
    public String phone;
    public String payPrice;
    public String isNeedInvoice;
    public String freight;
    public String memo;
    public String orderStatus;
    public String createTime;
    public String payTime;
    public int invalidSec;
    public String type;
    public String orderSourceId;
    public String invoiceType;
    public String invoiceTitle;
    public String payMethod;
    public List<OrderGoodsBizItem> orderGoods;


    /**
     * On the fly page this returns the first goods item's driftEndSec, and on the wait page
     * invalidSec. A fly page with null or empty orderGoods returns 0, as does any other page.
     * Example: pagerStatus "1" with a first driftEndSec of 300 gives 300.
     */
    public int getOverTime(String pagerStatus){
        if (TextUtils.equals(pagerStatus,OrderStatusBizHelper.KEY_PAGER_STATUS_FLY)
                &&orderGoods!=null&&orderGoods.size()>0){
            return orderGoods.get(0).driftEndSec;
        }else if (TextUtils.equals(pagerStatus,OrderStatusBizHelper.KEY_PAGER_STATUS_ACCEPT_WAIT)){
            return invalidSec;
        }else{
            return 0;
        }
    }

    /**
     * Maps type "1" and "2" to fixed labels; any other value, including null, gives the fallback
     * label.
     */
    public String getOrderType(){
        if (TextUtils.equals(type,"1")){
            return "普通订单";
        }else if (TextUtils.equals(type,"2")){
            return "限时抢购";
        }else{
            return "其他";
        }
    }

    /**
     * Maps payMethod "0" through "3" to payment labels; anything else, including null, gives the
     * fallback label.
     */
    public String getPayWay(){
        if (TextUtils.equals(payMethod,"0")){
            return "未支付";
        }else if (TextUtils.equals(payMethod,"1")){
            return "支付宝";
        }else if (TextUtils.equals(payMethod,"2")){
            return "银联";
        }else if (TextUtils.equals(payMethod,"3")){
            return "微信";
        }else{
            return "其他";
        }
    }

    /**
     * Returns true only when the string field of the same name equals
     * OrderCreateBean.TYPE_INVOICE_NEED.
     */
    public boolean isNeedInvoice(){
        return TextUtils.equals(isNeedInvoice, OrderCreateBean.TYPE_INVOICE_NEED);
    }


    /**
     * Returns true only for "1"; "0", null and every other value give false.
     */
    public static boolean isHasRefund(String status){
        if (TextUtils.equals("0", status)){
            return false;
        }else if (TextUtils.equals("1", status)){
            return true;
        }
        return false;
    }
}
