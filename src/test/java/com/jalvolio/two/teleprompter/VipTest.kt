/*
 * Robolectric tests of the VIP centre and payment flow against a local HTTP backend that the rule
 * runs on port 8360 for each test. vipCentre registers an account through api, signs in through
 * the UI and returns the VipActivity that login opens. Plans and orders go through RxHttp, whose
 * domain the tests point at an unreachable address to force failures. PayTask.setAnswer and
 * WXAPIFactory.setPayAnswer choose what the pay call answers. The last tests call the signing
 * helpers directly.
 */
package com.jalvolio.two.teleprompter

import android.app.Activity
import android.os.Looper
import android.util.Base64
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.alipay.sdk.app.PayTask
import com.jalvolio.two.teleprompter.account.Md5Util
import com.jalvolio.two.teleprompter.account.UserManager
import com.jalvolio.two.teleprompter.account.VipUtil
import com.jalvolio.two.teleprompter.account.alipay.PayParamUtils
import com.jalvolio.two.teleprompter.activity.MainActivity
import com.jalvolio.two.teleprompter.activity.PrivacyActivity
import com.jalvolio.two.teleprompter.ad.TTAdManagerHolder
import com.jalvolio.two.teleprompter.config.AppConfig
import com.jalvolio.two.teleprompter.loginAndVip.ui.LoginActivity
import com.jalvolio.two.teleprompter.loginAndVip.ui.LoginMiddleActivity
import com.jalvolio.two.teleprompter.loginAndVip.ui.VipActivity
import com.jalvolio.two.teleprompter.loginAndVip.wechatpay.WechatPayTools
import com.jalvolio.two.teleprompter.wxapi.WXPayEntryActivity
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import rxhttp.wrapper.param.RxHttp
import java.net.URLDecoder
import java.security.KeyPairGenerator
import java.security.Signature
import java.time.Duration

/** VIP centre, WeChat/Alipay payments over the billing stand-ins, and banner ads. */
@RunWith(RobolectricTestRunner::class)
class VipTest {
    @get:Rule val backend = Backend()
    private lateinit var main: MainActivity


    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun Activity.tap(id: Int) = findViewById<View>(id).performClick().also { shadowOf(Looper.getMainLooper()).idle() }
    /**
     * The click goes to the label's parent row, not to the label itself; only a shown label
     * counts.
     */
    private fun vipRow() = views(main.window.decorView).first { it is TextView && it.text == "会员中心" && it.isShown }.let { (it.parent as View).performClick() }
    /**
     * Polls until price1 leaves its ¥-- placeholder, which means the plans have arrived, and
     * returns that price text.
     */
    private fun prices(vip: VipActivity) = waitFor { vip.text(R.id.price1).takeIf { it != "¥--" } }

    /** Registers "amy" on the backend stand-in, then the Mine tab's "会员中心" → sign in → the VIP centre the buy flow opens. */
    private fun vipCentre(offline: Boolean = false): VipActivity {
        // The backend receives the password already MD5-hashed, while the login screen below is
        // given the plain text.
        api("doRegister", "username=amy&pwd=${Md5Util.md5("pw1234")}")
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        click(main.window.decorView, "我的")
        vipRow()
        val mid = next(main, LoginMiddleActivity::class.java)
        click(mid.window.decorView, "账号登录")
        val login = next(mid, LoginActivity::class.java)
        login.findViewById<EditText>(R.id.et_account).setText("amy")
        login.findViewById<EditText>(R.id.et_password).setText("pw1234")
        login.tap(R.id.agreeLayout)
        login.tap(R.id.login)
        // takeIf turns false into null, so waitFor keeps idling until login finishes.
        waitFor { login.isFinishing.takeIf { it } }
        // Switching the domain only after login makes just the VIP centre's own requests fail.
        if (offline) RxHttp.setDomain("http://localhost:1/")
        val vip = next(login, VipActivity::class.java)
        if (!offline) prices(vip)
        return vip
    }

