package com.jalvolio.two.teleprompter.activity

import com.jalvolio.two.teleprompter.R
import com.jalvolio.two.teleprompter.base.BaseActivity
import org.jetbrains.anko.startActivity

/**
 * Entry after the consent: opens the main screen.
 */
class LauncherActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.activity_start

    override fun init() {
        startActivity<MainActivity>()
        finish()
    }
}
