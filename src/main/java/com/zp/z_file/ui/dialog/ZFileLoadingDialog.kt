/*
 * Plain dialog with a loading layout whose text is the title given at construction. The text is
 * set in onCreate, after setContentView creates the views.
 */
package com.zp.z_file.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.TextView
import com.zp.z_file.R

/** 文件操作进行中的加载框 */
class ZFileLoadingDialog(context: Context, private val title: String) : Dialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.zfile_dialog_loading)
        findViewById<TextView>(R.id.zfile_dialog_loading_txt).text = title
    }
}
