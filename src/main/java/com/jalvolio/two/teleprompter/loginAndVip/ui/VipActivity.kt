/*
 * Runs the membership purchase screen: it loads three plan prices from the server, lets the user
 * pick a plan and a payment channel, and then pays through WeChat or Alipay. Both payment paths
 * end in updateVipOnServer. Its result goes to UpdateVipSuccessConsumer or UpdateVipErrorConsumer,
 * and these retry after one second while the shared retryCount lasts. Once retries run out, they
 * mark the current user as VIP locally with an open-failed flag. Every successful or fallback path
 * ends in onVipOpened, which saves the user, posts a refresh event and finishes with RESULT_OK.
 * curVipType is the plan name string that ties the selection, the price lookup, the order
 * description and the server vipType together.
 */
package com.jalvolio.two.teleprompter.loginAndVip.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import com.rxjava.rxlife.f_2
import com.jalvolio.two.teleprompter.App
import com.jalvolio.two.teleprompter.R
import com.jalvolio.two.teleprompter.account.UserManager
import com.jalvolio.two.teleprompter.account.VipUtil
import com.jalvolio.two.teleprompter.account.alipay.PayParamUtils
import com.jalvolio.two.teleprompter.account.alipay.PayResultCallback
import com.jalvolio.two.teleprompter.account.alipay.helper.AliPayHelper
import com.jalvolio.two.teleprompter.activity.PrivacyActivity
import com.jalvolio.two.teleprompter.base.BaseActivity
import com.jalvolio.two.teleprompter.config.AppConfig
import com.jalvolio.two.teleprompter.entity.MessageEvent
import com.jalvolio.two.teleprompter.util.NumberUtils
import com.jalvolio.two.teleprompter.loginAndVip.model.ApiModel
import com.jalvolio.two.teleprompter.loginAndVip.model.User
import com.jalvolio.two.teleprompter.loginAndVip.model.VipConfigModel
import com.jalvolio.two.teleprompter.loginAndVip.model.VipGoodsModel
import com.jalvolio.two.teleprompter.loginAndVip.wechatpay.OnRequestListener
import com.jalvolio.two.teleprompter.loginAndVip.wechatpay.WechatModel
import com.jalvolio.two.teleprompter.loginAndVip.wechatpay.WechatPayTools
import io.reactivex.rxjava3.functions.Consumer
import org.greenrobot.eventbus.EventBus
import kotlinx.android.synthetic.main.activity_member.*
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import rxhttp.wrapper.param.RxHttp

/**
 * Screen state is shared by the nested callback classes, which hold a reference to this activity
 * and read its private fields directly.
 */
class VipActivity : BaseActivity() {

    /**
     * Appended to by loadVipPrices and read by refreshPriceViews and getSelectedProductPrice,
     * which match entries by productName.
     */
    private val vipList = ArrayList<VipGoodsModel>()
    /**
     * Holds one of the three Chinese plan names (permanent, annual, monthly); init must set it
     * before any code reads it.
     */
    private lateinit var curVipType: String
    /**
     * Remaining server-update retries, decremented by both update consumers, so the budget is
     * shared between HTTP errors and non-200 replies.
     */
    private var retryCount = 3
    /**
     * Chooses between payWithWechat and payWithAliPay on submit; true matches the WeChat radio
     * shown as selected by default.
     */
    private var useWechatPay = true

