/*
 * Wraps the ad SDK. App starts it through init, and loadBanner fills a container only while
 * AppConfig.showAd holds, which is false for VIP users.
 */
package com.jalvolio.two.teleprompter.ad

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.jalvolio.two.teleprompter.config.AppConfig

/**
 * 穿山甲广告：初始化、个性化广告提示开关与横幅加载（非会员才展示）。
 */
object TTAdManagerHolder {

    private const val APP_ID = "YOUR_TT_APP_ID"
    private const val BANNER_CODE_ID = "YOUR_TT_BANNER_CODE_ID"

    @JvmStatic
    fun init(context: Context) {
        TTAdSdk.init(context.applicationContext, APP_ID)
    }

    /** 展示广告时，隐私政策里才需要个性化广告的关闭说明。 */
    @JvmStatic
    fun opNoticeState(): Boolean = AppConfig.showAd

    @JvmStatic
    fun loadBanner(container: FrameLayout) {
        // VIP users trigger no request at all, so their container keeps whatever it already held.
        if (!AppConfig.showAd) {
            return
        }
        TTAdSdk.loadBannerAd(container.context, BANNER_CODE_ID, object : TTAdSdk.Callback {
            override fun onBannerLoaded(bannerView: View) {
                // A reload replaces the old banner instead of stacking a second one, and on error
                // the container is emptied.
                container.removeAllViews()
                container.addView(bannerView)
            }

            override fun onError(code: Int, message: String) {
                container.removeAllViews()
            }
        })
    }
}
