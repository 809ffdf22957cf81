/*
 * Each screen's onCreate runs onPreCreate, then window flags, then setContentView(getLayoutId()),
 * then init(), in that order. The base also owns the one loading dialog, toast tips, banner
 * loading, permission-result forwarding and the VIP gate before prompting.
 */
package com.jalvolio.two.teleprompter.base

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.jalvolio.two.teleprompter.ad.TTAdManagerHolder
import com.jalvolio.two.teleprompter.config.AppConfig
import lib.permission.core.PermissionRequester

/**
 * Base of the app's screens: sets getLayoutId() as content, then calls init().
 */
abstract class BaseActivity : AppCompatActivity() {

    val context: Context get() = this
    val mContext: Context get() = this
    private var loadingDialog: ProgressDialog? = null

    abstract fun getLayoutId(): Int

    abstract fun init()

    open fun hasToolbar(): Boolean = true

    open fun isLightStatusBar(): Boolean = true

    open fun onPreCreate() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so it must not touch views or content.
        onPreCreate()
        super.onCreate(savedInstanceState)
        if (!hasToolbar()) window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        if (isLightStatusBar()) window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // init() comes after setContentView, so subclasses can look up views there.
        setContentView(getLayoutId())
        init()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarded so requests made through PermissionRequester get their answers.
        PermissionRequester.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    fun showLoading(msg: String) {
        // Closing the old dialog first keeps at most one open. The new one is indeterminate and
        // cannot be cancelled by the user.
        dismissLoadingDialog()
        loadingDialog = ProgressDialog.show(this, null, msg, true, false)
    }

    fun dismissLoadingDialog() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    /**
     * The anchor is ignored; all three tip styles show the same short toast.
     */
    fun showErrorTip(anchor: View, msg: String?) = showTip(msg)

    fun showSuccessTip(anchor: View, msg: String?) = showTip(msg)

    fun showNormalTip(anchor: View, msg: String?) = showTip(msg)

    private fun showTip(msg: String?) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    fun showBanner(container: FrameLayout) {
        TTAdManagerHolder.loadBanner(container)
    }

    /**
     * Subclasses with a prompt to open override this; startPrompt calls it once the gate is passed.
     */
    open fun openSelectedPrompt() {}

    fun startPrompt() {
        // Users who are not VIP go to the VIP page if signed in, and to sign-in first otherwise.
        if (AppConfig.authorized) {
            openSelectedPrompt()
        } else {
            AppConfig.requestAuthorization(this)
        }
    }

    override fun onDestroy() {
        // Closed before the activity goes, so the dialog does not outlive its window.
        dismissLoadingDialog()
        super.onDestroy()
    }
}
