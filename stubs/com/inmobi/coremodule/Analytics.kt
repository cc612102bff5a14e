// Stand-in for the Firebase analytics that a real app sends its events to, which can't be had
// here: each event is written to android.util.Log under the tag "Analytics".
package com.inmobi.coremodule

import android.util.Log

class Analytics {
    fun trackEvents(name: String) {
        Log.i("Analytics", name)
    }
}
