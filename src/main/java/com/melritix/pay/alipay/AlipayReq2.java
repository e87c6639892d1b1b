/*
 * Built through Builder with an activity and the order string. The listener is attached with
 * setOnAliPayListener. send() runs PayTask.payV2 on a new thread and posts the result map to the
 * main looper, where dispatchResult maps resultStatus onto one of three listener calls. The
 * listener is read at dispatch time, so setting it after send() but before the result arrives
 * still works.
 */
package com.melritix.pay.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * 支付宝支付请求。payinfo 是服务端签好的订单串，原样交给支付宝 SDK；结果在主线程回调。
 */
public class AlipayReq2 {
    /**
     * 支付成功
     */
    private static final String RESULT_SUCCESS = "9000";
    /**
     * 支付结果确认中
     */
    private static final String RESULT_CONFIRMING = "8000";

    private Activity mActivity;
    private String mPayinfo;
    private OnAliPayListener mOnAliPayListener;

    private AlipayReq2() {
    }

    public AlipayReq2 setOnAliPayListener(OnAliPayListener onAliPayListener) {
        this.mOnAliPayListener = onAliPayListener;
        return this;
    }

    /**
     * PayTask.payV2 blocks until the payment ends, so it runs on its own thread; the listener is
     * called back on the main thread.
     */
    public void send() {
        // Bound to the main looper regardless of the calling thread, so send() may be called from
        // any thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                PayTask payTask = new PayTask(mActivity);
                // The second argument asks the SDK to show its loading indicator; this call
                // returns only when the payment flow ends.
                final Map<String, String> result = payTask.payV2(mPayinfo, true);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        dispatchResult(result);
                    }
                });
            }
        }).start();
    }

    private void dispatchResult(Map<String, String> result) {
        // With no listener the result is dropped.
        if (mOnAliPayListener == null) {
            return;
        }
        String resultStatus = result.get("resultStatus");
        String resultInfo = result.get("result");
        // The constant is compared first, so a missing "resultStatus" key (null) falls through to
        // the failure branch.
        if (RESULT_SUCCESS.equals(resultStatus)) {
            mOnAliPayListener.onPaySuccess(resultInfo);
        } else if (RESULT_CONFIRMING.equals(resultStatus)) {
            mOnAliPayListener.onPayConfirmimg(resultInfo);
        } else {
            mOnAliPayListener.onPayFailure(resultInfo);
        }
    }

    public static class Builder {
        private Activity activity;
        private String payinfo;

        public Builder with(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setPayinfo(String payinfo) {
            this.payinfo = payinfo;
            return this;
        }

        public AlipayReq2 create() {
            // Values are copied when create() runs; later changes to the builder do not affect a
            // created request.
            AlipayReq2 req = new AlipayReq2();
            req.mActivity = activity;
            req.mPayinfo = payinfo;
            return req;
        }
    }

    /**
     * 支付宝支付结果回调
     */
    public interface OnAliPayListener {
        void onPaySuccess(String resultInfo);

        void onPayFailure(String resultInfo);

        void onPayConfirmimg(String resultInfo);

        void onPayCheck(String status);
    }
}
