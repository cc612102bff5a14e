/*
 * Row model whose Type enum fixes the five kinds of row the Settings home handles.
 */
package com.inmobi.uisettingsmodule.settings.models

import androidx.annotation.IdRes

/**
 * One row of the Settings home list: the type picks what a click does, the id what it tracks.
 */
data class Setting(val type: Type, val title: String, @IdRes val id: Int) {
    enum class Type { SUPPORT_US, TNC, PRIVACY, RATE_US, OPEN_SOURCE_LICENSE }
}
