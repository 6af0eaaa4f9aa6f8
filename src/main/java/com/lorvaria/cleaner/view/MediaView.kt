/*
 * Holds a video view's player, an optional cover view, and the hideCoverOnStart flag, which
 * defaults to true.
 */
package com.lorvaria.cleaner.view

import android.content.Context
import android.media.MediaPlayer
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/** A video view: its player, and the cover shown until playback starts (MediaViewStartTask starts it). */
class MediaView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    @JvmField
    var mediaPlayer: MediaPlayer? = null

    @JvmField
    var hideCoverOnStart = true

    @JvmField
    var coverView: View? = null
}
