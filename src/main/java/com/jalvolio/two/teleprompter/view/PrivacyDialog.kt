package com.jalvolio.two.teleprompter.view

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.View
import com.jalvolio.two.teleprompter.R
import com.jalvolio.two.teleprompter.activity.PrivacyActivity

/**
 * The consent dialog of the first start; the answer "agree" is stored, so it is asked once.
 */
object PrivacyDialog {

    interface OnClickBottomListener {
        fun onNegtiveClick()
        fun onPositiveClick()
    }

    private const val PREFS = "privacy"
    private const val KEY_AGREED = "agreed"

    /**
     * Returns false when the user agreed before: then no dialog shows and no callback follows.
     */
    @JvmStatic
    fun showPrivacy(activity: Activity, l: OnClickBottomListener): Boolean {
        val prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        if (prefs.getBoolean(KEY_AGREED, false)) {
            return false
        }
        val dialog = Dialog(activity, R.style.dialog)
        val view = View.inflate(activity, R.layout.dialog_privacy, null)
        view.findViewById<View>(R.id.tv_privacy_policy).setOnClickListener { PrivacyActivity.start(activity, 0) }
        view.findViewById<View>(R.id.tv_user_agreement).setOnClickListener { PrivacyActivity.start(activity, 1) }
        view.findViewById<View>(R.id.tv_agree).setOnClickListener {
            prefs.edit().putBoolean(KEY_AGREED, true).apply()
            dialog.dismiss()
            l.onPositiveClick()
        }
        view.findViewById<View>(R.id.tv_disagree).setOnClickListener {
            dialog.dismiss()
            l.onNegtiveClick()
        }
        dialog.setContentView(view)
        dialog.setCancelable(false)
        dialog.show()
        return true
    }
}
