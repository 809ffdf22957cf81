package com.jalvolio.two.teleprompter

import android.app.Application
import com.jalvolio.two.teleprompter.ad.TTAdManagerHolder
import com.jalvolio.two.teleprompter.config.AppConfig
import com.moor.imkf.utils.YKFUtils
import com.umeng.commonsdk.UMConfigure
import org.litepal.LitePal
import rxhttp.wrapper.param.RxHttp

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        // Ads start on with the app; config.AppConfig hides them from VIP users.
        AppConfig.showAd = true
        LitePal.initialize(this)
        // The backend address is a setting, read once at start-up.
        RxHttp.setDomain(getString(R.string.server_url))
        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", getString(R.string.channel))
        TTAdManagerHolder.init(this)
        YKFUtils.getInstance().init(this)
    }

    /**
     * Recordings go to the app's own movies folder until they are saved to the album.
     */
    fun getVideoDir(): String {
        val dir = getExternalFilesDir(android.os.Environment.DIRECTORY_MOVIES) ?: filesDir
        dir.mkdirs()
        return dir.absolutePath
    }

    companion object {
        private lateinit var instance: App

        @JvmStatic
        fun getContext(): App = instance
    }
}
