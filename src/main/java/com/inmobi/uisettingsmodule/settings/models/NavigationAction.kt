/*
 * Two commands: GoBack carries no data, and Finish carries an optional result code and data
 * Intent.
 */
package com.inmobi.uisettingsmodule.settings.models

import android.content.Intent

/**
 * What a screen's view model asks its activity to do.
 */
sealed class NavigationAction {
    object GoBack : NavigationAction()

    /**
     * A null resultCode closes the screen without setting a result.
     */
    data class Finish(val resultCode: Int?, val data: Intent?) : NavigationAction()
}
