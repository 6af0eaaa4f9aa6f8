/*
 * Confirmation dialog for deleting files. Subclasses reuse it by overriding its message, button
 * text and onConfirm. onCreate wires the layout's buttons to dismiss the dialog and then report to
 * one optional OnButtonClickListener.
 */
package com.velratix.clean_wx.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.velratix.clean_wx.R

/** 删除前的确认提示 */
open class DeleteFilePromptDialog(context: Context) : Dialog(context) {

    /**
     * Holds only one listener, and a later addButtonListener call replaces it; with none set, the
     * buttons just dismiss.
     */
    private var listener: OnButtonClickListener? = null
    /**
     * Read in onCreate rather than the constructor, so a subclass's overriding value is already
     * initialized when it is shown.
     */
    protected open val message = "删除后文件将无法恢复，确定删除选中的文件吗？"
    protected open val confirmText = "删除"

    fun addButtonListener(listener: OnButtonClickListener) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_wx_file_prompt)
        findViewById<TextView>(R.id.tv_prompt_message).text = message
        findViewById<TextView>(R.id.tv_prompt_confirm).text = confirmText
        findViewById<View>(R.id.tv_prompt_cancel).setOnClickListener { dismiss(); listener?.onButton1() }
        findViewById<View>(R.id.tv_prompt_confirm).setOnClickListener { onConfirm(); dismiss(); listener?.onButton2() }
        // Dialog.dismiss does not fire this, so onClosed comes only from cancelling, never after a
        // button tap.
        setOnCancelListener { listener?.onClosed() }
    }

    protected open fun onConfirm() {}
}
