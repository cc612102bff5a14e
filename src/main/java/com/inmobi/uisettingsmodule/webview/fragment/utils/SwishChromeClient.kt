/*
 * Forwards each WebView loading-progress update to an IChromeClient, after the default
 * WebChromeClient handling runs.
 */
package com.inmobi.uisettingsmodule.webview.fragment.utils

import android.webkit.WebChromeClient
import android.webkit.WebView

import com.inmobi.uisettingsmodule.webview.fragment.interfaces.IChromeClient

/**
 * This is the SwishChromeClient Class, which extends the WebChromeClient.
 */

class SwishChromeClient(private val client: IChromeClient) : WebChromeClient() {

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        // The value is passed on unchanged; WebView reports it from 0 to 100.
        client.onProgress(newProgress)
    }
}
