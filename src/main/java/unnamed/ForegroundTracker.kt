/*
 * Tracks whether the app is in the foreground by counting started activities in the shared
 * AppState. A stop that brings the count to zero marks the app as backgrounded. The next activity
 * start then initializes launch times again.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle

class ForegroundTracker(@JvmField val appState: AppState) :
    Application.ActivityLifecycleCallbacks {

    override fun onActivityStarted(activity: Activity) {
        EventTracker3.log("appStartLog", "${activity.javaClass.simpleName} onActivityStarted")
        // When coming back from the background, for example a count going from 0 to 1 while
        // wasInBackground is true, initLaunchTimes runs once before the flag is cleared.
        appState.activityCount++
        if (appState.wasInBackground) {
            initLaunchTimes()
        }
        appState.wasInBackground = false
    }

    override fun onActivityStopped(activity: Activity) {
        EventTracker3.log("appStartLog", "${activity.javaClass.simpleName} onActivityStopped")
        appState.activityCount--
        if (appState.activityCount == 0) {
            appState.wasInBackground = true
        }
    }

    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
