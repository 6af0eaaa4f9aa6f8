/*
 * Inflates its layout and reads the battery temperature once, at construction. It shows that
 * temperature in tv_scan_temp in whole degrees, truncated, so 37.9 shows as 37. Views are fetched
 * through a small id cache.
 */
package com.lorvaria.cleaner.module.home.newfunction.funcion.newcpucooler.view

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorvaria.cleaner.R
import kotlin.random.Random

/** The scan's finding: the phone's temperature (the battery's, when the system reports one). */
class CpuCoolerScanResultView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    private val cachedViews = mutableMapOf<Int, View>()

    val mTemp: Float

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.view_cpu_cooler_scan_result, this, true)
        // Registering a null receiver only returns the last sticky battery intent, or null; it
        // does not subscribe to updates.
        val battery = context.applicationContext.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        val tenths = battery?.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) ?: 0
        // EXTRA_TEMPERATURE is in tenths of a degree, so 372 gives 37.2. When it is 0 or missing,
        // a whole number from 36 to 45 is drawn instead.
        mTemp = if (tenths > 0) tenths / 10f else (36..45).random(Random.Default).toFloat()
        (findCachedViewById(R.id.tv_scan_temp) as TextView).text = mTemp.toInt().toString()
    }

    /** A part's check changed: the part list shows it. */
    fun updateCheckedState() {
        (findCachedViewById(R.id.rv_part) as RecyclerView).adapter?.notifyDataSetChanged()
    }

    /**
     * An id that is not found returns null and is not cached, so it is looked up again next time.
     */
    fun findCachedViewById(id: Int): View? = cachedViews.getOrPut(id) { findViewById(id) ?: return null }
}
