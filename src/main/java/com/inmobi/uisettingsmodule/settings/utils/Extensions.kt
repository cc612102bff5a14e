/*
 * Small Android helpers for the settings screens: checking that an intent resolves, showing short
 * toasts and finding a container's NavController.
 */
package com.inmobi.uisettingsmodule.settings.utils

import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.annotation.IdRes
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

object Extensions {
    /**
     * resolveActivity returns null when no installed activity matches the intent, and that null
     * becomes false here.
     */
    fun canResolve(context: Context, intent: Intent) =
        intent.resolveActivity(context.packageManager) != null

    fun showToast(context: Context, text: String) =
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()

    /**
     * The NavController of the NavHostFragment in that container. Read from the fragment rather
     * than the view, so it works in onCreate, before the host's view exists.
     */
    fun findNavController(activity: FragmentActivity, @IdRes containerId: Int): NavController =
        (activity.supportFragmentManager.findFragmentById(containerId) as NavHostFragment).navController
}
