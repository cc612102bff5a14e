/*
 * Models the fixed set of pages a web view can open, each a parcelable title and URL pair that can
 * be passed between Android components.
 */
package com.inmobi.uisettingsmodule.webview.models

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Being sealed lets a when over pages cover both cases without an else branch.
 */
sealed interface WebViewPage : Parcelable {

    val title: String
    val url: String

    @Keep
    @Parcelize
    data class TermsAndConditions(
        override val title: String,
        override val url: String
    ): WebViewPage

    @Keep
    @Parcelize
    data class PrivacyPolicy(
        override val title: String,
        override val url: String
    ): WebViewPage
}
