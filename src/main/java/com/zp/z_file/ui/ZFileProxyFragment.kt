/*
 * Headless fragment that passes a picker's result to fileListCallback. It forwards only request
 * code 4096 with result code 4097, which is the code ZFileQWActivity sets when confirming. The
 * list read from ZFILE_SELECT_RESULT_DATA may be null.
 */
package com.zp.z_file.ui

import android.content.Intent
import androidx.fragment.app.Fragment
import com.zp.z_file.content.ZFileBean
import unnamed.FileListCallback

/** 代为启动文件选择界面并把选择结果交给 fileListCallback */
class ZFileProxyFragment : Fragment() {

    var fileListCallback: FileListCallback? = null

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 4096 && resultCode == 4097) {
            fileListCallback?.onFilesLoaded(data?.getParcelableArrayListExtra<ZFileBean>("ZFILE_SELECT_RESULT_DATA"))
        }
    }
}
