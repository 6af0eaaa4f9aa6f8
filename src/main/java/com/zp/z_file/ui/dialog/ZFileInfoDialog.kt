/*
 * Shows a file's name, type, date, size and path from the ZFileBean passed under fileBean. A down
 * button dismisses it through DismissDialogClickListener.
 */
package com.zp.z_file.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zp.z_file.R
import com.zp.z_file.common.ZFileManageDialog
import com.zp.z_file.content.ZFileBean
import com.zp.z_file.util.ZFileUtil
import unnamed.DismissDialogClickListener

/** 文件详情：名称、类型、修改日期、大小、路径 */
class ZFileInfoDialog : ZFileManageDialog() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.zfile_dialog_info, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without the argument, an empty default ZFileBean is shown instead of failing.
        val bean = arguments?.getParcelable<ZFileBean>("fileBean") ?: ZFileBean()
        view.findViewById<TextView>(R.id.zfile_dialog_info_name).text = bean.fileName
        // The type is derived from the path by ZFileUtil.getFileType, not stored on the bean.
        view.findViewById<TextView>(R.id.zfile_dialog_info_type).text = ZFileUtil.getFileType(bean.filePath)
        view.findViewById<TextView>(R.id.zfile_dialog_info_date).text = bean.date
        view.findViewById<TextView>(R.id.zfile_dialog_info_size).text = bean.size
        view.findViewById<TextView>(R.id.zfile_dialog_info_path).text = bean.filePath
        view.findViewById<View>(R.id.zfile_dialog_info_down).setOnClickListener(DismissDialogClickListener(this))
    }
}
