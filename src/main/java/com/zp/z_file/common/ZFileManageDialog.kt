/*
 * Sets a key listener on the dialog when the dialog is made. By default onBackPressed dismisses
 * the dialog and reports the key as handled, and subclasses override it to react otherwise.
 */
package com.zp.z_file.common

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import unnamed.DialogBackKeyListener

/** 本库对话框的基类：返回键交给 onBackPressed */
abstract class ZFileManageDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply { setOnKeyListener(DialogBackKeyListener(this@ZFileManageDialog)) }

    /** 返回 true 表示已处理 */
    open fun onBackPressed(): Boolean {
        dismiss()
        return true
    }
}
