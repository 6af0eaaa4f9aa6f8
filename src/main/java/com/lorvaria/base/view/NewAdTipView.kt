/*
 * Builds one centred, padded TextView inside a FrameLayout, with a starting message chosen by the
 * tip type. The view attaches itself on demand to the activity's content view. showTip attaches it
 * once and makes it visible, hide makes it gone but keeps it attached, and dismiss detaches it so
 * that a later showTip attaches it again.
 */
package com.lorvaria.base.view

import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.lorvaria.base.R
import com.lorvaria.base.bean.vip.AdTipType

/**
 * The banner at the top of a page that tells the user a video ad is about to play (and what it
 * unlocks). It puts itself over the activity's content on [showTip].
 */
class NewAdTipView @JvmOverloads constructor(
    private val activity: Activity,
    val type: AdTipType = AdTipType.Default
) : FrameLayout(activity) {

    private val textView = TextView(activity)

    var tipText: String? = null
        set(value) {
            field = value
            textView.text = value
        }

    init {
        // Converts 12dp to pixels: at a density of 3.0 this gives 36px on each side.
        val padding = (12 * resources.displayMetrics.density).toInt()
        textView.setPadding(padding, padding, padding, padding)
        textView.setBackgroundResource(R.color.base_ad_tip_bg)
        textView.setTextColor(resources.getColor(R.color.base_ad_tip_text, null))
        textView.gravity = Gravity.CENTER
        // Only ExportImg gets its own message; every other type gets the default. Setting tipText
        // later replaces either one.
        textView.setText(if (type == AdTipType.ExportImg) R.string.base_ad_tip_export_img else R.string.base_ad_tip_default)
        addView(textView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun showTip() {
        // The parent check stops repeated showTip calls from adding the view twice, which would
        // throw because a view can have only one parent.
        if (parent == null) {
            activity.findViewById<ViewGroup>(android.R.id.content)?.addView(
                this, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP)
            )
        }
        visibility = VISIBLE
    }

    fun hide() {
        visibility = GONE
    }

    fun dismiss() {
        (parent as? ViewGroup)?.removeView(this)
    }
}
