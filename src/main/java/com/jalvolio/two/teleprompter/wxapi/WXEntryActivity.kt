/*
 * Hands the launching intent to the SDK api held by WechatLogin's instance, which reports back
 * through onResp, and then closes at once.
 */
package com.jalvolio.two.teleprompter.wxapi

import android.app.Activity
import android.os.Bundle
import com.jalvolio.two.teleprompter.account.WechatLogin
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

/**
 * 微信登录结果的入口：交给 WechatLogin 的回调后关闭。
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no instance or api the intent goes unhandled and the screen simply closes.
        WechatLogin.instance?.api?.handleIntent(intent, this)
        finish()
    }

    override fun onReq(req: BaseReq) {
    }

    override fun onResp(resp: BaseResp) {
        WechatLogin.deliver(resp)
    }
}
