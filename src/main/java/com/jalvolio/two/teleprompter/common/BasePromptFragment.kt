package com.jalvolio.two.teleprompter.common

import android.content.Context
import com.jalvolio.two.teleprompter.base.AbsFragment
import com.jalvolio.two.teleprompter.config.AppConfig
import org.greenrobot.eventbus.EventBus

/**
 * A page that opens prompts: it receives the EventBus events of its subclass and gates the prompt.
 */
abstract class BasePromptFragment : AbsFragment() {

    lateinit var mContext: Context

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    abstract fun startPromptByMode()

    fun requestAuthorization() {
        if (AppConfig.authorized) {
            startPromptByMode()
        } else {
            AppConfig.requestAuthorization(mContext)
        }
    }
}
