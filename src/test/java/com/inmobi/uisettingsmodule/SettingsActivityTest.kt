/*
 * Robolectric tests that drive SettingsActivity and check what its home shows and what each row,
 * the toolbar back button and the view model's navigation calls do. JUnit makes a new test
 * instance for each method, so the lazy activity is fresh in every test. It runs under the
 * manifest's application unless @Config swaps in AppWithOwnSettings. Started intents are read from
 * the activity's shadow. Tracked events are read from the log lines that Analytics writes under
 * the tag "Analytics", so the event assertions depend on that logging.
 */
package com.inmobi.uisettingsmodule

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.inmobi.contracts.BaseSettingsFragment
import com.inmobi.contracts.settings.CustomSettingProvider
import com.inmobi.uisettingsmodule.settings.main.SettingsMainViewModel
import com.inmobi.uisettingsmodule.settings.main.ui.SettingsActivity
import com.inmobi.uisettingsmodule.webview.main.ui.WebViewActivity
import com.inmobi.uisettingsmodule.webview.models.WebViewPage
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

/**
 * A minimal BaseSettingsFragment whose view is a single TextView, so a test can find its text
 * inside the container.
 */
class OwnSettingsFragment : BaseSettingsFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?) =
        TextView(requireContext()).apply { text = "Own settings" }
}

