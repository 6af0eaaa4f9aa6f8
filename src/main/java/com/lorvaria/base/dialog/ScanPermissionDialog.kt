/*
 * Explains the camera permission in a centered dialog that back presses and outside taps cannot
 * close, so only the confirm text and the close icon act on it; both of their listeners receive
 * this dialog. The layout, the window size and the pop_show event are set up in onCreate, which
 * Dialog runs before the dialog first appears, not in the constructor. The nullable listener is
 * only stored here, as a public property.
 */
package com.lorvaria.base.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatDialog

import com.lorvaria.base.R

import unnamed.EventTracker2
import unnamed.PermissionDialogClickListener
import unnamed.PermissionDialogDismissListener

/**
 * 需要的权限
 */
class ScanPermissionDialog(context: Context,val listener : PermissionListener?) : AppCompatDialog(context) {

    companion object{
        val INITIAL_FLAG = 0
    }

    override fun onCreate(onSavedInstanceState: Bundle?) {
        super.onCreate(onSavedInstanceState)

        // Inflating with a null root drops the layout's root size attributes, so the width and
        // height are set on the window below instead.
        val contentView = LayoutInflater.from(context).inflate(R.layout.dialog_scan_permission, null)
        setContentView(contentView)
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        val window = window
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        val layoutParams = window?.attributes
        layoutParams?.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams?.height = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams?.gravity = Gravity.CENTER
        window?.attributes = layoutParams

        contentView.findViewById<TextView>(R.id.tv_permission_confirm).setOnClickListener(PermissionDialogClickListener(this))

        contentView.findViewById<ImageView>(R.id.iv_dialog_close).setOnClickListener(PermissionDialogDismissListener(this))

        EventTracker2.trackEvent("pop_show","pop_title","摄像头权限说明")
    }

    override fun show() {
        super.show()
    }

    interface PermissionListener{
        fun onConfirm()
    }

}
