/*
 * Sends one analytics event for a tapped settings entry, chosen by its view id; coreModule must be
 * assigned before the first call.
 */
package com.inmobi.uisettingsmodule.settings.home

import androidx.annotation.IdRes
import androidx.lifecycle.ViewModel
import com.inmobi.coremodule.CoreModuleSDK
import com.inmobi.uisettingsmodule.R

class SettingsHomeViewModel: ViewModel() {

    lateinit var coreModule: CoreModuleSDK

    fun onSettingClicked(@IdRes id: Int) {
        // Ids without a branch here, such as the open source license entry, send no event.
        when(id) {
            R.id.support_us -> {
                coreModule.analytics.trackEvents("FOLDER_CONTACT_SUPPORT_CLICKED")
            }
            R.id.tnc -> {
                coreModule.analytics.trackEvents("FOLDER_T&C_CLICKED")
            }
            R.id.privacy -> {
                coreModule.analytics.trackEvents("FOLDER_PRIVACY_POLICY_LINK_CLICKED")
            }
            R.id.rate_us -> {
                coreModule.analytics.trackEvents("FOLDER_RATE_US_CLICKED")
            }
        }
    }


}
