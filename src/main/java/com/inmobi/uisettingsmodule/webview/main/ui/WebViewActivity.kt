/*
 * Shows a privacy policy or terms page inside a navigation host, with a toolbar title and back
 * button. onCreate reads the page from saved state or the launch intent, stores it in a static
 * field on the view model class, and only then inflates the layout and starts collecting two view
 * model flows. Each homePage emission sets the title and replaces the navigation graph. Each
 * navigationAction emission either finishes the activity or steps back. onSaveInstanceState writes
 * the current page back under the same key, so recreation finds it.
 */
package com.inmobi.uisettingsmodule.webview.main.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import com.inmobi.uisettingsmodule.R
import com.inmobi.uisettingsmodule.databinding.WebviewActivityBinding
import com.inmobi.uisettingsmodule.settings.models.NavigationAction
import com.inmobi.uisettingsmodule.settings.models.Setting
import com.inmobi.uisettingsmodule.settings.utils.Extensions.findNavController
import com.inmobi.uisettingsmodule.webview.fragment.WebViewFragment
import com.inmobi.uisettingsmodule.webview.main.WebViewMainViewModel
import com.inmobi.uisettingsmodule.webview.models.WebViewPage
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class WebViewActivity : AppCompatActivity() {

    private val viewModel: WebViewMainViewModel by viewModels()

    lateinit var binding: WebviewActivityBinding

    /**
     * Lazy because it reads binding, so it must not be touched before setContentView in onCreate.
     */
    internal val navController: NavController by lazy {
        findNavController(this, binding.webViewContainer.id)
    }

    companion object {
        private const val ARG_PAGE = "WebViewPage"

        /**
         * The page goes under ARG_PAGE, the same key onCreate and onSaveInstanceState use.
         */
        fun getLaunchIntent(context: Context, page: WebViewPage): Intent {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra(ARG_PAGE, page)
            return intent
        }
    }

    /**
     * The !! throws if neither the saved bundle nor the intent extras hold a page. The page is
     * stored before super.onCreate, which may recreate fragments from saved state.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The page comes from the saved state, or from the launch intent on first start.
        val page = (savedInstanceState ?: intent.extras)?.getParcelable<WebViewPage>(ARG_PAGE)!!
        WebViewMainViewModel.webViewPage = page
        super.onCreate(savedInstanceState)
        binding = WebviewActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbarSettings)
        // The toolbar shows its own title view, not the activity's label.
        supportActionBar?.setDisplayShowTitleEnabled(false)
        setupListeners()
        observe()
    }

    private fun setupListeners() {
        binding.actionSettingsBack.setOnClickListener {
            viewModel.goBack()
        }
    }

    internal fun setTitle(title: String) {
        binding.titleSettings.text = title
    }

    private fun observe() {
        lifecycleScope.launch {
            viewModel.homePage.collect {
                // A fresh graph is inflated on every emission. Both branches start at the web view
                // fragment and differ only in title, url and type string. For example,
                // TermsAndConditions passes Setting.Type.TNC.toString().
                val graph = navController.navInflater.inflate(R.navigation.web_view_nav_graph)

                when (it) {
                    is WebViewPage.PrivacyPolicy -> {
                        setTitle(it.title)
                        graph.setStartDestination(R.id.web_view_fragment)
                        navController.setGraph(
                            graph,
                            WebViewFragment.getArguments(it.url, Setting.Type.PRIVACY.toString())
                        )
                    }
                    is WebViewPage.TermsAndConditions -> {
                        setTitle(it.title)
                        graph.setStartDestination(R.id.web_view_fragment)
                        navController.setGraph(
                            graph,
                            WebViewFragment.getArguments(it.url, Setting.Type.TNC.toString())
                        )
                    }
                }
            }
        }

        lifecycleScope.launch {
            viewModel.navigationAction.collect {
                when (it) {
                    is NavigationAction.Finish -> finish()
                    NavigationAction.GoBack -> {
                        // navigateUp returns false at the graph's start destination. The
                        // activity's own back handling then takes over.
                        if (!navController.navigateUp()) {
                            onBackPressed()
                        }
                    }
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Called after super, and holds the page onCreate reads back on recreation.
        outState.putParcelable(ARG_PAGE, viewModel.homePage.value)
    }

    /**
     * The toolbar's up action uses the same navController, but without the back-press fallback.
     */
    override fun onSupportNavigateUp(): Boolean {
        return navController.navigateUp()
    }
}
