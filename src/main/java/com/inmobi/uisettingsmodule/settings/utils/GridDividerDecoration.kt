package com.inmobi.uisettingsmodule.settings.utils

import android.content.Context
import androidx.recyclerview.widget.DividerItemDecoration

/**
 * Draws the theme's list divider between the rows.
 */
class GridDividerDecoration(context: Context, orientation: Int) :
    DividerItemDecoration(context, orientation)
