/*
 * A row of order action buttons whose views come from OrderActionBizModel.actionResIds, plus an
 * overtime label area. setActions shows each non-empty action on the button at the same index and
 * labels and styles it. A click on any button after the first reports orderInfo, the button's
 * action key and its index to the action listener. orderInfo comes from setOrderInfoToAction, so
 * that call should come before clicks.
 */
package com.renrenia.czg.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrenia.czg.AppContent;
import com.renrenia.czg.R;
import com.renrenia.czg.ui_biz.order.model.OnOrderBizActionListen;
import com.renrenia.czg.ui_biz.order.model.OrderActionBizModel;
import com.renrenia.czg.ui_biz.order.model.OrderStatusBizHelper;

import java.util.List;

/**
 * 订单操作视图
 */
public class KisoOrderActionBizView extends LinearLayout implements View.OnClickListener {

    private Context context;
    private View rootView;
    private String orderId;
    private String orderInfo;
    private ViewGroup timeLayout;
    private TextView timeLabel;

    /**
     * The colors and drawables are read from the application resources once for each instance.
     */
    private int textWhite = AppContent.getAppResources().getColor(R.color.text_white);
    private int themeRedColor = AppContent.getAppResources().getColor(R.color.text_theme_red);
    private int grayColor = AppContent.getAppResources().getColor(R.color.text_gray_C6C0C1);

    private Drawable redBackground = AppContent.getAppResources().getDrawable(R.drawable.bg_red_red_shape);
    private Drawable whiteBackground = AppContent.getAppResources().getDrawable(R.drawable.bg_white_gay_shape);

    private OnOrderBizActionListen actionListener;

    public KisoOrderActionBizView(Context context) {
        super(context);
        initView(context);
    }

    public KisoOrderActionBizView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public KisoOrderActionBizView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Holds one button for each id in actionResIds, in the same order. Action i from setActions is
     * shown on actionButtons[i].
     */
    private TextView[] actionButtons = null;

    private void initView(Context context) {
        this.context = context;
        rootView = inflate(this.context, R.layout.kiso_order_action_view_biz, this);

        timeLayout = (ViewGroup) rootView.findViewById(R.id.layout_action_time);
        timeLabel = (TextView) rootView.findViewById(R.id.tv_over_time_label);
        setBackgroundColor(AppContent.getAppContent().getResources().getColor(R.color.bg_white));
        actionButtons = new TextView[OrderActionBizModel.actionResIds.length];
        for (int i = 0; i < OrderActionBizModel.actionResIds.length; i++) {
            actionButtons[i] = (TextView) rootView.findViewById(OrderActionBizModel.actionResIds[i]);
            actionButtons[i].setOnClickListener(this);
        }

    }

    /**
     * 是否即将超时
     */
    public void setOverTimeLabel(String label, boolean isOverTime) {
        // The row is hidden with INVISIBLE rather than GONE, so it keeps its space. The label area
        // is also hidden when timeLabel was not found.
        if (!isOverTime || timeLabel == null) {
            timeLayout.setVisibility(View.INVISIBLE);
        } else {
            timeLabel.setText(label);
            timeLayout.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 设置 订单 对应的操作
     */
    public void setActions(String status, List<String> actions, String firstActionLabel) {

        if (actions != null) {
            // The overtime label is shown only when a first-action label was given, and its text
            // comes from the order status.
            setOverTimeLabel(OrderStatusBizHelper.getOverTimeLabel(status), !TextUtils.isEmpty(firstActionLabel));
            // actions must not hold more entries than actionResIds has, or indexing actionButtons
            // throws.
            for (int i = 0; i < actions.size(); i++) {
                String action = actions.get(i);
                if (!TextUtils.isEmpty(action)) {
                    actionButtons[i].setVisibility(View.VISIBLE);
                    // Button 0 shows the caller's label. The others show the label that
                    // OrderStatusBizHelper maps from the action key.
                    actionButtons[i].setText(i == 0 ? firstActionLabel : OrderStatusBizHelper.getOrderActionLabel(action));
                    // The raw action key is stored as the tag, and onClick hands it back to the
                    // listener.
                    actionButtons[i].setTag(action);

                    // Button 0 keeps the style set by the layout. A later button gets the red
                    // background with white text for the fly-get or accept actions, and the white
                    // background with gray text for any other action.
                    if (i > 0) {
                        if (TextUtils.equals(action, OrderStatusBizHelper.KEY_ORDER_ACTION_FLY_GET) || TextUtils.equals(action, OrderStatusBizHelper.KEY_ORDER_ACTION_ACCEPT)) {
                            actionButtons[i].setBackground(redBackground);
                            actionButtons[i].setTextColor(textWhite);
                        } else {
                            actionButtons[i].setBackground(whiteBackground);
                            actionButtons[i].setTextColor(grayColor);
                        }
                    }
                } else {
                    actionButtons[i].setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * orderInfo is the value that onClick passes to the action listener.
     */
    public void setOrderInfoToAction(String orderId, String orderInfo) {
        this.orderId = orderId;
        this.orderInfo = orderInfo;
    }


    @Override
    public void onClick(View v) {
        // The loop starts at 1, so clicks on button 0 are never reported. actionListener must be
        // set before any other button is clicked.
        for (int i = 1; i < OrderActionBizModel.actionResIds.length; i++) {
            if (v.getId() == OrderActionBizModel.actionResIds[i]) {
                actionListener.onActionClick(orderInfo, (String) v.getTag(), i);
                return;
            }
        }
    }

    public void setOnOrderActionClickListen(OnOrderBizActionListen actionListen) {
        this.actionListener = actionListen;
    }
}
