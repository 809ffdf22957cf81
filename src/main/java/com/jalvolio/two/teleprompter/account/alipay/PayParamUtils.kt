/*
 * Builds the Alipay app-pay order. buildOrderParamMap gives the public parameters, buildOrderParam
 * turns them into the URL-encoded query, and getSign signs the same map. Both sort by key, so the
 * signed text and the sent query list the parameters in one order.
 */
package com.jalvolio.two.teleprompter.account.alipay

import android.util.Base64
import org.json.JSONObject
import java.net.URLEncoder
import java.security.KeyFactory
import java.security.Signature
import java.security.spec.PKCS8EncodedKeySpec
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 支付宝 App 支付的订单参数与签名。
 */
object PayParamUtils {

    @JvmStatic
    fun buildOrderParamMap(appId: String, rsa2: Boolean, packageName: String, price: String, productName: String, orderNo: String): Map<String, String> {
        // price goes in unchanged as total_amount, orderNo becomes out_trade_no, and the package
        // name becomes the body.
        val bizContent = JSONObject()
            .put("timeout_express", "30m")
            .put("product_code", "QUICK_MSECURITY_PAY")
            .put("total_amount", price)
            .put("subject", productName)
            .put("body", packageName)
            .put("out_trade_no", orderNo)
        return mapOf(
            "app_id" to appId,
            "biz_content" to bizContent.toString(),
            "charset" to "utf-8",
            "method" to "alipay.trade.app.pay",
            "sign_type" to if (rsa2) "RSA2" else "RSA",
            "timestamp" to SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date()),
            "version" to "1.0"
        )
    }

    /** 按键排序，值经 URL 编码：k=v&k=v… */
    @JvmStatic
    fun buildOrderParam(map: Map<String, String>): String =
        map.toSortedMap().entries.joinToString("&") { "${it.key}=${URLEncoder.encode(it.value, "UTF-8")}" }

    /** 对按键排序的原始 k=v&… 串签名（RSA2: SHA256withRSA，RSA: SHA1withRSA）；私钥不可用时签名为空。 */
    @JvmStatic
    fun getSign(map: Map<String, String>, rsaPrivateKey: String, rsa2: Boolean): String {
        // Values are signed unencoded: for {b: "x y", a: "1"} the signed text is a=1&b=x y, while
        // buildOrderParam gives a=1&b=x+y.
        val content = map.toSortedMap().entries.joinToString("&") { "${it.key}=${it.value}" }
        val sign = try {
            val key = KeyFactory.getInstance("RSA").generatePrivate(PKCS8EncodedKeySpec(Base64.decode(rsaPrivateKey, Base64.DEFAULT)))
            val signature = Signature.getInstance(if (rsa2) "SHA256withRSA" else "SHA1withRSA")
            signature.initSign(key)
            signature.update(content.toByteArray(Charsets.UTF_8))
            Base64.encodeToString(signature.sign(), Base64.NO_WRAP)
        } catch (e: Exception) {
            ""
        }
        // Base64 output may contain +, / and =, which URL encoding turns into %2B, %2F and %3D.
        return "sign=" + URLEncoder.encode(sign, "UTF-8")
    }
}
