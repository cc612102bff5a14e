/*
 * Lets the embedding app give the Settings home an optional settings fragment.
 */
package com.inmobi.contracts.settings

import com.inmobi.contracts.BaseSettingsFragment

interface CustomSettingProvider {
    /**
     * The app's own settings fragment, or null when the app has none.
     */
    fun getSettingsFragment(): BaseSettingsFragment?
}
