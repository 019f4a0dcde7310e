/*
 * Handles taps on an order's action buttons. onActionClicked compares the action key with the
 * ActionModel constants and then opens another screen, shows a confirmation or choice dialog, or
 * calls OrderApi. Cancelling, confirming receipt, deleting and an expired order all end in the
 * abstract refreshOrders, so the owner reloads its list. The owner given to the constructor
 * supplies the Activity used for dialogs, requests and navigation. The dialog field holds the
 * cancel-reason dialog so that release can close it, and release also cancels OkGo requests tagged
 * with this helper. The owner should call release when its view goes away.
 */
package com.renrenia.czg.ui.order_list.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.renrenia.czg.api.callback.DialogCallback;
import com.renrenia.czg.api.callback.ObjectCallback;
import com.renrenia.czg.api.model.BaseData;
import com.renrenia.czg.api.model.EmptyData;
import com.renrenia.czg.ui.order.RefundDetailActivity;
import com.renrenia.czg.ui.order.api.OrderApi;
import com.renrenia.czg.ui.order_list.OrderLogisticsActivity;
import com.renrenia.czg.ui.order_list.model.ActionModel;
import com.renrenia.czg.ui.order_list.model.OrderManageBean;
import com.renrenia.czg.ui.pay.PayManager;
import com.renrenia.czg.ui.pay.PayMethodDialog;
import com.renrenia.czg.ui.pay.listener.PayCallback;
import com.renrenia.czg.ui.pay.listener.PayStatusListener;
import com.renrenia.czg.ui.pay.enums.PayWay;
import com.renrenia.czg.ui.pay.model.ALiPayResult;
import com.renrenia.czg.ui.pay.model.PayParams;
import com.renrenia.czg.ui.user.EvaluateActionActivity;
import com.renrenia.kisoframe.util.SnackbarBuilder;

import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/*****************************************************
 * 订单操作帮助
 *****************************************************/
public abstract class OrderActionHelper implements OrderActionListener {
	/** 支付结果异步消息 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Only what 1 is handled; any other code is ignored. msg.obj is cast to a Map of
			// strings for ALiPayResult, so any other object type throws a ClassCastException.
			switch (msg.what) {
			case 1: {
				// 支付宝支付结果异步通知
				ALiPayResult payResult = new ALiPayResult((Map<String, String>) msg.obj);
				String resultInfo = payResult.getResult();// 同步返回需要验证的信息
				String resultStatus = payResult.getResultStatus();
				// 判断支付是否成功(resultStatus 为9000则代表支付成功)
				if (TextUtils.equals(resultStatus, "9000")) {
					// 支付成功
					refreshOrders();
				}
				break;
			}
			default:
				break;
			}
		}
	};

	/** 操作框 */
	private MaterialDialog dialog;
	/**
	 * Set once by the constructor and used by every branch of onActionClicked for dialogs,
	 * requests, snackbars and starting activities.
	 */
	public Activity activity;

	/**
	 * A Fragment owner gives the Activity it is attached to at construction time. An owner that is
	 * neither an Activity nor a Fragment leaves activity null.
	 */
	public OrderActionHelper(Object owner) {
		if (owner instanceof Activity) {
			activity = (Activity) owner;
		} else if (owner instanceof Fragment) {
			activity = ((Fragment) owner).getActivity();
		}
	}

	/**
	 * 释放网络请求与操作框
	 */
	public void release() {
		// 释放网络请求
		com.lzy.okgo.OkGo.getInstance().cancelTag(this);

		// 释放操作框
		if (dialog != null && dialog.isShowing()) {
			dialog.cancel();
			dialog = null;
		}
	}

