package com.inmobi.uisettingsmodule.webview.fragment.interfaces

/**
 * Receives WebView load progress, from 0 to 100, forwarded by SwishChromeClient.
 */
interface IChromeClient {

    /**
     * Called during the progress of a load request
     *
     * @param progress
     */
    fun onProgress(progress: Int)
}
