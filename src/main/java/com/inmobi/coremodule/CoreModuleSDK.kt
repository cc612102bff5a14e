/*
 * Builds the module's entry point, which can only be made through build because the constructor is
 * private. The Application is cast to FolderApplicationProvider and wrapped in Apis beside a new
 * Analytics. An app that lacks the contract makes build throw ClassCastException.
 */
package com.inmobi.coremodule

import android.app.Application
import com.inmobi.contracts.settings.FolderApplicationProvider

class CoreModuleSDK private constructor(val apis: Apis, val analytics: Analytics) {

    class Apis(val folderApplicationProvider: FolderApplicationProvider)

    companion object {
        /**
         * The application must implement FolderApplicationProvider: it is the provider handed on.
         */
        fun build(application: Application) =
            CoreModuleSDK(Apis(application as FolderApplicationProvider), Analytics())
    }
}