    @Test
    fun vipCentreLoadsPlansAndSwitchesChoices() {
        val vip = vipCentre(offline = true)
        // The failed plan request shows a QMUIDialog; the cast skips any other kind of dialog that
        // is shown last.
        waitFor { ShadowDialog.getLatestDialog() as? QMUIDialog }
        assertTrue(texts(dialogRoot()).containsAll(listOf("会员数据加载失败", "退出", "重试")))
        // Retry must reach the backend again, so the domain is restored before tapping it.
        RxHttp.setDomain(vip.getString(R.string.server_url))
        click(dialogRoot(), "重试")
        prices(vip)
        val ids = listOf(R.id.username, R.id.price1, R.id.price2, R.id.price3, R.id.priceDesc2, R.id.priceDesc3, R.id.payPrice)
        // The per-day texts match NumberUtils.divide(98, 365, 2) and (18, 30, 2) below: 0.2685
        // rounds to 0.27, and 0.6 is padded to 0.60. The lifetime plan starts selected, so the
        // button asks for ¥198.
        assertEquals(listOf("amy", "¥198", "¥98", "¥18", "0.27/天", "0.60/天", "支付¥198开通永久会员"), ids.map { vip.text(it) })
        vip.tap(R.id.vipLayout3)
        assertEquals("支付¥18开通月度会员", vip.text(R.id.payPrice))
        assertEquals(listOf(false, false, true), listOf(R.id.vipLayout1, R.id.vipLayout2, R.id.vipLayout3).map { vip.findViewById<View>(it).isSelected })
        vip.tap(R.id.payAli)
        val icon = { id: Int -> shadowOf(vip.findViewById<ImageView>(id).drawable).createdFromResId }
        assertEquals(listOf(R.drawable.icon_radio_normal_big, R.drawable.icon_ali_pay3), listOf(icon(R.id.payWechat), icon(R.id.payAli)))
        vip.tap(R.id.buyInfo)
        assertTrue(texts(next(vip, PrivacyActivity::class.java).window.decorView).contains("购买须知"))
    }

    @Test
    fun wechatPayAnswersUnpaid() {
        val vip = vipCentre()
        // Submitting shows a loading dialog, which must be gone once the WeChat result screen has
        // come up.
        vip.tap(R.id.submit)
        val loading = ShadowDialog.getLatestDialog()
        assertTrue(loading.isShowing)
        next(vip, WXPayEntryActivity::class.java)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(loading.isShowing)
        assertEquals("用户取消", lastToast())
        assertFalse(UserManager.getInstance().isVip)
    }

    @Test
    fun alipayAnswersUnpaid() {
        val vip = vipCentre()
        vip.tap(R.id.payAli)
        vip.tap(R.id.submit)
        // No answer was chosen, and this payment ends as cancelled.
        waitFor { lastToast()?.takeIf { it == "支付取消" } }
        // 4000 is Alipay's status for a failed payment; the app answers it with 支付失败 and closes
        // the loading dialog.
        PayTask.setAnswer("4000")
        vip.tap(R.id.submit)
        waitFor { lastToast()?.takeIf { it == "支付失败" } }
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertFalse(UserManager.getInstance().isVip)
    }

    @Test
    fun paidOrderMakesUserVipAndStopsAds() {
        val vip = vipCentre()
        vip.tap(R.id.vipLayout2)
        WXAPIFactory.setPayAnswer(BaseResp.ErrCode.ERR_OK)
        vip.tap(R.id.submit)
        next(vip, WXPayEntryActivity::class.java)
        // The centre finishes only once the order is confirmed, with RESULT_OK.
        waitFor { vip.isFinishing.takeIf { it } }
        assertEquals(Activity.RESULT_OK, shadowOf(vip).resultCode)
        val user = UserManager.getInstance().curUser
        // vipType is the code of the chosen year plan, 2 according to planCodesAndPerDayPrices.
        assertEquals(listOf(1, VipUtil.getVipCode("年度会员")), listOf(user.isVip, user.vipType))
        // The order number is digits, then a number from 1000 to 9999, then the ali_pay_key
        // string, joined by underscores; the number is printed if the match fails.
        assertTrue(user.orderNo, user.orderNo.matches(Regex("\\d+_[1-9]\\d{3}_" + vip.getString(R.string.ali_pay_key))))
        assertFalse(AppConfig.showAd || TTAdManagerHolder.opNoticeState())
        assertTrue(texts(main.window.decorView).contains("已开通"))
        // A VIP user pressing pay is told so.
        vipRow()
        // The Mine tab now opens the centre with no login step, and pay is refused.
        next(main, VipActivity::class.java).tap(R.id.submit)
        assertEquals("您已经是会员了", lastToast())
        ShadowLog.clear()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        // A fresh main screen for a VIP writes no TTAdSdk log, where a non-VIP one writes exactly
        // one, as nonVipBannerIsAskedForAndStaysEmpty checks.
        assertTrue(ShadowLog.getLogsForTag("TTAdSdk").isEmpty())
    }

