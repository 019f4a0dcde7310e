/*
 * Runs an Alipay payment with the SDK's PayTask on a worker thread and turns its resultStatus into
 * the int codes PayManager understands. start posts the raw result map to the handler, and
 * handleMessage maps the status and calls listener.onResult once per message.
 */
package com.renrenia.czg.ui.pay.executor;

import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.renrenia.czg.ui.pay.PayManager;
import com.renrenia.czg.ui.pay.model.ALiPayResult;
import com.renrenia.czg.ui.pay.model.AliPayInfoDto;
import com.renrenia.czg.ui.pay.model.PayParams;
import com.renrenia.kisoframe.manager.thread.ThreadManager;

import java.util.Map;

/**
 * 支付宝支付执行器
 */
public class AliPayExecutor extends PayExecutor {
    /**
     * Created with no Looper argument, so it runs on the thread that constructed this executor.
     * Results reach the listener on that thread, not on the worker.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                ThreadManager.release();
                Map<String, String> resultMap = (Map<String, String>) msg.obj;
                ALiPayResult result = new ALiPayResult(resultMap);
                // 9000 becomes 0 and 6001 becomes -2, the codes PayManager treats as success and
                // cancel. 4000 becomes -1, while 8000, 6002 and 6004 keep their number. Any other
                // status becomes 6005, and all of these are reported as errors.
                switch (result.getResultStatus()) {
                    case "9000"://成功
                        listener.onResult(0);
                        break;
                    case "8000":
                        listener.onResult(8000);
                        break;
                    case "4000":
                        listener.onResult(-1);
                        break;
                    case "6001"://用户中途取消
                        listener.onResult(-2);
                        break;
                    case "6002":
                        listener.onResult(6002);
                        break;
                    case "6004":
                        listener.onResult(6004);
                        break;
                    default:
                        listener.onResult(6005);
                }

                //清除Handler队列
                handler.removeCallbacksAndMessages(null);
            }
        }
    };

    public AliPayExecutor(PayParams params, Object data, PayManager.PayResultListener listener) {
        super(params, data, listener);
    }

    @Override
    public void start() {
        // payV2 blocks until the payment flow returns, so it must stay off the thread that owns
        // the handler.
        ThreadManager.execute(new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(params.getActivity());
                Map<String, String> result = alipay.payV2(((AliPayInfoDto) data).orderInfo, false);
                // what 0 is the only message kind handleMessage acts on.
                Message msg = handler.obtainMessage();
                msg.what = 0;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        });
    }
}
