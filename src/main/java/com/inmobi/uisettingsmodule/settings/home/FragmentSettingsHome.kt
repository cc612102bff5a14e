/*
 * Shows the settings home screen: a vertical list of five fixed entries, an app version label, and
 * an extra settings fragment placed into a container when the host supplies one. onCreate reads
 * the destination controller, store listing, app info and config from the core module SDK and
 * hands the SDK to the view model. onCreateView then builds the list and the version text from
 * those values. Each tap first reports the entry id to SettingsHomeViewModel, then opens the
 * matching intent or store page.
 */
package com.inmobi.uisettingsmodule.settings.home

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.inmobi.contracts.BaseSettingsFragment
import com.inmobi.contracts.settings.DestinationController
import com.inmobi.contracts.settings.SettingAppInfo
import com.inmobi.contracts.settings.SettingConfig
import com.inmobi.contracts.settings.StoreListingInfo
import com.inmobi.coremodule.CoreModuleSDK
import com.inmobi.uisettingsmodule.R
import com.inmobi.uisettingsmodule.databinding.SettingsHomeFragmentBinding
import com.inmobi.uisettingsmodule.settings.home.adapters.SettingsAdapter
import com.inmobi.uisettingsmodule.settings.models.Setting
import com.inmobi.uisettingsmodule.settings.utils.Extensions
import com.inmobi.uisettingsmodule.settings.utils.GridDividerDecoration
import com.inmobi.utilmodule.functions.logToFirebase
import com.inmobi.utilmodule.functions.replaceFragment

class FragmentSettingsHome : Fragment() {

    /**
     * Assigned in onCreate from the core module's folder application provider; reading any of
     * these lateinit fields before onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var destinationController: DestinationController
    lateinit var storeListingInfo: StoreListingInfo
    private lateinit var settingAppInfo: SettingAppInfo
    lateinit var settingConfig: SettingConfig

    internal val viewModel by viewModels<SettingsHomeViewModel>()

    /**
     * Built on first use because getString needs an attached fragment; the first read happens in
     * setupRecycler, and this order is the display order.
     */
    private val settings by lazy {
        listOf(
            Setting(
                type = Setting.Type.SUPPORT_US,
                title = getString(R.string.support_us),
                id = R.id.support_us
            ),
            Setting(
                type = Setting.Type.TNC,
                title = getString(R.string.tnc),
                id = R.id.tnc
            ),
            Setting(
                type = Setting.Type.PRIVACY,
                title = getString(R.string.privacy_policy),
                id = R.id.privacy
            ),
            Setting(
                type = Setting.Type.RATE_US,
                title = getString(R.string.rate_us),
                id = R.id.rate_us
            ),
            Setting(
                type = Setting.Type.OPEN_SOURCE_LICENSE,
                title = getString(R.string.open_source_license),
                id = R.id.open_source_license
            )
        )
    }

    private var _binding: SettingsHomeFragmentBinding?= null

    private var settingsFragment: BaseSettingsFragment?= null

    /**
     * The view model is told about the tap before the action runs, so the tap is tracked even when
     * the email falls back to a toast.
     */
    private val settingsAdapter by lazy {
        SettingsAdapter(onSettingClicked = { setting ->
            viewModel.onSettingClicked(setting.id)
            when(setting.type) {
                Setting.Type.SUPPORT_US -> {
                    val supportUsIntent = destinationController.getSendEmailIntent(
                        arrayOf(settingConfig.supportMail),
                        settingConfig.supportEmailSubject,
                        settingConfig.supportEmailBody
                    )
                    // Only the email intent is checked for a handler; without an app that can take
                    // it, a toast replaces startActivity.
                    if (Extensions.canResolve(requireContext(), supportUsIntent)) {
                        startActivity(supportUsIntent)
                    } else {
                        Extensions.showToast(requireContext(), getString(R.string.err_email))
                    }
                }
                Setting.Type.TNC -> {
                    startActivity(destinationController.getTermAndConditionsIntent(requireContext()))
                }
                Setting.Type.PRIVACY -> {
                    startActivity(destinationController.getPrivacyPolicyIntent(requireContext()))
                }
                Setting.Type.RATE_US -> {
                    // Opening the store page is left to storeListingInfo instead of calling
                    // startActivity here.
                    storeListingInfo.launchPlayStoreIntent(requireContext())
                }
                Setting.Type.OPEN_SOURCE_LICENSE -> {
                    startActivity(
                        destinationController.getOpenSourceLicenseIntent(
                            requireContext()
                        )
                    )
                }

            }
        })
    }

    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        logToFirebase("FragmentSettingsHome onCreate() : savedInstanceState isNULL = ${savedInstanceState == null}")
        super.onCreate(savedInstanceState)
        val folderApplicationProvider =
            CoreModuleSDK.build(requireContext().applicationContext as Application).apis.folderApplicationProvider
        // Taps reach onSettingClicked only after the view exists, which is after onCreate, so
        // coreModule is set before the view model first reads it.
        viewModel.coreModule = CoreModuleSDK.build(requireContext().applicationContext as Application)
        destinationController = folderApplicationProvider.destinationController
        storeListingInfo = folderApplicationProvider.storeListingInfo
        settingAppInfo = folderApplicationProvider.settingAppInfo
        settingConfig = folderApplicationProvider.settingConfig
        // May be null, in which case addSettingsFragment adds nothing.
        settingsFragment = folderApplicationProvider.customSettingProvider.getSettingsFragment()

        addSettingsFragment()
    }

    private fun setupRecycler() {
        binding.recyclerSettings.apply {
            layoutManager = LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.VERTICAL,
                false
            ).apply {
                // The layout manager has no adapter or addItemDecoration members, so inside this
                // apply they resolve to the enclosing RecyclerView.
                adapter = settingsAdapter
                addItemDecoration(GridDividerDecoration(context, LinearLayoutManager.VERTICAL))
            }
        }

        settingsAdapter.submitList(settings)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding =  SettingsHomeFragmentBinding.inflate(
            inflater, container, false
        )
        // Runs after onCreate, so settingAppInfo and the fields the adapter's click handler uses
        // are already set.
        setupRecycler()
        setupViews()

        return binding.root
    }

    private fun setupViews() {
        binding.apply {
            appVersion.text = getString(R.string.str_version_name,settingAppInfo.versionName)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the destroyed view hierarchy is not held while the fragment
        // instance outlives its view.
        _binding = null
    }

    private fun addSettingsFragment() {
        // Placed into settings_view_container under the tag SETTINGS_CONTAINER, with true passed
        // as replaceFragment's fourth argument.
        settingsFragment?.let {
            replaceFragment(
                containerId = R.id.settings_view_container,
                fragment = it,
                tag = "SETTINGS_CONTAINER",
                true)
        }
    }
}
