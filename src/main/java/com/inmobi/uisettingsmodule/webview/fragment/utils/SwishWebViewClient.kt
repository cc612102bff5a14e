package com.inmobi.uisettingsmodule.webview.fragment.utils

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import com.inmobi.uisettingsmodule.webview.fragment.interfaces.IWebViewClient

/**
 * This is the SwishWebViewClient class which mainly overrides the shouldOverrideUrlLoading
 */

class SwishWebViewClient(private val webViewClient: IWebViewClient) : WebViewClient() {
    /**
     * Any request with a URL is handed to loadUrl, and the WebView skips its own load only when
     * loadUrl answers true. A null request or URL loads normally.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?) =
        request?.url?.let { webViewClient.loadUrl(it) } ?: false
}
