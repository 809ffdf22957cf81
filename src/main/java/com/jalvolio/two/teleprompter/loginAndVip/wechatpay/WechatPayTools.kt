/*
 * Builds a WeChat Pay request from a WechatModel, signs it with the merchant key and sends it. The
 * listener waits in pendingListener, and api keeps the registered IWXAPI for the pay entry screen.
 * Each call replaces both, so only the latest payment's listener can be answered.
 */
package com.jalvolio.two.teleprompter.loginAndVip.wechatpay

import android.content.Context
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.security.MessageDigest
import java.util.UUID

/**
 * 微信支付：签名订单交给微信，结果经 wxapi.WXPayEntryActivity 回到 OnRequestListener。
 */
object WechatPayTools {

    internal var api: IWXAPI? = null
    internal var pendingListener: OnRequestListener? = null

    @JvmStatic
    fun wechatPayUnifyOrder(context: Context, appId: String, mchId: String, apiKey: String, model: WechatModel, listener: OnRequestListener) {
        // A random UUID without dashes gives 32 hex characters. The same nonce goes into both the
        // signed params and the request.
        val nonce = UUID.randomUUID().toString().replace("-", "")
        val params = mapOf(
            "appid" to appId,
            "mch_id" to mchId,
            "nonce_str" to nonce,
            "body" to model.body,
            "out_trade_no" to model.orderNo,
            "total_fee" to model.totalFee,
            "spbill_create_ip" to "127.0.0.1",
            "notify_url" to model.notifyUrl,
            "trade_type" to "APP"
        )
        val wxApi = WXAPIFactory.createWXAPI(context.applicationContext, appId, false)
        wxApi.registerApp(appId)
        api = wxApi
        val req = PayReq()
        req.appId = appId
        req.partnerId = mchId
        req.nonceStr = nonce
        // Unix time in seconds, not milliseconds.
        req.timeStamp = (System.currentTimeMillis() / 1000).toString()
        req.packageValue = "Sign=WXPay"
        // The signature covers the params map above, not the PayReq fields.
        req.sign = sign(params, apiKey)
        pendingListener = listener
        // When WeChat refuses, no answer will come, so the listener is cleared and told at once.
        if (!wxApi.sendReq(req)) {
            pendingListener = null
            listener.onCallback(BaseResp.ErrCode.ERR_SENT_FAILED, "微信支付调用失败")
        }
    }

    /** 微信支付 v2 签名：非空参数按键排序拼成 k=v&…&key=apiKey，取 MD5 大写十六进制。 */
    internal fun sign(params: Map<String, String>, apiKey: String): String {
        // Empty values are dropped after sorting: {b=2, a=1, c=""} with key K gives a=1&b=2&key=K.
        val text = params.toSortedMap().filterValues { it.isNotEmpty() }
            .entries.joinToString("&") { "${it.key}=${it.value}" } + "&key=" + apiKey
        val digest = MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
        // Each byte becomes two upper-case hex digits, 32 in all.
        return digest.joinToString("") { "%02X".format(it) }
    }
}
