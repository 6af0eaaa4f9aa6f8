/*
 * Holds the boost page's candidate list in LiveData and fills it from a background task. Observers
 * get the list through getBoostApps, which returns appList itself.
 */
package com.lorvaria.cleaner.module.home.boost.model

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lorvaria.cleaner.module.home.boost.data.BoostAppInfo
import unnamed.AppUtils2
import unnamed.BoostAppScanner
import unnamed.Checks

/** The memory-boost page's apps: the ones BoostAppScanner picks, each with the memory it frees. */
class QuickenModel : ViewModel() {
    val appList = MutableLiveData<ArrayList<BoostAppInfo>>()

    /** The apps the boost kills. */
    fun getBoostApps(): MutableLiveData<ArrayList<BoostAppInfo>> = appList

    /** Reads the total memory the scanner shares out, then the apps, off the main thread. */
    fun scanApps(context: Context) {
        // The application context lets the background task run without holding an Activity.
        val appContext = context.applicationContext
        AppUtils2.execute {
            Checks.getTotalMemory(appContext)
            // postValue is needed because this runs off the main thread. A null result becomes an
            // empty list, so observers never get null from this call.
            appList.postValue(BoostAppScanner(appContext).loadBoostAppList(0, null) ?: ArrayList())
        }
    }
}
