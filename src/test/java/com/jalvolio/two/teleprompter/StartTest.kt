/*
 * Robolectric tests of the consent dialog that StartActivity shows. Agreeing finishes it and leads
 * through LauncherActivity to MainActivity. A second StartActivity in the same test then moves on
 * with no dialog, and declining finishes it without starting anything.
 */
package com.jalvolio.two.teleprompter

import com.jalvolio.two.teleprompter.activity.LauncherActivity
import com.jalvolio.two.teleprompter.activity.MainActivity
import com.jalvolio.two.teleprompter.activity.StartActivity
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
        // The dialog arrives through work handed back to the main looper, so the test polls for it
        // instead of reading it right after setup.
        waitFor { ShadowDialog.getLatestDialog() }
        println("First screen shows: " + texts(dialogRoot()))
        click(dialogRoot(), "同意")
        assertTrue(start.isFinishing)
        val main = next(next(start, LauncherActivity::class.java), MainActivity::class.java)
        println("Main screen shows: " + texts(main.window.decorView))
        assertTrue(texts(main.window.decorView).containsAll(listOf("提词器", "我的")))

        // A later start goes straight on.
        ShadowDialog.reset()
        // reset cleared the dialog record, so a null below means this start showed no dialog; the
        // earlier agreement carries over to this new activity.
        val again = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        waitFor { shadowOf(again).nextStartedActivity }
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun disagreeingClosesTheApp() {
        val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        waitFor { ShadowDialog.getLatestDialog() }
        click(dialogRoot(), "不同意")
        assertTrue(start.isFinishing)
        assertNull(shadowOf(start).nextStartedActivity)
    }
}
