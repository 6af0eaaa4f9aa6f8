/*
 * Chains the auto clean: each size report, finished or not, starts CleanEngine.cleanJunk with
 * CleanResultCallback, which then opens the result screen.
 */
package com.lorvaria.cleaner.module.home.newfunction.funcion.autoquicenandclean.autoclean.manager

import com.quavafen.base_clean.core.CleanEngine

import unnamed.sizePair
import unnamed.StringDecoder

object CleanSizeCallback : (Long, Boolean) -> Unit {
    override fun invoke(size: Long, finished: Boolean) {
        val pair = size.sizePair()
        StringDecoder.decode("")
        StringDecoder.decode("").plus(pair)
        CleanEngine.cleanJunk(CleanResultCallback)
    }
}
