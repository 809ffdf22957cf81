/*
 * WechatPayTools calls it with ERR_SENT_FAILED when WeChat refuses the request.
 */
package com.jalvolio.two.teleprompter.loginAndVip.wechatpay

/**
 * 微信支付结果：errCode 0 表示支付成功。
 */
interface OnRequestListener {
    fun onCallback(errCode: Int, errStr: String?)
}
