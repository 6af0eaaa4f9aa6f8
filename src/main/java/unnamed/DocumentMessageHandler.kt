/*
 * Handler that dispatches messages by their what code to a softly referenced document fragment.
 * Depending on the code, it updates the fragment's list, header description, total and selected
 * size and size label, shows a permission dialog, or forwards scan completion. fragmentRef must be
 * set before messages arrive, because while it is null every message is ignored, and several
 * branches also stop when the referent has been cleared.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.lorvaria.base.bean.appinfo.AppInfoBean
import com.noah.filemanager.databinding.FragmentDocumentBinding
import com.noah.filemanager.fragment.DocumentFragment
import java.lang.ref.SoftReference

/**
 * Function: 文档处理Handler
 */
internal class DocumentMessageHandler(looper: Looper) : Handler(looper) {

    /**
     * A soft reference does not keep the fragment from being collected, so the referent can vanish
     * between messages.
     */
    var fragmentRef: SoftReference<DocumentFragment>? = null

    override fun handleMessage(msg: Message) {
        // Captured once per message, so the branches that use it see one consistent referent.
        val weakFragment = fragmentRef?.get()
        val ref = fragmentRef?:return
        when(msg.what) {
            20100 -> {
                StringDecoder.decode("")
            }

            20101 -> {
                // Needs a fragment still attached to an activity; otherwise no dialog is shown.
                val activity = ref.get()?.activity ?: return
                AppServiceProvider.getInstance()
                        .getAppService()
                        .showPermissionDialog(activity)
            }

            20111 -> {
                if (weakFragment == null) {
                    return
                } else {
                    weakFragment.apply {
                        // A null list payload ends handling before any adapter or view model
                        // change.
                        val list = msg.obj as ArrayList<AppInfoBean>? ?: return
                        // The list is pushed only when the adapter exists, but the header and
                        // sizes below are updated either way.
                        if (listAdapter != null) {
                            updateList(list)
                        }

                        //修改头部显示内容
                        viewModel?.headerItem?.description = viewModel?.getSpannableSb(StringDecoder.decode(""), list.size.toString(), StringDecoder.decode(""))

                        //更新下size数据
                        viewModel?.resetTotal()
                        // Sums appSize over all entries, e.g. sizes 100 and 250 give 350; an empty
                        // list gives 0.
                        var totalSize = 0L
                        for (i in list.indices) {
                            totalSize += list[i].appSize
                        }
                        viewModel?.let { model ->
                            model.totalSize = totalSize
                            StringDecoder.decode("")
                            val totalText = StringDecoder.decode("") + totalSize
                            // selectedSize is increased by the sum rather than set to it.
                            viewModel!!.selectedSize += totalSize
                            viewModel?.updateSize(context)
                        }

                        (binding as FragmentDocumentBinding).sizeLayout.sizeText.text = StringDecoder.decode("") + FileSizeUtils.formatSize(totalSize)
                    }
                }
            }

            20601 -> {
                val list = msg.obj as ArrayList<*>?
            }

            20801 -> {
                if (weakFragment != null) {
                    // A null payload leaves the list unchanged.
                    val list = msg.obj as ArrayList<AppInfoBean>?
                    if (list != null) {
                        weakFragment.updateList(list)
                    }
                }
            }

            20201 -> {
                val result = msg.obj
                // Only an AppInfoBean payload continues; any other object is dropped.
                if (result !is AppInfoBean) {
                    return
                }
                ArrayList<AppInfoBean>().add(result)
            }
            // Both codes go to the same scan-finish routine, which receives the whole message.
            20200, 20202 -> {
                if (weakFragment == null) {
                    return
                } else {
                    DocumentFragment.scanFinishSuccess(weakFragment, msg)
                }
            }
            else -> {

            }
        }
    }
}
