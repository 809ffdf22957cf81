// Stand-in for Anko (support-v4): Fragment.startActivity with extras given as pairs.
package org.jetbrains.anko.support.v4

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import org.jetbrains.anko.fillIntent

inline fun <reified T : Activity> Fragment.startActivity(vararg params: Pair<String, Any?>) {
    val activity = requireActivity()
    activity.startActivity(fillIntent(Intent(activity, T::class.java), params))
}
