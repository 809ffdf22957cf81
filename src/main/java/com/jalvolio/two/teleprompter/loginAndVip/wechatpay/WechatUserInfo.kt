package com.jalvolio.two.teleprompter.loginAndVip.wechatpay

/**
 * 微信用户信息接口的应答（Gson 解析），errcode 为空表示成功。
 */
class WechatUserInfo(val errcode: String? = null, val openid: String = "", val nickname: String = "")
