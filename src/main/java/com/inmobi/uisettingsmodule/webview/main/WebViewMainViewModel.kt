/*
 * Holds the page a web-view screen shows and turns back and finish requests into one-off
 * navigation events for the UI to collect. The starting page is read from the companion's shared
 * webViewPage.
 */
package com.inmobi.uisettingsmodule.webview.main

import android.content.Intent

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.inmobi.uisettingsmodule.settings.models.NavigationAction
import com.inmobi.uisettingsmodule.webview.interfaces.WebViewNavigation
import com.inmobi.uisettingsmodule.webview.models.WebViewPage

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class WebViewMainViewModel : ViewModel(), WebViewNavigation {
    /**
     * Reads webViewPage at construction, so it must be assigned before the model is created or
     * this throws.
     */
    private val _homePage: MutableStateFlow<WebViewPage> = MutableStateFlow(webViewPage)
    val homePage: StateFlow<WebViewPage> = _homePage

    /**
     * No replay or buffer: an event emitted while nothing collects is dropped, and with collectors
     * present emit waits for each to take it.
     */
    private val _navigationAction: MutableSharedFlow<NavigationAction> = MutableSharedFlow()
    val navigationAction: SharedFlow<NavigationAction> = _navigationAction

    override fun goBack() {
        viewModelScope.launch {
            _navigationAction.emit(NavigationAction.GoBack)
        }
    }

    override fun finish(responseCode: Int?, data: Intent?) {
        viewModelScope.launch {
            _navigationAction.emit(NavigationAction.Finish(responseCode, data))
        }
    }

    companion object {
        lateinit var webViewPage: WebViewPage
    }
}
