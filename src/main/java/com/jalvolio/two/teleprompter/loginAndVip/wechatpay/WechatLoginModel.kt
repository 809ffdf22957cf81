package com.jalvolio.two.teleprompter.loginAndVip.wechatpay

/**
 * 微信 access_token 接口的应答（Gson 解析）。
 */
class WechatLoginModel(val openid: String = "", val access_token: String = "")
