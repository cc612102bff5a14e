package com.inmobi.contracts

import androidx.fragment.app.Fragment

/**
 * The app's own settings screen, which the Settings home shows below its rows.
 */
abstract class BaseSettingsFragment : Fragment()
