/*
 * Shows one of three policy pages in a WebView, chosen by the integer "type" extra. Type 0 asks
 * the server for the privacy policy page address, type 2 loads the bundled purchase notice, and
 * any other value loads the bundled user agreement. When a page finishes loading, injectScripts
 * calls JavaScript functions in it to fill in the company name, the app name and the VIP text,
 * plus extra notices depending on ad state and channel. For type 0, injection runs only when
 * useFallback is set, so only the bundled privacy_policy.html is filled in. The page-finished
 * listener is registered before any load starts.
 */
package com.jalvolio.two.teleprompter.activity

import android.content.Context
import android.webkit.ValueCallback
import com.rxjava.rxlife.f_2
import com.jalvolio.two.teleprompter.R
import com.jalvolio.two.teleprompter.ad.TTAdManagerHolder
import com.jalvolio.two.teleprompter.base.BaseActivity
import com.jalvolio.two.teleprompter.loginAndVip.model.ChannelIdConfig
import com.jalvolio.two.teleprompter.loginAndVip.model.PolicyInfoModel
import kotlinx.android.synthetic.main.activity_privacy.*
import org.jetbrains.anko.startActivity
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.parse.d_2

class PrivacyActivity : BaseActivity() {

    /**
     * Set when the server reply is not code 200 or the request fails; the page-finished listener
     * reads it to decide whether to inject into the local file.
     */
    private var useFallback = false

    companion object {
        @JvmStatic
        fun start(context: Context?, type: Int) {
            context ?: return
            context.startActivity<PrivacyActivity>("type" to type)
        }
    }

    /**
     * Stays 0 (privacy policy) when the extra is absent.
     */
    private var type = 0

    override fun getLayoutId(): Int = R.layout.activity_privacy

    /**
     * 从远程接口获取隐私政策信息
     */
    private fun loadPolicyInfo() {
        showLoading("加载中...")
        RxHttp.postForm("api/getPolicyInfo")
            .u("umengid", "com.jalvolio.two.teleprompter")
            .u("channelId", ChannelIdConfig.getValue())
            .d(PolicyInfoParser()).f(f_2.c(this)).a(
                { model ->
                    dismissLoadingDialog()
                    // 加载从网络拿来的隐私协议
                    println("onNext: $model")
                    // On code 200 the URL is server_url + "m/" + model.obj.pageUrl; any other code
                    // loads the bundled copy instead.
                    if (model.code == 200) {
                        webView.loadUrl(getString(R.string.server_url) + "m/" + model.obj.pageUrl)
                    } else {
                        useFallback = true
                        webView.loadUrl("file:///android_asset/privacy_policy.html")
                    }
                },
                { e ->
                    dismissLoadingDialog()
                    useFallback = true
                    // 失败加载本地隐私协议
                    e.printStackTrace()
                    println("onError: ${Unit}")
                    webView.loadUrl("file:///android_asset/privacy_policy.html")
                }
            )
    }

    /**
     * 注入脚本
     */
    private fun injectScripts() {
        // Company setting
        webView.evaluateJavascript("setCompany('${getString(R.string.company_name)}')", CompanyScriptCallback)
        // App name correct setting
        webView.evaluateJavascript("textModify('${getString(R.string.app_name)}')", TextModifyScriptCallback)
        // Vip content setting
        webView.evaluateJavascript("setVipContent('个性提词板，拍摄提词，台词管理，尊享无广告')", VipContentScriptCallback)
        // Each text is spliced into a single-quoted JavaScript string, so none of them may contain
        // an apostrophe or the call breaks; the notice paragraph is sent only while
        // opNoticeState() returns true.
        if (TTAdManagerHolder.opNoticeState()) {
            // Notice setting - 增加广告关闭入口提示信息
            val s = "6.若您不想接受个性化广告服务，您可以在【我的-个性化推荐】进行关闭管理。若您选择关闭，您看到的广告数量不会减少，但本产品将不再向您展示个性化广告，您看到的广告将可能与您的偏好相关度降低"
            webView.evaluateJavascript("setNotice('$s')", NoticeScriptCallback)
        }

        // QQ setting
        if ("xiaomi" == getString(R.string.channel)) {
            // Only builds whose channel string is "xiaomi" get this contact line.
            val qq = "或者添加QQ：123456789与我们取得联系。"
            webView.evaluateJavascript("setQQ('$qq')", QqScriptCallback)
        }
    }

    override fun init() {
        topBar.addLeftBackImageButton().setOnClickListener {
            finish()
        }
        type = intent.getIntExtra("type", 0)
        // Set before any page loads so the bundled HTML files are decoded as UTF-8.
        webView.settings.defaultTextEncodingName = "UTF-8"

        // 设置页面加载完毕回调，使用回调方法动态修改UI
        webView.setOnPageFinishedListener {
            // Any non-zero type loads a bundled page, so injection always runs for it.
            if (type != 0) {
                // 注入脚本
                injectScripts()
            } else {
                if (useFallback) {
                    // 注入脚本
                    injectScripts()
                }
            }
        }

        when (type) {
            0 -> {
                topBar.setTitle("隐私政策")
                loadPolicyInfo()
            }
            2 -> {
                topBar.setTitle("购买须知")
                webView.loadUrl("file:///android_asset/vip.html")
            }
            else -> {
                topBar.setTitle("用户协议")
                webView.loadUrl("file:///android_asset/user_agreement.html")
            }
        }
    }

    /**
     * Parser passed to the request in loadPolicyInfo; it adds no body of its own.
     */
    class PolicyInfoParser : d_2<PolicyInfoModel>()

    /**
     * These empty callbacks discard the values returned by the injected calls.
     */
    private object CompanyScriptCallback : ValueCallback<String>{
        override fun onReceiveValue(value: String?) {

        }
    }
    private object TextModifyScriptCallback : ValueCallback<String>{
        override fun onReceiveValue(value: String?) {

        }
    }

    private object VipContentScriptCallback : ValueCallback<String> {
        override fun onReceiveValue(value: String?) {

        }
    }

    private object NoticeScriptCallback : ValueCallback<String> {
        override fun onReceiveValue(value: String?) {
            // No-op
        }
    }

    private object QqScriptCallback : ValueCallback<String> {
        override fun onReceiveValue(value: String?) {
            // No-op
        }
    }
}
