/*
 * Enables JavaScript and installs its own WebViewClient, whose page-finished hook calls the one
 * callback last given to setOnPageFinishedListener, if there is one.
 */
package com.jalvolio.two.teleprompter.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * A WebView with JavaScript on that reports each finished page load.
 */
@SuppressLint("SetJavaScriptEnabled")
class PrivacyWebView(context: Context, attrs: AttributeSet?) : WebView(context, attrs) {

    private var pageFinishedListener: (() -> Unit)? = null

    init {
        settings.javaScriptEnabled = true
        // Setting webViewClient again from outside would replace this client and stop the
        // callback.
        webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                pageFinishedListener?.invoke()
            }
        }
    }

    fun setOnPageFinishedListener(listener: () -> Unit) {
        pageFinishedListener = listener
    }
}