/** An embedding app that has settings of its own. */
class AppWithOwnSettings : SettingsApplication() {
    /**
     * Overrides only this provider, so every other contract still comes from SettingsApplication.
     */
    override val customSettingProvider = object : CustomSettingProvider {
        override fun getSettingsFragment() = OwnSettingsFragment()
    }
}

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {
    /**
     * setup() takes the activity through create, start, resume and visible, so views and list rows
     * are laid out before the test looks at them.
     */
    private fun open() = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()

    private val activity: Activity by lazy { open() }

    /**
     * The !! makes a missing view fail at once with NullPointerException.
     */
    private fun <T : View> view(id: Int): T = activity.findViewById<T>(id)!!

    private fun text(id: Int) = view<TextView>(id).text.toString()

    /**
     * Runs the tasks already posted to the main looper, so work the activity queued has happened
     * before the test asserts.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Clicks the row at index in the shown list; returns the activity it started, if any. */
    private fun clickRow(index: Int): Intent? {
        // getChildAt counts laid-out children, which match list positions only while all five rows
        // fit on screen.
        view<RecyclerView>(R.id.recycler_settings).getChildAt(index).performClick()
        idle()
        // nextStartedActivity removes the intent from the shadow's queue, so each click sees only
        // its own start, and null means nothing was started.
        return shadowOf(activity).nextStartedActivity
    }

    /**
     * Event names across the whole test, in the order they were logged.
     */
    private fun events() = ShadowLog.getLogsForTag("Analytics").map { it.msg }

    @Test
    fun showsTheScreen() {
        assertEquals("Settings", text(R.id.title_settings))
        assertEquals("App Maker", text(R.id.app_name))
        assertEquals("Make your own app in minutes", text(R.id.folders_tag))
        assertEquals("Version 1.0.0", text(R.id.app_version))
        val rows = view<RecyclerView>(R.id.recycler_settings)
        assertEquals(
            listOf("Support us", "Terms & conditions", "Privacy policy", "Rate us", "Open source licenses"),
            (0 until rows.childCount).map { (rows.getChildAt(it) as TextView).text.toString() }
        )
        // This app's provider has no settings fragment, so nothing is added.
        assertEquals(0, view<FrameLayout>(R.id.settings_view_container).childCount)
    }

    @Test
    fun supportUsEmailsWhenAnAppCanTakeItElseShowsAToast() {
        // Row 0 is Support us; with no app resolving mailto, the test expects a toast and no
        // started activity.
        assertNull(clickRow(0))
        assertEquals("No email app found", ShadowToast.getTextOfLatestToast())

        // Registers a handler for exactly this mailto intent so that the same click can now
        // resolve.
        shadowOf(activity.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "mail"; name = "Mail" } }
        )
        // The expected address, subject and body are this app's support strings from
        // SettingsConfig.
        val email = clickRow(0)!!
        assertEquals(Intent.ACTION_SENDTO, email.action)
        assertEquals("mailto:", email.dataString)
        assertArrayEquals(arrayOf("support@appmaker.example"), email.getStringArrayExtra(Intent.EXTRA_EMAIL))
        assertEquals("Support request", email.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals("Hello, I need help with:", email.getStringExtra(Intent.EXTRA_TEXT))
        // Two identical events: the click is expected to be tracked on both tries, with or without
        // a mail app.
        assertEquals(listOf("FOLDER_CONTACT_SUPPORT_CLICKED", "FOLDER_CONTACT_SUPPORT_CLICKED"), events())
    }

    private fun assertRowOpensWebPage(index: Int, page: WebViewPage, event: String) {
        val intent = clickRow(index)!!
        assertEquals(WebViewActivity::class.java.name, intent.component!!.className)
        // assertEquals relies on WebViewPage's equals, so both the title and the URL must match.
        assertEquals(page, intent.getParcelableExtra<WebViewPage>("WebViewPage"))
        assertEquals(listOf(event), events())
    }

    private fun assertRowViews(index: Int, uri: String, events: List<String>) {
        val intent = clickRow(index)!!
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(uri, intent.dataString)
        assertEquals(events, events())
    }

    @Test
    fun termsAndConditionsOpensTheWebPage() = assertRowOpensWebPage(
        1, WebViewPage.TermsAndConditions("Terms & conditions", "https://www.appmaker.example/terms"), "FOLDER_T&C_CLICKED"
    )

    @Test
    fun privacyPolicyOpensTheWebPage() = assertRowOpensWebPage(
        2, WebViewPage.PrivacyPolicy("Privacy policy", "https://www.appmaker.example/privacy"), "FOLDER_PRIVACY_POLICY_LINK_CLICKED"
    )

    @Test
    fun rateUsOpensTheStoreListing() =
        assertRowViews(3, "market://details?id=com.inmobi.uisettingsmodule", listOf("FOLDER_RATE_US_CLICKED"))

    @Test
    fun openSourceLicensesOpensTheLicensesWithoutAnEvent() =
        assertRowViews(4, "https://www.appmaker.example/licenses", emptyList())

    @Test
    @Config(application = AppWithOwnSettings::class)
    fun theAppsOwnSettingsShowInTheContainer() {
        // Idles so that any pending work adding the app's own fragment runs before the container
        // is read.
        idle()
        val container = view<FrameLayout>(R.id.settings_view_container)
        assertEquals("Own settings", (container.getChildAt(0) as TextView).text)
    }

    @Test
    fun toolbarBackClosesTheScreen() {
        view<View>(R.id.action_settings_back).performClick()
        // Under Robolectric, finish() only marks the activity as finishing, so that flag is what
        // the test reads.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun viewModelFinishSetsTheResultAndGoBackActsAsBack() {
        val data = Intent().putExtra("answer", 42)
        // Fetches the SettingsMainViewModel from the activity's ViewModelStore, which is the
        // activity's own instance when it asked with the same owner and class, and calls finish on
        // it directly.
        ViewModelProvider(activity as SettingsActivity)[SettingsMainViewModel::class.java].finish(Activity.RESULT_OK, data)
        idle()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(data, shadowOf(activity).resultIntent)

        // Each case gets a fresh activity, since the first one is already finishing.
        val withoutResult = open()
        ViewModelProvider(withoutResult)[SettingsMainViewModel::class.java].finish(null, null)
        idle()
        assertTrue(withoutResult.isFinishing)
        // A null result code is expected to leave Activity's default RESULT_CANCELED in place.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(withoutResult).resultCode)

        val backed = open()
        // goBack is expected to close this single-screen activity, as a back press would.
        ViewModelProvider(backed)[SettingsMainViewModel::class.java].goBack()
        idle()
        assertTrue(backed.isFinishing)
    }
}
