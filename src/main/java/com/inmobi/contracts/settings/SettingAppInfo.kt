/*
 * Gives the settings module the host app's version name.
 */
package com.inmobi.contracts.settings

interface SettingAppInfo {
    val versionName: String
}
