/*
 * Runs the sign-in screen, which offers WeChat login, links to registration and password login,
 * and an agreement checkbox. WeChat login is a chain of calls, each started from the previous
 * one's success lambda: startWechatLogin gets an auth code, fetchAccessToken trades it for openid
 * and access_token, fetchUserInfo loads the profile, and registerWithWechat registers the openid
 * as an account. If that account already exists, loginWithPassword signs in with the openid. The
 * isBuy flag comes from the launching intent and decides whether VipActivity follows a successful
 * login.
 */
package com.jalvolio.two.teleprompter.loginAndVip.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import com.rxjava.rxlife.f_2
import com.jalvolio.two.teleprompter.R
import com.jalvolio.two.teleprompter.account.Md5Util
import com.jalvolio.two.teleprompter.account.UserManager
import com.jalvolio.two.teleprompter.account.WechatLogin
import com.jalvolio.two.teleprompter.activity.PrivacyActivity
import com.jalvolio.two.teleprompter.base.BaseActivity
import com.jalvolio.two.teleprompter.entity.MessageEvent
import com.jalvolio.two.teleprompter.loginAndVip.model.ApiModel
import com.jalvolio.two.teleprompter.loginAndVip.wechatpay.WechatLoginModel
import com.jalvolio.two.teleprompter.loginAndVip.wechatpay.WechatUserInfo
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.android.synthetic.main.activity_wechat_login.*
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.startActivity

class LoginMiddleActivity : BaseActivity() {
    /**
     * Set from the "isBuy" extra in init, and false when the extra is absent; read after a
     * successful login or registration.
     */
    private var isBuy = false

    /**
     *  微信登录步骤 2：通过code获取access_token
     *  1. 通过code获取access_token
     */
    private fun fetchAccessToken(code: String) {
        // The loading dialog opened here stays up through the rest of the chain and is closed only
        // by whichever branch ends it, success or error.
        showLoading("正在登录...")
        val url = String.format(
            "https://api.weixin.qq.com/sns/oauth2/access_token?appid=%s&secret=%s&code=%s&grant_type=authorization_code",
            "YOUR_WECHAT_APP_ID",
            "YOUR_WECHAT_APP_SECRET",
            code
        )
        rxhttp.wrapper.param.RxHttp.l(url).c(WechatLoginModel::class.java)
            .f(f_2.c(this))//绑定生命周期
            .a({
                //请求成功
                fetchUserInfo(it.openid, it.access_token)
            }, {
                dismissLoadingDialog()
                Toast.makeText(
                    this,
                    "登录失败，请重试",
                    Toast.LENGTH_SHORT
                ).show()
            })
    }

    /**
     *  微信登录步骤 3：获取微信用户简单信息
     *  1. 拿到openid 和 access_token，可以请求微信提供的用户信息接口，获取到用户信息
     */
    private fun fetchUserInfo(openid: String, access_token: String) {
        // The loading dialog is already showing from fetchAccessToken, so this step does not open
        // it again.
        val url = String.format(
            "https://api.weixin.qq.com/sns/userinfo?access_token=%s&openid=%s&lang=zh_CN",
            access_token,
            openid
        )
        rxhttp.wrapper.param.RxHttp.l(url).c(WechatUserInfo::class.java)
            .f(f_2.c(this))//绑定生命周期
            .a({
                //请求成功
                if (it.errcode == null || it.errcode.isEmpty()) {
                    //获取微信简单用户信息成功
                    //此步骤之后可以和自己的服务器对接，走自己的用户注册/登录逻辑
                    registerWithWechat(it)
                } else {
                    Toast.makeText(this, "登录失败，请重试", Toast.LENGTH_SHORT).show()
                    dismissLoadingDialog()
                }
            }, {
                dismissLoadingDialog()
                Toast.makeText(this, "登录失败，请重试", Toast.LENGTH_SHORT).show()
            })
    }

    /**
     * Called from registerWithWechat with the openid as both user and pwd, so md5 here equals the
     * pwd that registration sent, and the stored credentials match.
     */
    private fun loginWithPassword(user: String, pwd: String) {
        val md5 = Md5Util.md5(pwd)
        val url = rxhttp.wrapper.param.RxHttp.postForm("api/dologin")
        url.u("appid", "YOUR_APP_ID")
        url.u("username", user)
        url.u("pwd", md5)
        //异步请求
        url.c(ApiModel::class.java)
            .f(f_2.c(this))//绑定生命周期
            .a({
                // Dismisses before branching, which also closes the dialog that registerWithWechat
                // left open on its code 1 path.
                dismissLoadingDialog()
                if (it.code == 200) {
                    //登录成功
                    Toast.makeText(
                        this,
                        "登录成功",
                        Toast.LENGTH_LONG
                    ).show()
                    val user = it.obj
                    // The saved user keeps the MD5 hash that was sent to the server, not the plain
                    // password.
                    user.password = md5
                    UserManager.getInstance().saveUser(user)
                    EventBus.getDefault().post(MessageEvent.refreshUserEvent())
                    // finish() only marks the activity to close, so the VipActivity launch below
                    // still runs from this context and replaces this screen.
                    finish()
                    // VipActivity opens only when the caller asked for a purchase and isVip is 0;
                    // any other isVip value just closes the screen.
                    if (isBuy && user.isVip == 0) {
                        startActivity<VipActivity>()
                    }
                } else {
                    if (TextUtils.isEmpty(it.msg))
                        showErrorTip(topBar, "网络异常，请重试！")
                    else
                        showErrorTip(topBar, it.msg)
                }
            }, {
                dismissLoadingDialog()
                showErrorTip(topBar, "登录失败")
            })
    }

