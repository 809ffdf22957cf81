// Stand-in for androidx core-splashscreen: holds back the first frames of the activity's content while a condition is true.
package androidx.core.splashscreen

import android.app.Activity
import android.view.View
import android.view.ViewTreeObserver

class SplashScreen private constructor(private val activity: Activity) {

    interface KeepOnScreenCondition {
        fun shouldKeepOnScreen(): Boolean
    }

    /** The window's views are not drawn while the condition holds. */
    fun setKeepOnScreenCondition(condition: KeepOnScreenCondition) {
        val content: View = activity.window.decorView
        content.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                if (condition.shouldKeepOnScreen()) return false
                content.viewTreeObserver.removeOnPreDrawListener(this)
                return true
            }
        })
    }

    companion object {
        fun Activity.installSplashScreen(): SplashScreen = SplashScreen(this)
    }
}

/** This stand-in draws no separate splash view, so remove() has nothing to take away. */
class SplashScreenViewProvider {
    fun remove() {}
}
