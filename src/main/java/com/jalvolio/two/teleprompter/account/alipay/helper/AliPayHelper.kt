/*
 * Holds the order string, callback and loading flag set beforehand, then pay runs the payment with
 * them.
 */
package com.jalvolio.two.teleprompter.account.alipay.helper

import android.app.Activity
import com.alipay.sdk.app.PayTask
import com.jalvolio.two.teleprompter.account.alipay.PayResultCallback

/**
 * 支付宝支付：PayTask 在后台线程执行，结果回到主线程。
 */
class AliPayHelper(private val activity: Activity) {

    private var info = ""
    private var callback: PayResultCallback? = null
    private var loading = false

    fun setOrderInfo(orderInfo: String) {
        info = orderInfo
    }

    fun setPayCallback(payCallback: PayResultCallback) {
        callback = payCallback
    }

    fun setShowLoading(showLoading: Boolean) {
        loading = showLoading
    }

    fun pay() {
        // payV2 blocks until the payment ends, so it runs off the main thread, and each pay call
        // starts a new thread.
        Thread {
            val result = PayTask(activity).payV2(info, loading)
            activity.runOnUiThread {
                // If no callback was set, the result is dropped.
                callback?.onResult(result["resultStatus"] ?: "", result["result"], result["memo"])
            }
        }.start()
    }
}
