// Stand-in for the Firebase crash-log breadcrumbs of a real app, which can't be had here: each
// message is written to android.util.Log under the tag "CrashLog".
package com.inmobi.utilmodule.functions

import android.util.Log

fun logToFirebase(message: String) {
    Log.d("CrashLog", message)
}
