/*
 * Bundles every contract the settings module needs from its host app; CoreModuleSDK.build obtains
 * it by casting the Application.
 */
package com.inmobi.contracts.settings

/**
 * Implemented by the app that embeds the settings module, which hands it on through CoreModuleSDK.
 */
interface FolderApplicationProvider {
    val destinationController: DestinationController
    val storeListingInfo: StoreListingInfo
    val settingAppInfo: SettingAppInfo
    val settingConfig: SettingConfig
    val customSettingProvider: CustomSettingProvider
}
