/*
 * Inflates the power-saving scan-finish layout into this frame, with no behaviour of its own.
 */
package com.lorvaria.cleaner.module.home.newfunction.funcion.newpowersaving.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.lorvaria.cleaner.R

/** The end of the power-saving scan: the finish ball and the count of apps draining power. */
class NewPowerSavingScanFinishView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_new_power_saving_scan_finish, this, true)
    }
}
