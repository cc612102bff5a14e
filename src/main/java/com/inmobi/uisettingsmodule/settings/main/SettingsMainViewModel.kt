/*
 * Turns navigation requests into one-off events: goBack and finish each launch a coroutine in
 * viewModelScope that emits a NavigationAction on a shared flow, which the activity collects.
 */
package com.inmobi.uisettingsmodule.settings.main

import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.inmobi.uisettingsmodule.settings.home.interfaces.INavigation
import com.inmobi.uisettingsmodule.settings.models.NavigationAction
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

internal class SettingsMainViewModel : ViewModel(), INavigation {
    /**
     * The flow has no replay, so an action emitted while nothing collects is dropped, not
     * delivered later.
     */
    private val _navigationAction = MutableSharedFlow<NavigationAction>()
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
}
