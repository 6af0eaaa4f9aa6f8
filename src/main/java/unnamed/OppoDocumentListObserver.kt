/*
 * Passes document list updates to the fragment's document adapter, and ignores updates while that
 * adapter is null.
 */
package unnamed

import androidx.lifecycle.Observer
import com.noah.filemanager.fragment.OppoDocumentHomeFragment

class OppoDocumentListObserver(val fragment: OppoDocumentHomeFragment) : Observer<Any?> {
    
    override fun onChanged(data: Any?) {
        // The cast is unchecked, and a null list is passed on unchanged.
        @Suppress("UNCHECKED_CAST")
        val fileDocumentInfoList = data as List<Nothing>?
        // 设置文档数据
        if (fragment.documentAdapter != null) {
            fragment.documentAdapter?.setNewData(fileDocumentInfoList)
        }
    }


}
