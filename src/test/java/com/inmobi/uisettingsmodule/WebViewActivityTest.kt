/*
 * Robolectric tests for WebViewActivity. Each test opens it with the intent from getLaunchIntent
 * and then drives the WebView's clients through their shadows, as a loading page would. They check
 * the title, the first load, the rendered events for each page kind, the progress-bar cut-off, how
 * links are routed, the script bridge, back handling and recreation. Failure paths run inside
 * crashesIn, which collects errors sent to the thread's handler so a test can assert that none
 * happened.
 */
package com.inmobi.uisettingsmodule

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import com.inmobi.uisettingsmodule.webview.fragment.utils.SwishJavaScriptInterface
import com.inmobi.uisettingsmodule.webview.main.ui.WebViewActivity
import com.inmobi.uisettingsmodule.webview.models.WebViewPage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {
    /**
     * The shared page for most tests; its url is the first load the WebView is expected to make.
     */
    private val privacy = WebViewPage.PrivacyPolicy("Privacy policy", "https://www.appmaker.example/privacy")

    /**
     * Returns the controller rather than the activity, so a test can recreate it later.
     */
    private fun open(page: WebViewPage): ActivityController<WebViewActivity> = Robolectric.buildActivity(
        WebViewActivity::class.java,
        WebViewActivity.getLaunchIntent(RuntimeEnvironment.getApplication(), page)
    ).setup()

    private fun WebViewActivity.webView() = findViewById<WebView>(R.id.web_view)!!

    private fun WebViewActivity.title() = findViewById<TextView>(R.id.title_settings)!!.text.toString()

    /**
     * Advances the main looper's clock by a second, so tasks delayed within that span run too, not
     * only those already due.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /** Follows a link through the WebViewClient set on the WebView; true when the app handled it. */
    private fun WebViewActivity.follow(url: String): Boolean {
        // A hand-built request in which only the URL changes between calls; the other fields
        // describe a user-tapped GET in the main frame.
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // Calls the client's override hook directly, without any real navigation, and returns its
        // verdict.
        val handled = shadowOf(webView()).webViewClient.shouldOverrideUrlLoading(webView(), request)
        idle()
        return handled
    }

    /** What the steps threw where a device would crash: coroutines hand it to the thread's handler. */
    private fun crashesIn(steps: () -> Unit): List<Throwable> {
        val crashes = mutableListOf<Throwable>()
        val thread = Thread.currentThread()
        val handler = thread.uncaughtExceptionHandler
        // Collects errors rather than rethrowing them, so one crash does not hide later ones; the
        // finally restores the runner's handler even when a step fails an assertion.
        thread.setUncaughtExceptionHandler { _, e -> crashes += e }
        try { steps() } finally { thread.uncaughtExceptionHandler = handler }
        return crashes
    }

    @Test
    fun showsThePageTracksItsCategoryAndShowsProgressUpTo95() {
        val activity = open(privacy).get()
        assertEquals("Privacy policy", activity.title())
        assertEquals(privacy.url, shadowOf(activity.webView()).lastLoadedUrl)
        // A second activity for another page kind, so that both rendered event names land in the
        // same log buffer in order.
        open(WebViewPage.TermsAndConditions("Terms", "https://www.appmaker.example/terms"))
        assertEquals(
            listOf("FOLDER_PRIVACY_PAGE_POLICY_RENDERED", "FOLDER_T_C_PAGE_RENDERED"),
            ShadowLog.getLogsForTag("Analytics").map { it.msg }
        )

        val progress = activity.findViewById<View>(R.id.web_page_progress)!!
        // 95 and 96 bracket the cut-off: the bar is expected to stay visible at 95 and hide above
        // it.
        shadowOf(activity.webView()).webChromeClient.onProgressChanged(activity.webView(), 95)
        idle()
        assertEquals(View.VISIBLE, progress.visibility)
        shadowOf(activity.webView()).webChromeClient.onProgressChanged(activity.webView(), 96)
        idle()
        assertEquals(View.GONE, progress.visibility)
    }

    @Test
    fun linksToMailAndPhoneStartAppsOwnSiteLoadsHereOthersAreLeftToTheWebView() {
        val activity = open(privacy).get()
        // mailto and tel links are expected to be handled by the app and to start an activity with
        // NEW_TASK set.
        assertTrue(activity.follow("mailto:help@appmaker.example"))
        val mail = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        // The and-mask tests only this flag, so other flags on the intent do not affect the check.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, mail.flags and Intent.FLAG_ACTIVITY_NEW_TASK)
        assertTrue(activity.follow("tel:123"))
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, dial.flags and Intent.FLAG_ACTIVITY_NEW_TASK)

        // Mixed-case host: the app's own site is still expected to match and load in place, so the
        // host comparison is expected to ignore case.
        assertTrue(activity.follow("https://WWW.AppMaker.example/faq"))
        assertEquals("https://WWW.AppMaker.example/faq", shadowOf(activity.webView()).lastLoadedUrl)

        // false leaves the link to the WebView; the shadow records no new load and no activity is
        // started.
        assertFalse(activity.follow("https://elsewhere.example/"))
        assertEquals("https://WWW.AppMaker.example/faq", shadowOf(activity.webView()).lastLoadedUrl)
        assertNull(shadowOf(activity).nextStartedActivity)

        // With no mail app or dialer on the device, the link does nothing and the page stays.
        shadowOf(activity.application).checkActivities(true)
        assertEquals(emptyList<Throwable>(), crashesIn {
            assertTrue(activity.follow("mailto:help@appmaker.example"))
            assertTrue(activity.follow("tel:123"))
        })
        // The screen is expected to stay open after both failed starts.
        assertFalse(activity.isFinishing)
    }

    @Test
    fun aPageStillLoadingAfterItsViewIsGoneLeavesTheScreenWorking() {
        val activity = open(privacy).get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.web_view_container)!!
        // The page's fragment sits in the host's child manager; single() fails the test if there
        // are none or several.
        val fragment = host.childFragmentManager.fragments.single()
        val oldWebView = activity.webView()
        // commitNow detaches at once, destroying the fragment's view while keeping the fragment.
        host.childFragmentManager.beginTransaction().detach(fragment).commitNow()
        assertEquals(emptyList<Throwable>(), crashesIn {
            // The old WebView still holds its chrome client, so this progress call arrives after
            // its view is gone.
            shadowOf(oldWebView).webChromeClient.onProgressChanged(oldWebView, 50)
            idle()
        })
        // Reattaching builds a new view, and the follow below goes through the new WebView's
        // client.
        host.childFragmentManager.beginTransaction().attach(fragment).commitNow()
        assertTrue(activity.follow("https://www.appmaker.example/faq"))
        assertEquals("https://www.appmaker.example/faq", shadowOf(activity.webView()).lastLoadedUrl)
    }

    @Test
    fun pageScriptOpenLinkOpensANewWebPage() {
        val activity = open(privacy).get()
        // Page scripts reach the app through the interface registered under this name; calling
        // openLink directly does what a script call would.
        val bridge = shadowOf(activity.webView()).getJavascriptInterface("AndroidFunction") as SwishJavaScriptInterface
        bridge.openLink("Cookies", "https://www.appmaker.example/cookies")
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, intent.component!!.className)
        assertEquals(
            WebViewPage.PrivacyPolicy("Cookies", "https://www.appmaker.example/cookies"),
            intent.getParcelableExtra<WebViewPage>("WebViewPage")
        )
    }

    @Test
    fun backGoesBackInTheWebViewThenClosesTheScreen() {
        val activity = open(privacy).get()
        activity.follow("https://www.appmaker.example/faq")
        // Robolectric's WebView keeps no history of its own: record the two loads as a WebView would.
        shadowOf(activity.webView()).pushEntryToHistory(privacy.url)
        shadowOf(activity.webView()).pushEntryToHistory("https://www.appmaker.example/faq")
        // The toolbar back is expected to step the WebView back to the first entry while history
        // allows it, leaving the screen open.
        activity.findViewById<View>(R.id.action_settings_back)!!.performClick()
        idle()
        assertEquals(privacy.url, activity.webView().url)
        assertFalse(activity.isFinishing)
        // With no earlier entry left, the dispatcher's back is expected to close the screen.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aRecreatedScreenShowsTheSamePageAndTheLastUrl() {
        val controller = open(privacy)
        controller.get().follow("https://www.appmaker.example/faq")
        // recreate() destroys the activity and rebuilds it with its saved state, as on a
        // configuration change.
        val recreated = controller.recreate().get()
        idle()
        assertEquals("Privacy policy", recreated.title())
        // The expected reload is the last followed URL, not the page's start URL, so the saved
        // state is expected to carry it.
        assertEquals("https://www.appmaker.example/faq", shadowOf(recreated.webView()).lastLoadedUrl)
    }
}
