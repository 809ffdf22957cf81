/*
 * Runs account registration: it reads the account and two password fields, checks them on the
 * device, and then posts the account with loginType "1" and the MD5 of the password. On code 200
 * it saves the returned user, posts a refresh event, returns RESULT_OK to the caller and may open
 * VipActivity. Code 1 means the account already exists, and other failures show the server message
 * or a network tip.
 */
package com.jalvolio.two.teleprompter.loginAndVip.ui

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import com.rxjava.rxlife.f_2
import com.jalvolio.two.teleprompter.R
import com.jalvolio.two.teleprompter.account.Md5Util
import com.jalvolio.two.teleprompter.account.UserManager
import com.jalvolio.two.teleprompter.activity.PrivacyActivity
import com.jalvolio.two.teleprompter.base.BaseActivity
import com.jalvolio.two.teleprompter.entity.MessageEvent
import com.jalvolio.two.teleprompter.loginAndVip.model.ApiModel
import kotlinx.android.synthetic.main.activity_register.*
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startActivityForResult

class RegisterActivity : BaseActivity() {
    /**
     * Taken from the "isBuy" extra in init; together with isVip it decides whether VipActivity
     * opens after registering.
     */
    private var isBuy = false

    /**
     * Compares the clicked view by identity; views not listed are ignored.
     */
    public fun registerAction(v: View) {
        when (v) {
            register -> {
                submitRegistration()
            }
            agreeLayout -> {
                // Flips the agreement state, which submitRegistration checks before sending
                // anything.
                agree.isSelected = !agree.isSelected
                if (agree.isSelected) {
                    agree.setImageResource(R.drawable.ic_check)
                } else {
                    agree.setImageResource(R.drawable.ic_uncheck)
                }
            }
            privateRule -> {
                PrivacyActivity.start(this, 0)
            }
            userRule -> {
                PrivacyActivity.start(this, 1)
            }
        }
    }

    /**
     * Checks run in order and the first failure shows a tip and returns. For example, account
     * "abc" stops at the length check (3 < 6) before any password check, and nothing is sent until
     * every check passes.
     */
    private fun submitRegistration() {
        val user = et_account.text.toString()
        val pwd = et_password.text.toString()
        val pwd1 = et_password1.text.toString()

        if (user.isEmpty()) {
            showNormalTip(topBar, "请输入账号")
            return
        }
        if (user.length < 6) {
            showNormalTip(topBar, "账号的长度不能少于6个字符")
            return
        }
        if (pwd.isEmpty()) {
            showNormalTip(topBar, "请输入密码")
            return
        }

        if (pwd.length < 6) {
            showNormalTip(topBar, "密码的长度不能少于6个字符")
            return
        }

        // Compares the raw text of both fields before hashing; only pwd is hashed and sent.
        if (pwd != pwd1) {
            showNormalTip(topBar, "密码不一致")
            return
        }

        if (agree.isSelected.not()) {
            showNormalTip(topBar, "请阅读并勾选用户协议")
            return
        }
        showLoading("请稍后...")
        val md5 = Md5Util.md5(pwd)
        val url = rxhttp.wrapper.param.RxHttp.postForm("api/doRegister")
        url.u("appid", "YOUR_APP_ID")
        url.u("username", user)
        url.u("pwd", md5)
        url.u("loginType", "1")
        //异步请求
        url.c(ApiModel::class.java)
            .f(f_2.c(this))//绑定生命周期
            .a({
                dismissLoadingDialog()
                // Dismissed first so every branch below ends with the dialog closed.
                if (it.code == 200) {
                    //登录成功
                    Toast.makeText(
                        this,
                        "注册成功",
                        Toast.LENGTH_LONG
                    ).show()
                    val user = it.obj
                    user.password = md5
                    UserManager.getInstance().saveUser(user)
                    EventBus.getDefault().post(MessageEvent.refreshUserEvent())
                    // Read by LoginMiddleActivity for request code 100, which then closes itself
                    // too.
                    setResult(RESULT_OK)
                    finish()
                    if (isBuy && user.isVip == 0) {
                        startActivity<VipActivity>()
                    }
                } else {
                    // Code 1 shows a fixed "account exists" tip in place of any server msg.
                    if (it.code == 1) {
                        showErrorTip(topBar, "账号已存在")
                    } else if (TextUtils.isEmpty(it.msg))
                        showErrorTip(topBar, "网络异常，请重试！")
                    else
                        showErrorTip(topBar, it.msg)
                }
            }, {
                dismissLoadingDialog()
                showErrorTip(topBar, "网络异常，请重试！")
            })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_register
    }

    override fun init() {
        topBar.addLeftImageButton(R.drawable.ti_icon_back, R.drawable.ic_login).setOnClickListener {
            finish()
        }
        topBar.setBackgroundAlpha(0)
        isBuy = intent.getBooleanExtra("isBuy", false)
    }

    companion object {
        /**
         * Requires an Activity because the result is delivered back to it; request code 100
         * matches the check in LoginMiddleActivity.onActivityResult, and a null activity is
         * ignored.
         */
        fun start(activity: Activity?, isBuy: Boolean) {
            if (activity != null) {
                activity.startActivityForResult<RegisterActivity>(100, "isBuy" to isBuy)
            }
        }
    }
}
