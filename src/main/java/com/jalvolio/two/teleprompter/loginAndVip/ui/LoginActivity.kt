/*
 * Signs a user in and requires the agreement checkbox to be ticked first. loginAction sorts clicks
 * by comparing the clicked view with the login button, the agreement row and the two policy links,
 * and only the login button sends a request. login posts the username and MD5 password to
 * api/dologin. On a 200 code it saves the returned user with the hashed password, posts a refresh
 * event on EventBus, returns RESULT_OK and closes. The isBuy extra, read in init, decides whether
 * a non-VIP user is then sent to VipActivity.
 */
package com.jalvolio.two.teleprompter.loginAndVip.ui

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.rxjava.rxlife.f_2
import com.jalvolio.two.teleprompter.R
import com.jalvolio.two.teleprompter.activity.PrivacyActivity
import com.jalvolio.two.teleprompter.account.Md5Util
import com.jalvolio.two.teleprompter.account.UserManager
import com.jalvolio.two.teleprompter.base.BaseActivity
import com.jalvolio.two.teleprompter.entity.MessageEvent
import com.jalvolio.two.teleprompter.loginAndVip.model.ApiModel
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startActivityForResult

class LoginActivity : BaseActivity() {

    /**
     * Stays false when the starting intent has no isBuy extra.
     */
    private var buyFlag : Boolean = false

    companion object {
        /**
         * Request code 100 lets the caller match the RESULT_OK set after a successful login; a
         * null activity means nothing is started.
         */
        fun launch(activity: Activity?, isBuy: Boolean) {
            activity?.startActivityForResult<LoginActivity>(100, "isBuy" to isBuy)
        }
    }

    override fun getLayoutId() = R.layout.activity_login

    override fun init() {
        findViewById<QMUITopBarLayout>(R.id.topBar).addLeftImageButton(R.mipmap.icon_back_btn, R.mipmap.spacer).setOnClickListener { finish() }
        findViewById<QMUITopBarLayout>(R.id.topBar).setBackgroundAlpha(0)
        buyFlag = intent.getBooleanExtra("isBuy", false)
    }

    fun loginAction(v: View) {

        // Views are matched by reference against findViewById results, and a view that matches no
        // branch is ignored.
        if (v == findViewById<QMUIAlphaImageButton>(R.id.login)){
            login()
        }else if (v == findViewById<LinearLayout>(R.id.agreeLayout)){
            // The image's selected state is the only record of consent that login checks, so the
            // toggle and the icon must stay in step.
            findViewById<ImageView>(R.id.agree).isSelected = !findViewById<ImageView>(R.id.agree).isSelected
            if (findViewById<ImageView>(R.id.agree).isSelected) {
                findViewById<ImageView>(R.id.agree).setImageResource(R.mipmap.agreed_icon)
            }else {
                findViewById<ImageView>(R.id.agree).setImageResource(R.mipmap.unagreed_icon)
            }
        }else if (v == findViewById<TextView>(R.id.privateRule)){
            // The privacy link and the user-rule link both open PrivacyActivity and differ only in
            // the argument, 0 or 1.
            PrivacyActivity.start(this, 0)
        }else if (v == findViewById<TextView>(R.id.userRule)){
            PrivacyActivity.start(this, 1)
        }
    }

    private fun login(){
        val username = findViewById<EditText>(R.id.et_account).text.toString()
        val password = findViewById<EditText>(R.id.et_password).text.toString()
        // The checks go in order: username, then password, then agreement. The first failure shows
        // a tip and returns, so no request is sent without consent.
        if (username.isEmpty()) {
            showErrorTip(findViewById<QMUITopBarLayout>(R.id.topBar), "请输入账号")
            return
        }

        if (password.isEmpty()) {
            showErrorTip(findViewById<QMUITopBarLayout>(R.id.topBar), "请输入密码")
            return
        }

        if (!findViewById<ImageView>(R.id.agree).isSelected) {
            showErrorTip(findViewById<QMUITopBarLayout>(R.id.topBar), "请阅读并勾选用户协议")
            return
        }

        showLoading("正在登录...")
        // The same hash is sent to the server and later stored on the saved user.
        val p = Md5Util.md5(password)
        rxhttp.wrapper.param.RxHttp.postForm("api/dologin")
                .u("appid", "YOUR_APP_ID")
                .u("username", username)
                .u("pwd", p)
                .c(ApiModel::class.java)
                .f(f_2.c(this))
                .a({ apiModel ->
                    dismissLoadingDialog()
                    if (apiModel.code == 200) {
                        Toast.makeText(this@LoginActivity, "登录成功", Toast.LENGTH_LONG).show()
                        val user = apiModel.obj
                        user.password = p
                        UserManager.getInstance().saveUser(user)
                        // The event is posted before the screen closes, so screens that listen for
                        // it can reload the signed-in user.
                        EventBus.getDefault().post(MessageEvent.refreshUserEvent())
                        // The result is set before finish() so the caller that used launch
                        // receives RESULT_OK for request code 100.
                        setResult(Activity.RESULT_OK)
                        finish()
                        // Opened from a purchase flow: non-VIP users go on to the VIP page
                        if (buyFlag && user.isVip == 0) {
                            startActivity<VipActivity>()
                        }
                    } else {
                        // An empty server message falls back to a generic network tip; otherwise
                        // the server's text is shown under the top bar.
                        if (TextUtils.isEmpty(apiModel.msg)) {
                            showSuccessTip(findViewById<QMUITopBarLayout>(R.id.topBar), "网络异常，请重试！")
                        } else {
                            showSuccessTip(findViewById<QMUITopBarLayout>(R.id.topBar), apiModel.msg)
                        }
                    }
                }) { throwable ->
                    dismissLoadingDialog()
                    // The throwable is not inspected; every request error shows the same
                    // login-failed tip.
                    showSuccessTip(findViewById<QMUITopBarLayout>(R.id.topBar), "登录失败")
                }
    }
}
