/*
 * Inflates view_new_antivirus_optimize straight into this FrameLayout. Beyond that it only holds
 * hooks that are set from outside; NewAntivirusActivity sets vipCallback in its onCreate.
 */
package com.lorvaria.cleaner.module.home.newfunction.funcion.newantivirus.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.lorvaria.cleaner.R
import com.xm.ark.adcore.core.AdWorker

/** 查杀后的手机优化：渐变背景、优化动画、上涨的数字、底部三步进度，结束后的小球与文案 */
class NewAntivirusOptimizeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val viewCache = HashMap<Int, View>()

    /** 优化结束后展示的广告 */
    var adWorker: AdWorker? = null

    /** 会员不看广告，直接由此去结果页 */
    var vipCallback: (() -> Unit)? = null

    /** 广告结束后去结果页 */
    var gotoResultPage: (() -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_new_antivirus_optimize, this, true)
    }

    /**
     * Each id is looked up once and then served from viewCache.
     */
    fun findCachedViewById(id: Int): View = viewCache.getOrPut(id) { findViewById(id) }
}