    /**
     * Looks up the PackageInfo for this app's own package and returns its package name; any lookup
     * exception yields null, which is passed on into WechatModel.
     */
    private fun getAppPackageName(): String? {
        return try {
            val context = App.getContext()
            val info = context.packageManager.getPackageInfo(App.getContext().packageName, 0)
            info.packageName
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Linear search for the entry whose productName equals curVipType; returns null when prices
     * have not loaded or no name matches.
     */
    private fun getSelectedProductPrice(): String? {
        for (i in vipList.indices) {
            val item = vipList[i]
            if (curVipType == item.productName) {
                return item.productPrice
            }
        }
        return null
    }

    /**
     * 生成商户订单号
     */
    private fun buildOrderNo(): String {
        // Math.random() in [0,1) gives a value in [1000,10000) after *9+1 and *1000, so rand is a
        // four-digit number from 1000 to 9999; the order number is millis, rand and the app's
        // configured key joined by underscores.
        val rand = ((Math.random() * 9 + 1) * 1000).toInt()
        return "${System.currentTimeMillis()}_${rand}_${getString(R.string.ali_pay_key)}"
    }

    /**
     * Shows a loading dialog and posts the price query to api/queryVipPriceByKey; the first lambda
     * handles the parsed VipConfigModel and the second only dismisses the dialog and offers a
     * retry.
     */
    private fun loadVipPrices() {
        showLoading("请稍后...")
        RxHttp.postForm("api/queryVipPriceByKey").apply {
            u("key", "YOUR_WECHAT_APP_ID")
        }.c(VipConfigModel::class.java).f(f_2.c(this)).a(
            { result ->
                dismissLoadingDialog()
                // Prices are shown only when the code is 200 and the returned list is non-empty;
                // every other outcome leads to the same retry dialog.
                if (result.code == 200) {
                    val list = result.obj
                    if (list.isNotEmpty()) {
                        vipList.addAll(list)
                        // The three fixed price slots need exactly three entries; because vipList
                        // is appended to, the count includes anything already added before this
                        // reply.
                        if (vipList.size == 3) {
                            refreshPriceViews()
                        } else {
                            showQueryFailDialogWithRetry()
                        }
                    } else {
                        showQueryFailDialogWithRetry()
                    }
                } else {
                    showQueryFailDialogWithRetry()
                }
            },
            {
                dismissLoadingDialog()
                showQueryFailDialogWithRetry()
            }
        )
    }

    /**
     * Fills slot 1, 2 or 3 by matching productName against the permanent, annual and monthly
     * names; entries with any other name are ignored.
     */
    private fun refreshPriceViews() {
        for (i in vipList.indices) {
            val item = vipList[i]
            when (item.productName) {
                "永久会员" -> {
                    name1.text = item.productName
                    price1.text = "¥" + item.productPrice
                    originalPrice1.text = "¥" + item.productOriginalPrice
                }
                "年度会员" -> {
                    name2.text = item.productName
                    price2.text = "¥" + item.productPrice
                    originalPrice2.text = "¥" + item.productOriginalPrice
                    // The per-day figure passes the annual price, 365 and a scale of 2 to
                    // NumberUtils.divide; the monthly plan uses 30 days the same way.
                    val each = NumberUtils.divide(item.productPrice.toDouble(), 365.0, 2)
                    priceDesc2.text = "$each/天"
                }
                "月度会员" -> {
                    name3.text = item.productName
                    price3.text = "¥" + item.productPrice
                    originalPrice3.text = "¥" + item.productOriginalPrice
                    val each = NumberUtils.divide(item.productPrice.toDouble(), 30.0, 2)
                    priceDesc3.text = "$each/天"
                }
            }
        }
        // Rebuilds the pay button label from the slot text, which already carries the "¥" prefix,
        // so the button reflects the default plan once prices arrive.
        when (curVipType) {
            "永久会员" -> payPrice.text = "支付" + price1.text + "开通永久会员"
            "年度会员" -> payPrice.text = "支付" + price2.text + "开通年度会员"
            "月度会员" -> payPrice.text = "支付" + price3.text + "开通月度会员"
        }
    }

    /**
     * Non-cancelable dialog: "exit" closes the screen and "retry" calls loadVipPrices again, so
     * the screen never stays open without a decision after a failed load.
     */
    private fun showQueryFailDialogWithRetry() {
        QMUIDialog.MessageDialogBuilder(this).apply {
            setTitle("提示")
            setMessage("会员数据加载失败")
            setCancelable(false)
            addAction("退出") { btn, _ ->
                btn.dismiss()
                finish()
            }
            addAction(0, "重试", 0) { btn, _ ->
                btn.dismiss()
                loadVipPrices()
            }
            create(R.mipmap.bg_corner_card_deled2).show()
        }
    }

    /**
     * Sets up the transparent top bar and shows the nickname, falling back to the username when
     * the nickname is null or empty. It preselects the permanent plan, strikes through the
     * original prices and starts loading prices last.
     */
    @SuppressLint("SetTextI18n")
    override fun init() {
        topBar.setTitle("会员中心").setTextColor(Color.WHITE)
        topBar.setBackgroundAlpha(0)
        topBar.addLeftImageButton(R.drawable.icon_back, 2131231623).apply {
            this.setColorFilter(Color.WHITE)
            this.setOnClickListener { finish() }
        }
        topBar.addRightTextButton("购买须知", 2131231627).apply {
            this.setTextColor(Color.WHITE)
            this.textSize = 10.0f
            this.setOnClickListener {
                PrivacyActivity.start(this@VipActivity, 2)
            }
        }
        vipDes.text = "${getString(R.string.app_name)}会员"
        val user = UserManager.getInstance().curUser
        val nickName = user.nickName
        if (nickName == null || nickName.isEmpty()) {
            username.text = UserManager.getInstance().curUser.username
        } else {
            username.text = nickName
        }

        curVipType = "永久会员"
        vipLayout1.isSelected = true
        // Assigning flags replaces the paint's whole flag set with only the strike-through flag.
        originalPrice1.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        originalPrice2.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        originalPrice3.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG

        loadVipPrices()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_member
    }

    override fun isLightStatusBar(): Boolean = false

    @SuppressLint("SetTextI18n")
    fun viewClick(view: View) {
        when (view) {
            payWechat -> {
                useWechatPay = true
                payWechat.setImageResource(R.drawable.icon_radio_selected_big)
                payAli.setImageResource(R.drawable.icon_ali_pay2)
            }
            payAli -> {
                useWechatPay = false
                payWechat.setImageResource(R.drawable.icon_radio_normal_big)
                payAli.setImageResource(R.drawable.icon_ali_pay3)
            }
            // The pay label copies the slot price text as it is now, so before prices load it
            // shows whatever the layout holds.
            vipLayout1 -> {
                curVipType = "永久会员"
                payPrice.text = "支付" + price1.text + "开通永久会员"
                vipLayout1.isSelected = true
                vipLayout2.isSelected = false
                vipLayout3.isSelected = false
                vipLayout1.setBackgroundResource(R.drawable.bg_vip_selected_1)
                vipLayout2.setBackgroundResource(R.drawable.bg_vip_normal_1)
                vipLayout3.setBackgroundResource(R.drawable.bg_vip_normal_1)
            }
            vipLayout2 -> {
                curVipType = "年度会员"
                payPrice.text = "支付" + price2.text + "开通年度会员"
                vipLayout1.isSelected = false
                vipLayout2.isSelected = true
                vipLayout3.isSelected = false
                vipLayout1.setBackgroundResource(R.drawable.bg_vip_normal_2)
                vipLayout2.setBackgroundResource(R.drawable.bg_vip_selected_2)
                vipLayout3.setBackgroundResource(R.drawable.bg_vip_normal_1)
            }
            vipLayout3 -> {
                curVipType = "月度会员"
                payPrice.text = "支付" + price3.text + "开通月度会员"
                vipLayout1.isSelected = false
                vipLayout2.isSelected = false
                vipLayout3.isSelected = true
                vipLayout1.setBackgroundResource(R.drawable.bg_vip_normal_2)
                vipLayout2.setBackgroundResource(R.drawable.bg_vip_normal_1)
                vipLayout3.setBackgroundResource(R.drawable.bg_vip_selected_2)
            }
            // Submitting requires that the user is not already VIP and that a price exists for
            // curVipType.
            submit -> {
                if (UserManager.getInstance().isVip) {
                    showErrorTip(topBar, "您已经是会员了")
                    return
                }
                val price = getSelectedProductPrice()
                if (price == null || price.isEmpty()) {
                    showSuccessTip(topBar, "会员数据加载失败")
                    return
                }
                // WeChat receives the price multiplied by 100 (for example "68" becomes 6800),
                // while Alipay receives the plain integer; a price string that is not an integer
                // makes toInt throw.
                if (useWechatPay) {
                    payWithWechat(price.toInt() * 100)
                } else {
                    payWithAliPay(price.toInt())
                }
            }
            buyInfo -> {
                PrivacyActivity.start(this@VipActivity, 2)
            }
        }
    }

    /**
     * Builds a WechatModel from the order number, the amount string, a "plan-appname" description,
     * the package name and a URL. It then places a unified order, and the outcome arrives in
     * WechatPayCallback.
     */
    private fun payWithWechat(price: Int) {
        // 微信支付
        val orderNo = buildOrderNo()
        if (TextUtils.isEmpty(orderNo)) {
            finish()
            Toast.makeText(this, "请重新登录", Toast.LENGTH_SHORT).show()
            return
        }
        var wechatModel: WechatModel? = null
        when (curVipType) {
            "永久会员" -> wechatModel = WechatModel(orderNo, price.toString(), "${name1.text}-${getString(R.string.app_name)}", getAppPackageName(), "https://www.baidu.com/")
            "年度会员" -> wechatModel = WechatModel(orderNo, price.toString(), "${name2.text}-${getString(R.string.app_name)}", getAppPackageName(), "https://www.baidu.com/")
            "月度会员" -> wechatModel = WechatModel(orderNo, price.toString(), "${name3.text}-${getString(R.string.app_name)}", getAppPackageName(), "https://www.baidu.com/")
        }
        // wechatModel stays null only when curVipType matches none of the three plan names; the
        // screen then closes with a toast.
        if (wechatModel == null) {
            finish()
            Toast.makeText(this, "会员信息获取失败", Toast.LENGTH_SHORT).show()
            return
        }
        showLoading("正在支付，请稍后...")
        // Resets the shared retry budget so this purchase's server update gets three retries.
        retryCount = 3
        WechatPayTools.wechatPayUnifyOrder(this@VipActivity, "YOUR_WECHAT_APP_ID", "YOUR_WECHAT_MCH_ID", "YOUR_WECHAT_API_KEY", wechatModel, WechatPayCallback(this@VipActivity, orderNo))
    }

    /**
     * Builds a signed Alipay order string and pays through AliPayHelper; a "9000" status continues
     * to updateVipOnServer with the same order number.
     */
    private fun payWithAliPay(price: Int) {
        // 支付宝支付
        val orderNo = buildOrderNo()
        if (TextUtils.isEmpty(orderNo)) {
            finish()
            Toast.makeText(this, "请重新登录", Toast.LENGTH_SHORT).show()
            return
        }
        // Starts as the app name; if curVipType matches a plan, it becomes "appname-planname".
        var productName = getString(R.string.app_name)
        when (curVipType) {
            "永久会员" -> productName = "$productName-${name1.text}"
            "年度会员" -> productName = "$productName-${name2.text}"
            "月度会员" -> productName = "$productName-${name3.text}"
        }
        val map = PayParamUtils.buildOrderParamMap("YOUR_ALIPAY_APP_ID", true, App.getContext().packageName, price.toString(), productName, orderNo)
        // The final order info is the encoded parameter string, then "&", then the signature
        // computed over the same map.
        val paramsAsMap = PayParamUtils.buildOrderParam(map) + "&" + PayParamUtils.getSign(map, "YOUR_RSA_PRIVATE_KEY", true)
        showLoading("正在支付，请稍后...")
        AliPayHelper(this).apply {
            setOrderInfo(paramsAsMap)
            setPayCallback(object : PayResultCallback {
                override fun onResult(resultStatus: String, result: String?, memo: String?) {
                    when (resultStatus) {
                        "6001" -> { // 用户中途取消
                            dismissLoadingDialog()
                            showSuccessTip(topBar, "支付取消")
                        }
                        "9000" -> // 支付成功
                            updateVipOnServer(orderNo)
                        else -> { // 支付失败
                            dismissLoadingDialog()
                            showSuccessTip(topBar, "支付失败")
                        }
                    }
                }
            })
            setShowLoading(true)
            pay()
        }
    }

    /**
     * Posts the current user's username and password, the vipType code derived from curVipType and
     * the order number to api/updateVip.
     */
    private fun updateVipOnServer(orderNo: String) {
        // 支付成功
        val request = RxHttp.postForm("api/updateVip").apply {
            u("appid", "YOUR_APP_ID")
            u("username", UserManager.getInstance().curUser.username)
            u("psw", UserManager.getInstance().curUser.password)
            u("vipType", VipUtil.getVipCode(curVipType))
            u("orderNo", orderNo)
        }
        // The same order number goes into both consumers so that retries and the local fallback
        // refer to the paid order.
        request.c(ApiModel::class.java).f(f_2.c(this)).a(
                UpdateVipSuccessConsumer(this@VipActivity, orderNo),
                UpdateVipErrorConsumer(this@VipActivity, orderNo)
        )
    }

    /**
     * Bridges WeChat's result listener back to the activity, keeping the order number for the
     * follow-up server update.
     */
    class WechatPayCallback(private val vipActivity: VipActivity, private val orderNo: String) : OnRequestListener {
        /**
         * The listener's calling thread is not guaranteed, so the handling is moved to the UI
         * thread because it touches dialogs and views.
         */
        override fun onCallback(errCode: Int, errStr: String?) {
            //微信支付结果回调
            vipActivity.runOnUiThread(WechatPayResultTask(this, errCode, errStr))
        }

        class WechatPayResultTask(private val callback: WechatPayCallback, private val code: Int, private val message: String?) : Runnable {
            override fun run() {
                // errCode 0 continues to the server update; any other code dismisses loading and
                // shows errStr as the tip text.
                if (code == 0) {
                    callback.vipActivity.updateVipOnServer(callback.orderNo)
                } else {
                    callback.vipActivity.dismissLoadingDialog()
                    callback.vipActivity.showSuccessTip(callback.vipActivity.topBar, message)
                }
            }
        }
    }

    /**
     * Handles parsed replies from api/updateVip. A 200 reply saves the server's user, and other
     * codes retry or fall back.
     */
    class UpdateVipSuccessConsumer(private val vipActivity: VipActivity, private val orderNo: String) : Consumer<ApiModel> {
        override fun accept(result: ApiModel) {
            vipActivity.dismissLoadingDialog()
            if (result.code == 200) {
                // The returned user gets the locally stored password copied in before saving, so
                // the saved account keeps its password.
                val user: User = result.obj
                user.password = UserManager.getInstance().curUser.password
                vipActivity.onVipOpened(user)
            } else {
                // With retryCount starting at 3, a non-200 reply schedules another
                // updateVipOnServer one second later via the top bar. Four failed replies in a row
                // (3→2→1→0, then 0) reach the local fallback.
                if (vipActivity.retryCount > 0) {
                    vipActivity.retryCount--
                    vipActivity.topBar.postDelayed(RetryUpdateVipSuccessTask(this), java.util.concurrent.TimeUnit.SECONDS.toMillis(1))
                } else {
                    vipActivity.dismissLoadingDialog()
                    // 重试用尽后在本地标记为会员，并记录开通失败
                    val userVip = UserManager.getInstance().curUser
                    userVip.setIsVip(1)
                    userVip.vipType = VipUtil.getVipCode(vipActivity.curVipType)
                    userVip.orderNo = orderNo
                    userVip.setOpenVipFaild(true)
                    vipActivity.onVipOpened(userVip)
                }
            }
        }

        /**
         * Re-issues the update with the consumer's order number; this runs on the main thread
         * through the view's postDelayed.
         */
        class RetryUpdateVipSuccessTask(private val consumer: UpdateVipSuccessConsumer) : Runnable {
            override fun run() {
                consumer.vipActivity.updateVipOnServer(consumer.orderNo)
            }
        }
    }

    /**
     * Handles request failures with the same one-second retry and local fallback as
     * UpdateVipSuccessConsumer, drawing on the same retryCount.
     */
    class UpdateVipErrorConsumer(private val vipActivity: VipActivity, private val orderNo: String) : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            vipActivity.dismissLoadingDialog()
            if (vipActivity.retryCount > 0) {
                vipActivity.retryCount--
                vipActivity.topBar.postDelayed(RetryUpdateVipErrorTask(this), java.util.concurrent.TimeUnit.SECONDS.toMillis(1))
            } else {
                vipActivity.dismissLoadingDialog()
                // 重试用尽后在本地标记为会员，并记录开通失败
                val user = UserManager.getInstance().curUser
                user.setIsVip(1)
                user.vipType = VipUtil.getVipCode(vipActivity.curVipType)
                user.orderNo = orderNo
                user.setOpenVipFaild(true)
                vipActivity.onVipOpened(user)
            }
        }

        class RetryUpdateVipErrorTask(private val consumer: UpdateVipErrorConsumer) : Runnable {
            override fun run() {
                consumer.vipActivity.updateVipOnServer(consumer.orderNo)
            }
        }
    }

    /**
     * Shared ending for server confirmation and local fallback alike: it shows the toast, stores
     * the user, notifies subscribers, turns off ads and returns RESULT_OK to the caller.
     */
    private fun onVipOpened(user: User) {
        Toast.makeText(this, "会员开通成功", Toast.LENGTH_SHORT).show()
        // The user is stored before the refresh event is posted, so the stored state is already
        // updated when subscribers receive it.
        UserManager.getInstance().saveUser(user)
        EventBus.getDefault().post(MessageEvent.refreshUserEvent())
        AppConfig.showAd = false
        setResult(Activity.RESULT_OK)
        finish()
    }
}
