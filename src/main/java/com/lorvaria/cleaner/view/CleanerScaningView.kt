package com.lorvaria.cleaner.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** The scan page's scanning view (ScanViewHolder holds it). */
class CleanerScaningView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs)
