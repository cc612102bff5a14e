package com.inmobi.uisettingsmodule.webview.fragment.interfaces

import android.net.Uri

/**
 * Receives each URL the WebView is about to navigate to, via SwishWebViewClient.
 */
interface IWebViewClient {

    /**
     * Called during any load request
     *
     * @param uri the URL to be loaded
     */
    fun loadUrl(uri: Uri): Boolean
}
