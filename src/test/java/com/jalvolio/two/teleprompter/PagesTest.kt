/*
 * Runs with no backend rule. The privacy link in the first-start dialog opens a page that falls
 * back to the bundled asset once the server fails. The shared helper pageSets checks a page's
 * script against the asset's own functions.
 */
package com.jalvolio.two.teleprompter

import android.content.Context
import android.webkit.WebView
import com.jalvolio.two.teleprompter.activity.PrivacyActivity
import com.jalvolio.two.teleprompter.activity.StartActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The policy pages with no backend to answer.
 */
@RunWith(RobolectricTestRunner::class)
class PagesTest {

    @Test
    fun privacyPolicyFallsBackToLocalPageWhenServerFails() {
        val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        // The dialog shown at first start holds the link that opens PrivacyActivity.
        waitFor { ShadowDialog.getLatestDialog() }
        click(dialogRoot(), "《隐私政策》")
        val web = shadowOf(next(start, PrivacyActivity::class.java).findViewById<WebView>(R.id.webView))
        assertEquals("file:///android_asset/privacy_policy.html", waitFor { web.lastLoadedUrl })
        web.webViewClient.onPageFinished(null, null)
        // For example, a script setX('a') passes when the asset contains function setX(; a null
        // script fails.
        assertTrue(pageSets(start, "privacy_policy.html", web.lastEvaluatedJavascript))
    }
}

/** The script run after a local page loads calls a function that the page defines (setCompany, setNotice, …). */
internal fun pageSets(context: Context, page: String, js: String?) =
    js != null && context.assets.open(page).reader().readText().contains("function ${js.substringBefore('(')}(")
