/*
 * Hosts the settings screens: it sets up the toolbar, builds the navigation graph starting at the
 * settings home fragment, and carries out NavigationAction events from the activity-scoped view
 * model. onCreate must assign binding before setupNavGraph, because the lazy navController reads
 * binding the first time it is used.
 */
package com.inmobi.uisettingsmodule.settings.main.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import com.inmobi.uisettingsmodule.R
import com.inmobi.uisettingsmodule.databinding.SettingsActivityBinding
import com.inmobi.uisettingsmodule.settings.main.SettingsMainViewModel
import com.inmobi.uisettingsmodule.settings.models.NavigationAction
import com.inmobi.uisettingsmodule.settings.utils.Extensions
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect

class SettingsActivity : AppCompatActivity() {
    companion object {
        fun getLaunchIntent(context: Context): Intent {
            return Intent(context, SettingsActivity::class.java)
        }
    }

    private val viewModel: SettingsMainViewModel by viewModels()
    private lateinit var binding: SettingsActivityBinding
    private val navController: NavController by lazy {
        Extensions.findNavController(this, binding.settingsContainer.id)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SettingsActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbarSettings)
        // The toolbar shows its own title view, not the activity's label.
        supportActionBar?.setDisplayShowTitleEnabled(false)

        setupNavGraph()
        setupClickListeners()
        observe()

    }

    private fun setupClickListeners() {
        binding.actionSettingsBack.setOnClickListener { onBackPressed() }
    }

    private fun observe() {
        lifecycleScope.launch {
            // Collection runs in lifecycleScope, so it lasts until the activity is destroyed, and
            // a Finish or GoBack emitted while the activity is stopped is still handled.
            viewModel.navigationAction.collect { action ->
                when(action) {
                    is NavigationAction.Finish -> {
                        // A null resultCode leaves the result untouched, so the activity finishes
                        // with whatever result was set before, which is RESULT_CANCELED by
                        // default.
                        action.resultCode?.let { setResult(it, action.data) }
                        finish()
                    }
                    NavigationAction.GoBack -> onBackPressed()
                }
            }
        }
    }

    private fun setupNavGraph() {
        val navGraph = navController.navInflater.inflate(R.navigation.settings_nav_graph)
        // Overrides the start destination stored in the inflated graph before the graph is handed
        // to the controller.
        navGraph.startDestination = R.id.fragment_settings_home

        navController.graph = navGraph
    }
}
