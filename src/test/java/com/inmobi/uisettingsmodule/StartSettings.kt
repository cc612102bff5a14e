/*
 * Starts SettingsActivity under Robolectric and prints the four header texts and then each list
 * row, one per line. Rows are read as laid-out RecyclerView children cast to TextView, so a row
 * layout with another root view would throw ClassCastException here. Only rows laid out on screen
 * are printed.
 */
package com.inmobi.uisettingsmodule

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.inmobi.uisettingsmodule.settings.main.ui.SettingsActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The README's start command: Robolectric plays the host, starting SettingsActivity through the
 * manifest's Application as Android would, and this prints what the screen shows. It asserts
 * nothing, so the default test run leaves it out.
 */
@RunWith(RobolectricTestRunner::class)
class StartSettings {
    @Test
    fun start() {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val rows = activity.findViewById<RecyclerView>(R.id.recycler_settings)!!
        val texts = listOf(R.id.title_settings, R.id.app_name, R.id.folders_tag, R.id.app_version)
            .map { activity.findViewById<TextView>(it)!!.text } +
            (0 until rows.childCount).map { (rows.getChildAt(it) as TextView).text }
        println(texts.joinToString("\n"))
    }
}
