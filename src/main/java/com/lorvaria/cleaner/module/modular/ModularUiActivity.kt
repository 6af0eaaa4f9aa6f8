/*
 * Router target at /clean/ModularUiActivity that prints the incoming id extra to standard output
 * and then shows the modular UI layout.
 */
package com.lorvaria.cleaner.module.modular

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.lorvaria.cleaner.R

@Route(path = "/clean/ModularUiActivity")
class ModularUiActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is null when the extra is missing, and the template then prints "null".
        val mid = intent.getStringExtra("id")
        println("跳转id ${mid}")
        setContentView(R.layout.activity_modular_ui)
    }

}