    @Test
    fun paidOrderRetriesWhenServerFails() {
        val vip = vipCentre()
        vip.tap(R.id.payAli)
        PayTask.setAnswer("9000")
        // Alipay reports success, but the order report sent to the unreachable domain fails.
        RxHttp.setDomain("http://localhost:1/")
        vip.tap(R.id.submit)
        waitFor { ShadowDialog.getLatestDialog().takeIf { !it.isShowing } }
        RxHttp.setDomain(vip.getString(R.string.server_url))
        // idleFor moves the looper clock one second per round, so a retry that the app delays on
        // the main looper gets to run; the centre finishing means the retry reached the backend.
        waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); vip.isFinishing.takeIf { it } }
        val pwd = UserManager.getInstance().curUser.password
        // The backend itself confirms the VIP flag; the stored password is sent to dologin
        // unchanged.
        assertTrue(api("dologin", "username=amy&pwd=$pwd").contains("\"isVip\":1"))
    }

    @Test
    fun nonVipBannerIsAskedForAndStaysEmpty() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, ShadowLog.getLogsForTag("TTAdSdk").size)
        assertEquals(0, main.findViewById<FrameLayout>(R.id.bannerView).childCount)
        assertTrue(TTAdManagerHolder.opNoticeState())
    }

    @Test
    fun planCodesAndPerDayPrices() {
        assertEquals(listOf(1, 2, 3, 0), listOf("永久会员", "年度会员", "月度会员", "").map { VipUtil.getVipCode(it) })
        // Two decimals are kept, and a trailing 5 rounds up: 1/8 = 0.125 gives 0.13.
        assertEquals(listOf("0.27", "0.60", "0.13"), listOf(98.0 to 365.0, 18.0 to 30.0, 1.0 to 8.0).map { com.jalvolio.two.teleprompter.util.NumberUtils.divide(it.first, it.second, 2) })
    }

    @Test
    fun wechatOrderSign() {
        // WeChat Pay's published signing example.
        val p = mapOf("appid" to "wxd930ea5d5a258f4f", "mch_id" to "10000100", "device_info" to "1000", "body" to "test", "nonce_str" to "ibuaiVcKdpRxkhJA", "attach" to "")
        // The empty attach value is not part of the published example, so the expected sign holds
        // only if empty values are left out of the signed string.
        assertEquals("9A0A8659F005D6984697E2CA0A9CF3B7", WechatPayTools.sign(p, "192006250b4c09247ec02edce69f6a2d"))
    }

    @Test
    fun alipayOrderStringAndSign() {
        val map = PayParamUtils.buildOrderParamMap("app1", true, "pkg", "98", "提词器-年度会员", "1_2345_tcq")
        val pairs = PayParamUtils.buildOrderParam(map).split("&").map { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
        // The keys come out in ascending order, which is the order the signature is checked over
        // below.
        assertEquals(listOf("app_id", "biz_content", "charset", "method", "sign_type", "timestamp", "version"), pairs.map { it.first })
        val biz = JSONObject(pairs.toMap()["biz_content"]!!)
        assertEquals(listOf("98", "提词器-年度会员", "1_2345_tcq"), listOf("total_amount", "subject", "out_trade_no").map { biz.getString(it) })
        val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.genKeyPair()
        // With true, the sign verifies as SHA256withRSA.
        val sign = PayParamUtils.getSign(map, Base64.encodeToString(keys.private.encoded, Base64.DEFAULT), true)
        val check = Signature.getInstance("SHA256withRSA").apply { initVerify(keys.public) }
        // The signed text is the sorted pairs with decoded values, joined by &, so a successful
        // verify shows the sign covers the unencoded string.
        check.update(pairs.joinToString("&") { "${it.first}=${it.second}" }.toByteArray())
        // getSign returns sign= followed by the URL-encoded Base64 signature.
        assertTrue(check.verify(Base64.decode(URLDecoder.decode(sign.removePrefix("sign="), "UTF-8"), Base64.DEFAULT)))
        // An unusable key gives an empty signature instead of an exception.
        assertEquals("sign=", PayParamUtils.getSign(map, "no key", true))
    }
}
