package com.jalvolio.two.teleprompter.loginAndVip.wechatpay

/**
 * 微信支付订单：totalFee 以分为单位。
 */
class WechatModel(
    val orderNo: String,
    val totalFee: String,
    val body: String,
    val packageName: String?,
    val notifyUrl: String
)
