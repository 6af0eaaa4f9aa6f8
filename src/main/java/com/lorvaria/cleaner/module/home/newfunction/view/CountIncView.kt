/*
 * Inflates the rising-number layout into this vertical-or-horizontal LinearLayout, with no logic
 * of its own.
 */
package com.lorvaria.cleaner.module.home.newfunction.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.lorvaria.cleaner.R

/** 优化时上涨的数字（tv_count_inc） */
class CountIncView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /**
     * An empty id-to-view map. Nothing in this class fills it.
     */
    val viewCache = HashMap<Int, View>()

    init {
        LayoutInflater.from(context).inflate(R.layout.view_count_inc, this, true)
    }
}
