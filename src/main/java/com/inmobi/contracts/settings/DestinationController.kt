/*
 * Contract through which the settings module asks the embedding app for the intents that its
 * email, terms, privacy and license rows start.
 */
package com.inmobi.contracts.settings

import android.content.Context
import android.content.Intent

/**
 * Builds the intents that the Settings rows start.
 */
interface DestinationController {
    fun getSendEmailIntent(addresses: Array<String>, subject: String, body: String): Intent

    fun getTermAndConditionsIntent(context: Context): Intent

    fun getPrivacyPolicyIntent(context: Context): Intent

    fun getOpenSourceLicenseIntent(context: Context): Intent
}
