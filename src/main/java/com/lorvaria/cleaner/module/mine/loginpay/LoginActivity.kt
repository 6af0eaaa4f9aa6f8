/*
 * Registers a screen at the router path /account/login that shows the shared container layout and
 * opens with its enter and exit transitions turned off.
 */
package com.lorvaria.cleaner.module.mine.loginpay

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.lorvaria.base.base.activity.BaseActivity
import com.lorvaria.cleaner.R
import kotlinx.coroutines.launch

@Route(path = "/account/login")
class LoginActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(0, 0)
        setContentView(R.layout.activity_common_container)
        lifecycleScope.launch {}
    }
}
