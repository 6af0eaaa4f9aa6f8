/*
 * Opens the same result screen as BoostResultCallback when CleanEngine reports that a junk clean
 * has ended.
 */
package com.lorvaria.cleaner.module.home.newfunction.funcion.autoquicenandclean.autoclean.manager

import android.content.Intent

import com.lorvaria.base.CommonApp
import com.lorvaria.cleaner.module.home.newfunction.funcion.autoquicenandclean.AutoFuncationResultActivity

import unnamed.ActivityLauncher
import unnamed.StringDecoder

object CleanResultCallback : (Boolean) -> Unit {
    /**
     * The cleaned flag does not change the outcome: every call launches the result screen with
     * extra value 1.
     */
    override fun invoke(cleaned: Boolean) {
        StringDecoder.decode("")
        StringDecoder.decode("")
        CommonApp.getInstance().currentActivity.run {
            // Extra value 1 marks the clean path, and BoostResultCallback sends 2.
            val intent =
                Intent(this, AutoFuncationResultActivity::class.java).putExtra(
                    StringDecoder.decode(""),
                    1
                )
            ActivityLauncher.start(intent)
        }
    }
}