    private fun registerWithWechat(userInfo: WechatUserInfo) {
        // The username is the openid and the password is its MD5 hash, so the same WeChat account
        // always produces the same credentials.
        val md5 = Md5Util.md5(userInfo.openid)
        val url = rxhttp.wrapper.param.RxHttp.postForm("api/doRegister")
        url.u("appid", "YOUR_APP_ID")
        url.u("username", userInfo.openid)
        url.u("pwd", md5)
        // Uses the same endpoint as RegisterActivity, which sends "1" in this field instead.
        url.u("loginType", "2")
        url.u("nickName", userInfo.nickname)
        //异步请求
        url.c(ApiModel::class.java)
            .f(f_2.c(this))//绑定生命周期
            .a({
                // Unlike the other branches, code 1 does not dismiss the loading dialog, because
                // loginWithPassword continues the request and closes it.
                if (it.code == 200) {
                    dismissLoadingDialog()
                    Toast.makeText(
                        this,
                        "登录成功",
                        Toast.LENGTH_LONG
                    ).show()
                    val user = it.obj
                    user.password = md5
                    UserManager.getInstance().saveUser(user)
                    EventBus.getDefault().post(MessageEvent.refreshUserEvent())
                    finish()
                    if (isBuy && user.isVip == 0) {
                        startActivity<VipActivity>()
                    }
                } else if (it.code == 1) {
                    //账号已存在，直接登录
                    loginWithPassword(userInfo.openid, userInfo.openid)
                } else {
                    dismissLoadingDialog()
                    if (TextUtils.isEmpty(it.msg))
                        showErrorTip(topBar, "网络异常，请重试！")
                    else
                        showErrorTip(topBar, it.msg)
                }
            }, {
                dismissLoadingDialog()
                showErrorTip(topBar, "网络异常，请重试！")
            })
    }

    /**
     * 微信方式登录步骤 1：获取授权凭证 code
     */
    private fun startWechatLogin() {
        // Only the WeChat path checks the agreement here; the register and login buttons open
        // their own screens without checking it.
        if (agree.isSelected.not()) {
            showNormalTip(topBar, "请阅读并勾选用户协议")
            return
        }

        //1.初始化WechatLogin
        WechatLogin.init(this, "YOUR_WECHAT_APP_ID")

        //2.调用login方法请求登录数据
        WechatLogin.getInstance().login(object : WechatLogin.AuthCallback {
            override fun onSuccess(code: String) {
                fetchAccessToken(code)
            }

            // No loading dialog is open yet at this stage, so the error and cancel callbacks only
            // show a toast.
            override fun onError() {
                Toast.makeText(mContext, "登录失败", Toast.LENGTH_LONG).show()
            }

            override fun onCancel() {
                Toast.makeText(mContext, "用户取消", Toast.LENGTH_LONG).show()
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_wechat_login
    }

    @SuppressLint("SetTextI18n")
    override fun init() {
        topBar.addLeftImageButton(R.drawable.ti_icon_back, R.drawable.ic_login).setOnClickListener {
            finish()
        }
        topBar.setBackgroundAlpha(0)
        //用于发起请求
        val api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false)
        //将应用的appId注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID")
        // Read here and not in the companion start, so a missing extra defaults to false.
        isBuy = intent.getBooleanExtra("isBuy", false)
    }

    /**
     * RegisterActivity is started with request code 100 and sets RESULT_OK after registering, so a
     * successful registration also closes this screen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //注册页成功返回后关闭当前页
        if (resultCode == RESULT_OK && requestCode == 100) {
            finish()
        }
    }

    /**
     * Matches the clicked view by identity against the layout's views; a view that matches none of
     * the branches does nothing.
     */
    public fun onItemBtnClick(view: View) {
        when (view) {
            wechat -> {
                startWechatLogin()
            }
            register -> {
                RegisterActivity.start(this, isBuy)
            }
            login -> {
                LoginActivity.launch(this, isBuy)
            }
            agreeLayout -> {
                // The selected state is what startWechatLogin checks, and the icon below is
                // updated only to show that state.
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

    companion object {
        @JvmStatic
        fun start(context: Context?, isBuy: Boolean) {
            if (context != null) {
                context.startActivity<LoginMiddleActivity>("isBuy" to isBuy)
            }
        }
    }
}
