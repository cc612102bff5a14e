/*
 * The host starts its store page itself and returns no intent.
 */
package com.inmobi.contracts.settings

import android.content.Context

interface StoreListingInfo {
    /**
     * Starts the app's page in the store.
     */
    fun launchPlayStoreIntent(context: Context)
}
