/*
 * Handles a pick in the long-press operation dialog of the file list. The chosen title selects
 * delete, copy or move, rename, or details, and each branch builds and shows a further dialog for
 * the same item and list position. Callback objects from the file library carry the follow-up work
 * back to the activity. The delete branch needs a live context from a lazily built soft reference,
 * or no confirmation appears. An unknown title throws before the operation dialog is dismissed.
 */
package unnamed

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.zp.z_file.common.`ZFileCommonDialog$reference$2`
import com.zp.z_file.content.ZFileBean
import com.zp.z_file.listener.`ZFileOperateListener$deleteFile$1`
import com.zp.z_file.listener.`ZFileOperateListener$deleteFile$2`
import com.zp.z_file.listener.`ZFileOperateListener$renameFile$1$1$1`
import com.zp.z_file.ui.ZFileListActivity
import com.zp.z_file.ui.`ZFileListActivity$jumpByWhich$1`
import com.zp.z_file.ui.`ZFileListActivity$jumpByWhich$2$1`
import com.zp.z_file.ui.`ZFileListActivity$jumpByWhich$3`
import com.zp.z_file.ui.dialog.ZFileInfoDialog
import com.zp.z_file.ui.dialog.ZFileRenameDialog
import com.zp.z_file.ui.dialog.ZFileSelectFolderDialog
import java.lang.ref.SoftReference

/**
 * 单击事件处理对话框
 */
class FileOperateClickListener(val activity: ZFileListActivity, val item: ZFileBean, val position: Int) : DialogInterface.OnClickListener {
    /**
     * i indexes operateTitles(), and the entry's text, not the index, picks the branch; a null
     * list makes the !! throw.
     */
    override fun onClick(di: DialogInterface, i: Int) {
        /*点击弹框，长按对话框对应的选项*/
        when (activity.operateTitles()!![i]) {
            "删除" -> run {
                val filePath = item.filePath
                // Block bound to the activity and position, handed to the delete callback below.
                val block = `ZFileListActivity$jumpByWhich$3`(activity, position)
                /*删除确认弹框*/
                val reference = CoroutineUtils.createLazy(`ZFileCommonDialog$reference$2`(activity))
                val confirmListener = `ZFileOperateListener$deleteFile$1`(filePath, activity, block)
                val cancelListener = `ZFileOperateListener$deleteFile$2`.INSTANCE
                val texts = arrayOf("您确定要删除吗？", "删除", "取消")
                var builder: AlertDialog.Builder? = null
                if ((reference.value as SoftReference<*>).get() != null) {
                    val context = (reference.value as SoftReference<*>).get() as Context
                    builder = AlertDialog.Builder(context)
                    builder.setTitle("温馨提示")
                    builder.setMessage(texts[0])
                    // Confirming runs the delete callback through DialogPositiveListener;
                    // setCancelable(false) leaves the buttons as the only way out.
                    builder.setPositiveButton(texts[1], DialogPositiveListener(confirmListener))
                    builder.setCancelable(false)
                }
                if (builder != null) {
                    // The negative button and show() sit under the same null check, so they only
                    // happen when the context was still alive.
                    builder.setNegativeButton(texts[2], DialogNegativeListener(cancelListener))
                    builder.show()
                }
            }
            "复制", "移动" -> run {
                /*点击再次弹出一个目标文件选择的对话框-ZFileSelectFolderDialog*/
                CoroutineUtils.removeFragmentByTag(activity, activity.selectFolderDialogTag.value as String)
                val s = activity.operateTitles()!![i]
                val dialog = ZFileSelectFolderDialog()
                val bundle = Bundle()
                // The chosen title, copy or move, goes to the folder dialog under the "type" key.
                bundle.putString("type", s)
                dialog.arguments = bundle

                // When a folder is picked, this callback gets the activity, item, option index and
                // position.
                dialog.onFolderSelected = `ZFileListActivity$jumpByWhich$2$1`(activity, item, i, position)
                dialog.show(activity.supportFragmentManager, activity.selectFolderDialogTag.value as String)
            }
            "重命名" -> run {
                // The resolver is passed on to the rename callback together with the full original
                // path.
                val pathResolver = FileManagerHelper.Holder.instance.pathResolver
                val filePath = item.filePath
                val block = `ZFileListActivity$jumpByWhich$1`(item, activity, position)
                CoroutineUtils.removeFragmentByTag(activity, "ZFileRenameDialog")
                val fileName: String = CoroutineUtils.getFileName(filePath)
                // 按默认参数查找 "." 的位置
                val dotIndex = StringSearch.findIndex(fileName, ".", 0, false, 6)
                /*去掉扩展名作为原文件名，没有扩展名时使用完整文件名*/
                val oldName = if (dotIndex < 0) fileName else fileName.substring(0, dotIndex)
                val dialog = ZFileRenameDialog()
                val bundle = Bundle()
                bundle.putString("oldName", oldName)
                dialog.arguments = bundle
                // The rename callback receives the resolver, the full original path, the activity
                // and the jumpByWhich$1 block.
                dialog.onRename = `ZFileOperateListener$renameFile$1$1$1`(pathResolver, filePath, activity, block)
                dialog.show(activity.supportFragmentManager, "ZFileRenameDialog")
            }
            "查看详情" -> run {
                /*拿到你选中的文件，获取路径，查看文件是图片还是其他*/
                val loader = FilePictureLoader.Holder.instance
                // A loader is chosen from the file path and stored as the shared current loader
                // before the info dialog is created.
                loader.currentLoader = loader.selectLoader(item.filePath)
                // The class's simple name is the fragment tag both for removing an earlier info
                // dialog and for showing the new one.
                val tag = ZFileInfoDialog::class.java.simpleName
                CoroutineUtils.removeFragmentByTag(activity, tag)
                val dialog = ZFileInfoDialog()
                val bundle = Bundle()
                // The whole item is passed as a Parcelable under "fileBean".
                bundle.putParcelable("fileBean", item)
                dialog.arguments = bundle
                dialog.show(activity.supportFragmentManager, tag)
            }
            else -> {
                // A title outside the four handled ones reports longClickOperateTitles as
                // uninitialized and then throws, so the dismiss below is skipped.
                CoroutineUtils.throwUninitializedPropertyAccess("longClickOperateTitles")
                throw NullPointerException()
            }
        }
        // Closes the operation dialog after any handled branch has shown its own dialog.
        di.dismiss()
    }

}
