/*
 * Callbacks a screen uses to step back or close with an optional result.
 */
package com.inmobi.uisettingsmodule.settings.home.interfaces

import android.content.Intent

interface INavigation {
    fun goBack()

    fun finish(responseCode: Int?, data: Intent?)
}
