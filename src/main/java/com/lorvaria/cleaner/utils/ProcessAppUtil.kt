/*
 * Asks the ActivityManager to end the background processes of each listed app's package, then
 * reports completion through a callback.
 */
package com.lorvaria.cleaner.utils

import android.app.ActivityManager
import android.content.Context
import com.lorvaria.cleaner.data.AppProcessInfo

/** Ends the background processes of the given apps. */
object ProcessAppUtil {
    /** Kills each app's background processes, then calls [callback]. */
    @JvmStatic
    fun killAppProcesses(context: Context, processes: List<AppProcessInfo>, callback: () -> Unit) {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (info in processes) {
            // Entries without a package name are skipped. An empty list goes straight to the
            // callback.
            if (info.packageName != null) {
                am.killBackgroundProcesses(info.packageName)
            }
        }
        // Runs on the caller's thread only after every kill request has been made.
        callback()
    }
}
