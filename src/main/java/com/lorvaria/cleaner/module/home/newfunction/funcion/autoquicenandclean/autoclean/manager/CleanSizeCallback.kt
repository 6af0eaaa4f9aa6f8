package com.lorvaria.cleaner.module.home.newfunction.funcion.autoquicenandclean.autoclean.manager

import com.quavafen.base_clean.core.CleanEngine

import unnamed.FileSizeFormat
import unnamed.StringDecoder

object CleanSizeCallback : (Long, Boolean) -> Unit {
    override fun invoke(size: Long, finished: Boolean) {
        val pair = FileSizeFormat.sizePair(size)
        StringDecoder.decode("")
        StringDecoder.decode("").plus(pair)
        CleanEngine.cleanJunk(CleanResultCallback)
    }
}
