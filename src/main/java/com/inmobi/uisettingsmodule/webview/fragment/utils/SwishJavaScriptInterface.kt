/*
 * Gives page JavaScript an openLink call that opens the given title and URL as a PrivacyPolicy
 * page in a new WebViewActivity.
 */
package com.inmobi.uisettingsmodule.webview.fragment.utils

import android.content.Context
import android.webkit.JavascriptInterface

import com.inmobi.uisettingsmodule.webview.main.ui.WebViewActivity
import com.inmobi.uisettingsmodule.webview.models.WebViewPage

class SwishJavaScriptInterface(private val context: Context) {


    /**
     * Only annotated methods are callable from JavaScript, and WebView invokes them off the main
     * thread.
     */
    @JavascriptInterface
    fun openLink(title: String, linkUrl: String) {
        context.startActivity(
            WebViewActivity.getLaunchIntent(
                context,
                WebViewPage.PrivacyPolicy(title, linkUrl)
            )
        )
    }
}
