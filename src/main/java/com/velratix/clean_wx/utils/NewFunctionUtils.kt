/*
 * Animates a GradientDrawableConstraintLayout's background by building two ARGB animators on the
 * same layout, one over the dark colors and one over the light ones, then passing both with the
 * duration to StringHelper2.
 */
package com.velratix.clean_wx.utils

import android.animation.ObjectAnimator

import com.lorvaria.cleaner.view.GradientDrawableConstraintLayout

import unnamed.StringDecoder
import unnamed.StringHelper2

object NewFunctionUtils {
    fun startBgAnimation(
        darkColor: IntArray,
        light: IntArray,
        layout: GradientDrawableConstraintLayout,
        duration: Long = 5000L,
    ) {
        // ofArgb spreads the array as keyframes, so three colors fade c1 to c2 to c3, and a single
        // entry animates from the property's current value.
        val darkColorObj = ObjectAnimator.ofArgb(
            layout,
            StringDecoder.decode(""),
            *darkColor
        )
        val lightColorObj = ObjectAnimator.ofArgb(
            layout,
            StringDecoder.decode(""),
            *light
        )
        val set = StringHelper2.createColorAnimatorSet(darkColorObj, lightColorObj)
        StringHelper2.playTogether(
            set,
            darkColorObj,
            lightColorObj,
            duration
        )
    }

}
