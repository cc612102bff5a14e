/*
 * Shows a web page in a WebView, taking its URL and setting category from the saved state or else
 * from the fragment arguments. onCreate logs an analytics event for the privacy or terms category
 * and writes the URL and a new WebViewMainViewModel into static fields of
 * WebViewFragmentViewModel. It does this before the lazily created view model is first touched in
 * onCreateView. The web clients report to that view model, and observe() collects its url,
 * progress and external-intent flows to drive the WebView. A back-press callback steps back
 * through the page history.
 */
package com.inmobi.uisettingsmodule.webview.fragment

import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebStorage
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.inmobi.coremodule.CoreModuleSDK
import com.inmobi.uisettingsmodule.databinding.WebviewFragmentBinding
import com.inmobi.uisettingsmodule.settings.models.Setting
import com.inmobi.uisettingsmodule.webview.fragment.utils.SwishChromeClient
import com.inmobi.uisettingsmodule.webview.fragment.utils.SwishJavaScriptInterface
import com.inmobi.uisettingsmodule.webview.fragment.utils.SwishWebViewClient
import com.inmobi.uisettingsmodule.webview.main.WebViewMainViewModel
import com.inmobi.utilmodule.functions.logToFirebase
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class WebViewFragment : Fragment() {

	private val viewModel: WebViewFragmentViewModel by viewModels()

	private var _binding: WebviewFragmentBinding? = null
	/**
	 * Only valid between onCreateView and onDestroyView; any other access throws.
	 */
	val binding get() = _binding!!

	/**
	 * Starts disabled; after going back one page it disables itself once no history remains, so
	 * the next back press reaches the activity.
	 */
	private val backPressCallback: OnBackPressedCallback by lazy {
		object : OnBackPressedCallback(false) {
			override fun handleOnBackPressed() {
				if (binding.webView.canGoBack()) binding.webView.goBack()
				isEnabled = binding.webView.canGoBack()
			}
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		logToFirebase("WebViewFragment onCreate() : savedInstanceState isNULL = ${savedInstanceState == null}")
		super.onCreate(savedInstanceState)

		// Saved state wins, so a recreated fragment loads the URL saved in onSaveInstanceState
		// rather than the initial argument; a missing key throws.
		val url = (savedInstanceState ?: requireArguments()).getString(ARG_URL)!!

		val coreModuleSDK: CoreModuleSDK =
			CoreModuleSDK.build(requireActivity().applicationContext as Application)

		val settingCategory = (savedInstanceState ?: requireArguments()).getString(SETTING_CATEGORY)!!
		// Any other category records no event.
		if (settingCategory == Setting.Type.PRIVACY.toString()) {
			coreModuleSDK.analytics.trackEvents("FOLDER_PRIVACY_PAGE_POLICY_RENDERED")
		} else if (settingCategory == Setting.Type.TNC.toString()) {
			coreModuleSDK.analytics.trackEvents("FOLDER_T_C_PAGE_RENDERED")
		}
		// These are shared static fields, so the latest fragment's values overwrite those of any
		// earlier instance.
		WebViewFragmentViewModel.baseUrl = url
		WebViewFragmentViewModel.navigation = WebViewMainViewModel()
	}

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
	): View {
		_binding = WebviewFragmentBinding.inflate(inflater, container, false)
		binding.webPageProgress.hide()
		setupWebview()
		observe()
		return binding.root
	}

	private fun observe() {
		viewLifecycleOwner.lifecycleScope.launch {
			viewModel.externalIntent.collect {
				// The target activity starts in a new task, clearing any task it would otherwise
				// join.
				it.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
				// With no app for the link, the page stays as it is.
				try { startActivity(it) } catch (e: ActivityNotFoundException) { }
			}
		}
		viewLifecycleOwner.lifecycleScope.launch {
			viewModel.url.collect {
				// On the first emission the WebView has no URL yet, so back stays disabled; later
				// loads enable it.
				backPressCallback.isEnabled = binding.webView.url != null
				binding.webView.loadUrl(it)
			}
		}
		viewLifecycleOwner.lifecycleScope.launch {
			viewModel.pageLoadProgress.collect {
				// A value of 96 or more hides the bar; 95 shows it at 95.
				if (it > 95) binding.webPageProgress.hide() else {
					binding.webPageProgress.show()
					binding.webPageProgress.setProgress(it)
				}
			}
		}
	}

	private fun setupWebview() {
		with(binding.webView) {
			webChromeClient = SwishChromeClient(viewModel)
			webViewClient = SwishWebViewClient(viewModel)
			// Pages can call this object from JavaScript under the name AndroidFunction.
			addJavascriptInterface(SwishJavaScriptInterface(context), "AndroidFunction")

			//clear data
			WebStorage.getInstance().deleteAllData()
			//clear cookies
			CookieManager.getInstance().removeAllCookies(null)
			CookieManager.getInstance().flush()
			//clear cache
			clearCache(true)
			//clear form data
			clearFormData()
			//clear history
			clearHistory()
			//clear SSL cert
			clearSslPreferences()

			settings.loadsImagesAutomatically = true
			settings.javaScriptEnabled = true
			settings.domStorageEnabled = true

			//Draw scrollbars over the content
			scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
		}
	}

	override fun onAttach(context: Context) {
		super.onAttach(context)
		// Tied to this fragment's lifecycle, so the callback is removed when the fragment is
		// destroyed.
		requireActivity().onBackPressedDispatcher.addCallback(this, backPressCallback)
	}

	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		// Saves the view model's current url value, which onCreate reads back on restore.
		outState.putString(ARG_URL, viewModel.url.value)
		outState.putString(SETTING_CATEGORY, arguments?.getString(SETTING_CATEGORY))
	}

	override fun onDestroyView() {
		super.onDestroyView()
		_binding = null
	}

	companion object {
		private const val ARG_URL = "url"
		private const val SETTING_CATEGORY = "setting_category"
		/**
		 * Builds the bundle onCreate expects; both keys must be present.
		 */
		fun getArguments(url: String, settingCategory: String) =
			bundleOf(ARG_URL to url, SETTING_CATEGORY to settingCategory)
	}
}
