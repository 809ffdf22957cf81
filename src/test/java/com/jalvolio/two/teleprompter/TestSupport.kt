package com.jalvolio.two.teleprompter

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Runs the main looper until [get] answers, for work that other threads hand back to it. */
fun <T> waitFor(get: () -> T?): T {
    for (i in 0 until 250) {
        shadowOf(Looper.getMainLooper()).idle()
        get()?.let { return it }
        Thread.sleep(20)
    }
    throw AssertionError("timed out")
}

fun texts(root: View): List<String> = views(root).filterIsInstance<TextView>().map { it.text.toString() }.filter { it.isNotEmpty() }

fun views(root: View): List<View> =
    if (root is ViewGroup) listOf(root) + (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else listOf(root)

/** Clicks the visible view that shows [text] the way a user taps it. */
fun click(root: View, text: String) {
    val view = views(root).filterIsInstance<TextView>().first { it.text.toString() == text && it.isShown }
    view.performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** The root view of the dialog shown last. */
fun dialogRoot(): View = ShadowDialog.getLatestDialog().window!!.decorView

fun lastToast(): String? = ShadowToast.getTextOfLatestToast()

/** Takes the activity [from] started last, checks its class and brings it up as Android would. */
fun <T : Activity> next(from: Activity, cls: Class<T>): T {
    val intent = shadowOf(from).nextStartedActivity
    assertEquals(cls.name, intent.component!!.className)
    return Robolectric.buildActivity(cls, intent).setup().get()
}

/** Calls the backend stand-in directly, as another client of it would (e.g. to make an account). */
fun api(path: String, query: String): String = java.net.URL("http://127.0.0.1:8360/api/$path?$query").readText()

/** The backend stand-in of stubs/server on the address the app is set to (R.string.server_url). */
class Backend : ExternalResource() {
    private lateinit var http: com.sun.net.httpserver.HttpServer

    override fun before() {
        http = server.BackendServer.start(8360)
    }

    override fun after() {
        http.stop(0)
    }
}
