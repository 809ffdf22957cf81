package com.jalvolio.two.teleprompter

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.jalvolio.two.teleprompter.activity.LauncherActivity
import com.jalvolio.two.teleprompter.activity.MainActivity
import com.jalvolio.two.teleprompter.activity.StartActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The start as a user meets it: consent on the first start, straight on afterwards.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun firstStartAsksConsentAndAgreeingReachesMain() {
        val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        val dialog = waitFor { ShadowDialog.getLatestDialog() }
        println("First screen shows: " + texts(dialog.window!!.decorView))
        click(dialog.window!!.decorView, "同意")
        assertTrue(start.isFinishing)
        val launcher = shadowOf(start).nextStartedActivity
        assertEquals(LauncherActivity::class.java.name, launcher.component!!.className)
        val launcherActivity = Robolectric.buildActivity(LauncherActivity::class.java, launcher).setup().get()
        val main = shadowOf(launcherActivity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        val mainActivity = Robolectric.buildActivity(MainActivity::class.java, main).setup().get()
        println("Main screen shows: " + texts(mainActivity.window.decorView))
        assertTrue(texts(mainActivity.window.decorView).containsAll(listOf("提词器", "我的")))

        // A later start goes straight on.
        ShadowDialog.reset()
        val again = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        waitFor { shadowOf(again).nextStartedActivity }
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun disagreeingClosesTheApp() {
        val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        val dialog = waitFor { ShadowDialog.getLatestDialog() }
        click(dialog.window!!.decorView, "不同意")
        assertTrue(start.isFinishing)
        assertNull(shadowOf(start).nextStartedActivity)
    }
}
