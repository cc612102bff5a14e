/*
 * Connects a WebView fragment's callbacks to flows that the fragment collects. Progress values go
 * out through pageLoadProgress. Each link is sent to the url state, to externalIntent, or back to
 * the WebView. Back and finish calls are passed to the shared navigation object. The companion's
 * baseUrl must be set before the first instance is built, and navigation before goBack or finish
 * is called.
 */
package com.inmobi.uisettingsmodule.webview.fragment

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.inmobi.uisettingsmodule.webview.fragment.interfaces.IChromeClient
import com.inmobi.uisettingsmodule.webview.fragment.interfaces.IWebViewClient
import com.inmobi.uisettingsmodule.webview.interfaces.WebViewNavigation
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class WebViewFragmentViewModel : ViewModel(), WebViewNavigation, IChromeClient, IWebViewClient {

    companion object {
        lateinit var navigation: WebViewNavigation
        lateinit var baseUrl: String
    }

    /**
     * A MutableSharedFlow with no replay keeps no values, so anything emitted while nothing
     * collects is lost.
     */
    private val _pageLoadProgress = MutableSharedFlow<Int>()
    /**
     * Reading baseUrl here throws UninitializedPropertyAccessException if it was never assigned.
     */
    private val _url = MutableStateFlow(baseUrl)
    /**
     * emits a new value when a new URL needs to be loaded in the webView
     */
    val url: StateFlow<String>
        get() = _url

    /**
     * emits values only when URIs other than http or https are to be loaded.
     */
    private val _externalIntent = MutableSharedFlow<Intent>()
    val externalIntent: SharedFlow<Intent> get() = _externalIntent

    val pageLoadProgress: SharedFlow<Int>
        get() = _pageLoadProgress

    override fun goBack() {
        navigation.goBack()
    }

    override fun finish(responseCode: Int?, data: Intent?) {
        navigation.finish(responseCode, data)
    }

    override fun onProgress(progress: Int) {
        viewModelScope.launch { _pageLoadProgress.emit(progress) }
    }

    override fun loadUrl(uri: Uri):Boolean {
        return when {
            uri.toString().startsWith("mailto:") -> {
                viewModelScope.launch {
                    _externalIntent.emit(Intent(Intent.ACTION_SENDTO, uri))
                }
                true
            }
            uri.toString().startsWith("tel:") -> {
                viewModelScope.launch {
                    _externalIntent.emit(Intent(Intent.ACTION_DIAL, uri))
                }
                true
            }
            // The host check ignores case, and a null host counts as no match. StateFlow drops
            // values equal to the current one, so emitting the URL already held does not trigger a
            // reload.
            uri.host?.equals("www.appmaker.example", true) == true -> {
                viewModelScope.launch {
                    _url.emit(uri.toString())
                }
                true
            }
            else -> false
        }
    }
}