	/**
	 * 处理订单操作按钮的点击
	 */
	@Override
	public void onActionClicked(String action, OrderManageBean.OrderActionItem bean, int position) {
		// Copied into locals so the anonymous dialog and request callbacks below can capture them
		// as effectively final values.
		String orderId = bean.orderId;
		String orderType = bean.orderType;
		double orderPayPrice = bean.orderPayPrice;
		String storeId = bean.storeId;

		// 取消订单
		if (TextUtils.equals(ActionModel.TYPE_ACTION_ORDER_CANCEL_KEY, action)) {
			final String[] items = new String[]{"", "", "", "", "", ""};
			// Closes a cancel dialog that is still showing before replacing it, so the field only
			// ever holds one dialog for release to close.
			if (dialog != null && dialog.isShowing()) {
				dialog.cancel();
				dialog = null;
			}
			// Index 0 is preselected. The confirm button reads the final choice through
			// getSelectedIndex instead of reacting to each selection.
			dialog = new MaterialDialog.Builder(activity).title("").items(items).itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
				@Override
				public boolean onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
					// 选中时不做处理，由确认按钮读取选中项
					return false;
				}
			}).positiveText("").negativeText("").onPositive(new MaterialDialog.SingleButtonCallback() {
				@Override
				public void onClick(MaterialDialog dialog, DialogAction which) {
					if (DialogAction.POSITIVE == which) {
						int index = dialog.getSelectedIndex();
						String reasonType;
						// Turns the chosen row into a reason code. Index 0 gives "1" and index 4
						// gives "5", but the last row (index 5) gets its own literal code instead
						// of "6".
						if (items.length - 1 == index) {
							reasonType = "";
						} else {
							reasonType = "" + (index + 1);
						}

						// On success the list is refreshed so the cancelled order shows its new
						// state.
						OrderApi.cancelOrder(activity, orderId, reasonType, new DialogCallback<EmptyData>(activity, EmptyData.class) {
							@Override
							public void onSuccess(EmptyData data, Call call, Response response) {
								handleSuccess(data, call, response);
							}

							public void handleSuccess(EmptyData data, Call call, Response response) {
								refreshOrders();
							}
						}, OrderActionHelper.this);
					}
				}
			}).build();
			dialog.show();
		}
		// 微信与支付宝支付
		else if (TextUtils.equals(ActionModel.TYPE_ACTION_ORDER_PAY_KEY, action)) {
			// A negative price returns without showing any dialog; zero still goes on to payment.
			if (orderPayPrice < 0) {
				return;
			}

			// This confirmation is not stored in the dialog field, so release does not close it.
			// Its positive button opens the payment-method chooser.
			new MaterialDialog.Builder(activity).content("\u786e\u8ba4\u540e\u4ea4\u6613\u91d1\u989d\u5c06\u652f\u4ed8\u5230\u5546\u5bb6\u8d26\u6237\u3002").positiveText("").negativeText("").onPositive(new MaterialDialog.SingleButtonCallback() {
				@Override
				public void onClick(MaterialDialog dialog, DialogAction which) {
					PayMethodDialog.create().show(activity, new PayMethodDialog.PaySelectListener() {
						@Override
						public void onClick(MaterialDialog dialog, PayWay payWay, boolean doPay) {
							// When doPay is true, payment parameters are built for the chosen way.
							// When it is false, the chooser dialog is only dismissed.
							if (doPay) {
								PayParams params = null;
								switch (payWay) {
								case ALiPay: {
									params = new PayParams.Builder(activity).setOrderId(orderId).payWay(PayWay.ALiPay).build();
									break;
								}
								case WeChatPay: {
									params = new PayParams.Builder(activity).setOrderId(orderId).payWay(PayWay.WeChatPay).build();
									break;
								}
								}

								// The chooser dialog is dismissed only when the PayCallback
								// reports success. The order list is not refreshed on this path.
								PayManager.obtain(params).pay(new PayStatusListener() {
									@Override
									public void onStart() {
									}

									@Override
									public void onSuccess() {
									}

									@Override
									public void onFailure() {
									}
								}).setPayCallback(new PayCallback() {
									@Override
									public void onSuccess(PayWay payWay) {
										if (dialog != null) {
											dialog.dismiss();
										}
									}

									@Override
									public void onCancel(PayWay payWay) {
									}

									@Override
									public void onError(PayWay payWay, int errorCode) {
									}
								});
							} else {
								if (dialog != null) {
									dialog.dismiss();
								}
							}
						}
					}).show();
				}
			}).show();
		}
		// 确认收货
		else if (TextUtils.equals(ActionModel.TYPE_ACTION_ORDER_CONFIRM_KEY, action)) {
			// After the receipt is confirmed, the server's message is shown in a snackbar and then
			// the list reloads.
			OrderApi.confirmReceipt(activity, orderId, new DialogCallback<BaseData>(activity, BaseData.class) {
				@Override
				public void onSuccess(BaseData data, Call call, Response response) {
					handleSuccess(data, call, response);
				}

				public void handleSuccess(BaseData data, Call call, Response response) {
					SnackbarBuilder.make(activity.getWindow().getDecorView(), data.msg).show();

					refreshOrders();
				}
			}, OrderActionHelper.this);
		}
		// 延时收货
		else if (TextUtils.equals(ActionModel.TYPE_ACTION_ORDER_DELAYED_KEY, action)) {
			// Uses ObjectCallback without the activity, unlike the other requests here. Success
			// only shows the server's message and does not refresh the list.
			OrderApi.delayReceipt(activity, orderId, new ObjectCallback<BaseData>(BaseData.class) {
				@Override
				public void onSuccess(BaseData data, Call call, Response response) {
					handleSuccess(data, call, response);
				}

				public void handleSuccess(BaseData data, Call call, Response response) {
					SnackbarBuilder.make(activity.getWindow().getDecorView(), data.msg).show();
				}
			}, OrderActionHelper.this);
		}
		// 查看物流
		else if (TextUtils.equals(ActionModel.TYPE_ACTION_ORDER_LOGISTICS_KEY, action)) {
			// Passes the goods image URL along with the order id to the logistics screen.
			OrderLogisticsActivity.start(activity, orderId, bean.goodsImgUrl);
		}
		// 查看钱款去向
		else if (TextUtils.equals(ActionModel.TYPE_ACTION_ORDER_REFUND_DETAIL_KEY, action)) {
			RefundDetailActivity.start(activity, bean.refundId);
		}
		// 立即评价
		else if (TextUtils.equals(ActionModel.TYPE_ACTION_ORDER_EVALUATE_KEY, action)) {
			// The first evaluation and the follow-up evaluation below differ only in the type
			// constant; every other argument is the same.
			EvaluateActionActivity.start(activity, EvaluateActionActivity.TYPE_EVALUATE, orderId, orderType, storeId, -1, "", null);
		}
		// 追加评价
		else if (TextUtils.equals(ActionModel.TYPE_ACTION_ORDER_EVALUATE_ADDITION_KEY, action)) {
			EvaluateActionActivity.start(activity, EvaluateActionActivity.TYPE_ADDITIONAL, orderId, orderType, storeId, -1, "", null);
		}
		// 删除订单
		else if (TextUtils.equals(ActionModel.TYPE_ACTION_ORDER_DELETE_KEY, action)) {
			// The delete request is sent only after the positive button of this confirmation. A
			// successful delete reloads the list.
			new MaterialDialog.Builder(activity).content("").positiveText("").negativeText("").onPositive(new MaterialDialog.SingleButtonCallback() {
				@Override
				public void onClick(MaterialDialog dialog, DialogAction which) {
					// 删除订单
					OrderApi.deleteOrder(activity, orderId, new DialogCallback<BaseData>(activity, BaseData.class) {
						@Override
						public void onSuccess(BaseData data, Call call, Response response) {
							handleSuccess(data, call, response);
						}

						public void handleSuccess(BaseData data, Call call, Response response) {
							refreshOrders();
						}
					}, OrderActionHelper.this);
				}
			}).show();
		}
		// 催促发货
		else if (TextUtils.equals(ActionModel.TYPE_ACTION_ORDER_EXPEDITING_KEY, action)) {
			// Success only shows the server's message; the order list is not reloaded.
			OrderApi.remindShipment(activity, orderId, new DialogCallback<BaseData>(activity, BaseData.class) {
				@Override
				public void onSuccess(BaseData data, Call call, Response response) {
					handleSuccess(data, call, response);
				}

				public void handleSuccess(BaseData data, Call call, Response response) {
					SnackbarBuilder.make(activity.getWindow().getDecorView(), data.msg).show();
				}
			}, OrderActionHelper.this);
		}
	}

	/**
	 * An expired order is handled by reloading the list so its state comes from the server.
	 */
	@Override
	public void onOrderExpired(String orderId) {
		refreshOrders();
	}

	/**
	 * Subclasses decide how the owning screen reloads; OrderPageFragment reloads page 1.
	 */
	public abstract void refreshOrders();
}
