/*
 * AliPayHelper.pay calls onResult on the main thread, and a missing status arrives as an empty
 * string.
 */
package com.jalvolio.two.teleprompter.account.alipay

/**
 * 支付宝支付结果：resultStatus "9000" 成功，"6001" 用户取消，其余为失败。
 */
interface PayResultCallback {
    fun onResult(resultStatus: String, result: String?, memo: String?)
}
