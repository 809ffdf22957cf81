/*
 * Keeps the system splash screen up until a background step clears a flag, then shows the privacy
 * dialog from the main thread. Accepting, or showPrivacy returning false, reports the grant to
 * UMeng and opens LauncherActivity with no animation; declining finishes this activity. The
 * coroutine scope lives until onDestroy cancels it.
 */
package com.jalvolio.two.teleprompter.activity

import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.splashscreen.SplashScreenViewProvider
import com.jalvolio.two.teleprompter.App
import com.jalvolio.two.teleprompter.R
import com.jalvolio.two.teleprompter.base.BaseActivity
import com.jalvolio.two.teleprompter.view.PrivacyDialog
import com.umeng.commonsdk.UMConfigure
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jetbrains.anko.startActivity

class StartActivity : BaseActivity() {

    private lateinit var mSplashScreen: SplashScreen
    private val keepSplashOnScreen = AtomicBoolean(true)
    private lateinit var mCoroutineScope: CoroutineScope

    override fun onPreCreate() {
        super.onPreCreate()
        // installSplashScreen runs in onPreCreate, so it is in place before init sets the keep
        // condition.
        mSplashScreen = installSplashScreen()
    }

    override fun init() {
        // The splash stays while keepSplashOnScreen is true and leaves once the IO step sets it to
        // false.
        mSplashScreen.setKeepOnScreenCondition(object : SplashScreen.KeepOnScreenCondition {
            override fun shouldKeepOnScreen(): Boolean {
                return keepSplashOnScreen.get()
            }
        })
        mCoroutineScope = CoroutineScope(Job() + Dispatchers.Main)
        mCoroutineScope.launch {
            withContext(Dispatchers.IO) {
                // compareAndSet only switches true to false, so running it again leaves the flag
                // false.
                keepSplashOnScreen.compareAndSet(true, false)
            }
            // Back on the main thread once the IO job is done, so the first start reaches the dialog.
            showPrivacyDialog(null)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops the launched work if the activity is destroyed before the dialog
        // appears.
        mCoroutineScope.cancel()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_start
    }

    /**
     * 显示隐私协议弹窗
     */
    private fun showPrivacyDialog(splash: SplashScreenViewProvider?) {
        // The call in init passes a null splash, so the remove calls are skipped there.
        if (!PrivacyDialog.showPrivacy(this, object : PrivacyDialog.OnClickBottomListener {
                override fun onNegtiveClick() {
                    splash?.remove()
                    finish()
                }

                override fun onPositiveClick() {
                    splash?.remove()
                    goToLauncher()
                }

            })) {
            splash?.remove()
            goToLauncher()
        }
    }


    private fun goToLauncher() {
        // 提交友盟隐私政策授权结果
        UMConfigure.submitPolicyGrantResult(App.getContext(), true)
        startActivity<LauncherActivity>()
        finish()
        // Zero for both animations removes the transition into LauncherActivity.
        overridePendingTransition(0, 0)
    }
}
