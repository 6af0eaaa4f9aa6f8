/*
 * Export prompt built on DeleteFilePromptDialog. It swaps the text, shows a "don't tip" checkbox,
 * and on confirm stores that choice in MMKV under KEY_DON_TIP.
 */
package com.velratix.clean_wx.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import com.velratix.clean_wx.R
import unnamed.MmkvStore2

/** 导出到相册前的提示，可选“不再提示” */
class DeriveFilePromptDialog(context: Context) : DeleteFilePromptDialog(context) {

    override val message = "选中的文件将导出到手机相册（Pictures/微信导出）"
    override val confirmText = "导出"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate because the checkbox exists only once the content view is set.
        findViewById<View>(R.id.cb_prompt_dont_tip).visibility = View.VISIBLE
    }

    override fun onConfirm() {
        // Writes only true, so leaving the box unchecked keeps whatever value was stored before.
        if (findViewById<CheckBox>(R.id.cb_prompt_dont_tip).isChecked) MmkvStore2.mmkv.encode(KEY_DON_TIP, true)
    }

    companion object {
        /** 不再提示导出 */
        const val KEY_DON_TIP = "wx_derive_file_dont_tip"
    }
}
