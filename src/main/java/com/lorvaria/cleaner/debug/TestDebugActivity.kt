/*
 * Sets its layout and sends the confirm-password button's clicks to DebugPasswordListener. A view
 * cache saves repeated id lookups.
 */
package com.lorvaria.cleaner.debug

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.lorvaria.cleaner.R
import unnamed.DebugPasswordListener

/**
 * 隐藏调试页：输入密码后显示渠道、审核状态、设备号、版本等环境信息和调试入口。
 */
class TestDebugActivity : AppCompatActivity() {

    companion object {
        @JvmField
        var sFlag = 0
    }

    private val viewCache = HashMap<Int, View?>()

    fun `_$_findCachedViewById`(id: Int): View? =
        viewCache.getOrPut(id) { findViewById(id) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test_debug)
        findViewById<View>(R.id.btn_confirm_password).setOnClickListener(DebugPasswordListener(this))
    }
}
