/*
 * Default host for the settings module, which answers each contract from this app's resources and
 * package. The email and license rows get plain system intents. Terms and privacy open the
 * module's WebViewActivity with a titled WebViewPage. The store page is started straight from the
 * given context. The getters read strings and package info each time they are accessed rather than
 * once at construction. Subclasses can override any single provider, as the tests do to supply
 * their own settings fragment, while the others stay as defined here.
 */
package com.inmobi.uisettingsmodule

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.inmobi.contracts.BaseSettingsFragment
import com.inmobi.contracts.settings.CustomSettingProvider
import com.inmobi.contracts.settings.DestinationController
import com.inmobi.contracts.settings.FolderApplicationProvider
import com.inmobi.contracts.settings.SettingAppInfo
import com.inmobi.contracts.settings.SettingConfig
import com.inmobi.contracts.settings.StoreListingInfo
import com.inmobi.uisettingsmodule.webview.main.ui.WebViewActivity
import com.inmobi.uisettingsmodule.webview.models.WebViewPage

/**
 * The app that embeds the settings module: it supplies the module's contracts, and
 * CoreModuleSDK.build hands them on.
 */
open class SettingsApplication : Application(), FolderApplicationProvider {
    companion object {
        /**
         * Base of the web pages; terms, privacy and licenses each append their own path to it.
         */
        const val SITE = "https://www.appmaker.example"
    }

    override val destinationController: DestinationController = object : DestinationController {
        // ACTION_SENDTO with a bare mailto: URI limits the candidates to email apps; recipients
        // travel as a String array, and subject and body travel as extras.
        override fun getSendEmailIntent(addresses: Array<String>, subject: String, body: String) =
            Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                .putExtra(Intent.EXTRA_EMAIL, addresses)
                .putExtra(Intent.EXTRA_SUBJECT, subject)
                .putExtra(Intent.EXTRA_TEXT, body)

        // Titles come from the Application's resources, not from the passed context, which goes
        // only to getLaunchIntent.
        override fun getTermAndConditionsIntent(context: Context) = WebViewActivity.getLaunchIntent(
            context, WebViewPage.TermsAndConditions(getString(R.string.tnc), "$SITE/terms")
        )

        override fun getPrivacyPolicyIntent(context: Context) = WebViewActivity.getLaunchIntent(
            context, WebViewPage.PrivacyPolicy(getString(R.string.privacy_policy), "$SITE/privacy")
        )

        // Licenses open as a plain ACTION_VIEW URI, left to whatever app handles web links, unlike
        // terms and privacy, which stay in the module's own WebView screen.
        override fun getOpenSourceLicenseIntent(context: Context) =
            Intent(Intent.ACTION_VIEW, Uri.parse("$SITE/licenses"))
    }

    override val storeListingInfo: StoreListingInfo = object : StoreListingInfo {
        override fun launchPlayStoreIntent(context: Context) = context.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${context.packageName}"))
        )
    }

    override val settingAppInfo: SettingAppInfo = object : SettingAppInfo {
        // versionName is nullable in the platform API, so the !! makes a missing name throw
        // NullPointerException when it is read.
        override val versionName: String
            get() = packageManager.getPackageInfo(packageName, 0).versionName!!
    }

    override val settingConfig: SettingConfig = object : SettingConfig {
        override val supportMail get() = getString(R.string.support_mail)
        override val supportEmailSubject get() = getString(R.string.support_email_subject)
        override val supportEmailBody get() = getString(R.string.support_email_body)
    }

    // This app has no settings of its own.
    override val customSettingProvider: CustomSettingProvider = object : CustomSettingProvider {
        override fun getSettingsFragment(): BaseSettingsFragment? = null
    }
}
