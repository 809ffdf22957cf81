package com.jalvolio.two.teleprompter

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Shadows.shadowOf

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
