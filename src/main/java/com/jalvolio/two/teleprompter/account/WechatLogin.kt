/*
 * Requests a WeChat authorization code and hands WeChat's answer back to the caller. init builds
 * the shared IWXAPI, and getInstance throws IllegalStateException until init has run. login parks
 * its callback in the companion's single pendingCallback slot, and deliver takes it from there
 * when the answer arrives.
 */
package com.jalvolio.two.teleprompter.account

import android.content.Context
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * 微信登录：向微信申请授权 code，结果由 wxapi.WXEntryActivity 在主线程交回。
 */
class WechatLogin private constructor(internal val api: IWXAPI) {

    interface AuthCallback {
        fun onSuccess(code: String)
        fun onError()
        fun onCancel()
    }

    fun login(callback: AuthCallback) {
        // There is only one slot, so a second login before the answer replaces the first callback,
        // which is then never called.
        pendingCallback = callback
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "login_" + System.currentTimeMillis()
        // When WeChat refuses to send the request, no answer will come, so the slot is cleared and
        // onError runs at once.
        if (!api.sendReq(req)) {
            pendingCallback = null
            callback.onError()
        }
    }

    companion object {
        internal var instance: WechatLogin? = null
            private set
        internal var pendingCallback: AuthCallback? = null

        @JvmStatic
        fun init(context: Context, appId: String) {
            val api = WXAPIFactory.createWXAPI(context.applicationContext, appId, true)
            api.registerApp(appId)
            instance = WechatLogin(api)
        }

        @JvmStatic
        fun getInstance(): WechatLogin = checkNotNull(instance) { "WechatLogin.init() not called" }

        /** 由 WXEntryActivity 在主线程调用，把微信的应答交给等待中的回调。 */
        internal fun deliver(resp: BaseResp) {
            val callback = pendingCallback ?: return
            // The slot is cleared before the callback runs, so a repeated answer finds no callback
            // and is ignored.
            pendingCallback = null
            when (resp.errCode) {
                BaseResp.ErrCode.ERR_OK -> {
                    val code = (resp as? SendAuth.Resp)?.code
                    if (code.isNullOrEmpty()) callback.onError() else callback.onSuccess(code)
                }
                BaseResp.ErrCode.ERR_USER_CANCEL -> callback.onCancel()
                else -> callback.onError()
            }
        }
    }
}
