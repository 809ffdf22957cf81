package com.jalvolio.two.teleprompter.config

import android.content.Context
import com.jalvolio.two.teleprompter.account.UserManager
import com.jalvolio.two.teleprompter.loginAndVip.ui.LoginMiddleActivity
import com.jalvolio.two.teleprompter.loginAndVip.ui.VipActivity
import org.jetbrains.anko.startActivity

object AppConfig {

    /**
     * Banner ads are shown only to users who are not VIP.
     */
    var showAd: Boolean = true
        get() = field && !UserManager.getInstance().isVip

    /**
     * Prompting is for a signed-in VIP user.
     */
    val authorized: Boolean
        get() = UserManager.getInstance().isVip

    /**
     * Sends the user to buy VIP: signed-out users sign in first, with the buy flow continuing to the VIP page.
     */
    fun requestAuthorization(context: Context) {
        if (UserManager.getInstance().isLogin) {
            context.startActivity<VipActivity>()
        } else {
            LoginMiddleActivity.start(context, true)
        }
    }
}
