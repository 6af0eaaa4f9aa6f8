/*
 * Shows a dialog for editing a file name and passes the trimmed result to onRename. The old name
 * comes from the "oldName" argument. The confirm button, the cancel button and the keyboard action
 * each get a listener that is built on this dialog. confirmRename reads the field again when it
 * runs instead of keeping a copy, so it sees what the user has just typed.
 */
package com.zp.z_file.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import com.zp.z_file.R
import com.zp.z_file.common.ZFileManageDialog
import unnamed.RenameDialogClickListener
import unnamed.RenameDialogClickListener2
import unnamed.RenameEditorActionListener

/** 重命名；onRename 收到新名称（不含扩展名） */
class ZFileRenameDialog : ZFileManageDialog() {

    var onRename: ((String) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.zfile_dialog_rename, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val edit = view.findViewById<EditText>(R.id.zfile_dialog_renameEdit)
        // A missing argument leaves the field empty, and confirmRename would reject that as it
        // stands.
        edit.setText(arguments?.getString("oldName") ?: "")
        edit.setOnEditorActionListener(RenameEditorActionListener(this))
        view.findViewById<View>(R.id.zfile_dialog_rename_down).setOnClickListener(RenameDialogClickListener2(this))
        view.findViewById<View>(R.id.zfile_dialog_rename_cancel).setOnClickListener(RenameDialogClickListener(this))
    }

    /** 确认重命名 */
    fun confirmRename() {
        val name = requireView().findViewById<EditText>(R.id.zfile_dialog_renameEdit).text.toString().trim()
        // Input made only of spaces trims to empty, so "  " shows the prompt and keeps the dialog
        // open; onRename is never called with an empty name.
        if (name.isEmpty()) {
            Toast.makeText(requireContext(), "请输入文件名", Toast.LENGTH_SHORT).show()
        } else {
            onRename?.invoke(name)
            dismiss()
        }
    }
}
