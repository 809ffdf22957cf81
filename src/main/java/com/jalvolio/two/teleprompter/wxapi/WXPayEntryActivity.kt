/*
 * Passes its intent to WechatPayTools' api and closes; onResp forwards the result's error code and
 * message to the listener waiting there.
 */
package com.jalvolio.two.teleprompter.wxapi

import android.app.Activity
import android.os.Bundle
import com.jalvolio.two.teleprompter.loginAndVip.wechatpay.WechatPayTools
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

/**
 * 微信支付结果的入口：交给 WechatPayTools 等待中的监听后关闭。
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WechatPayTools.api?.handleIntent(intent, this)
        finish()
    }

    override fun onReq(req: BaseReq) {
    }

    override fun onResp(resp: BaseResp) {
        val listener = WechatPayTools.pendingListener ?: return
        // The listener is cleared before the call, so one listener gets at most one result, and
        // later responses with none waiting are dropped.
        WechatPayTools.pendingListener = null
        listener.onCallback(resp.errCode, resp.errStr)
    }
}
