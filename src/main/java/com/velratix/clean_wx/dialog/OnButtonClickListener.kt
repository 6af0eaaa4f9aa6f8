/*
 * DeleteFilePromptDialog calls the button methods after dismissing itself, and onClosed only on
 * cancel.
 */
package com.velratix.clean_wx.dialog

/** 提示框按钮：关闭、左按钮（取消）、右按钮（确定） */
interface OnButtonClickListener {
    fun onClosed()
    fun onButton1()
    fun onButton2()
}
