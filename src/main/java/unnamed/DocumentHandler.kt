/*
 * Handles messages on the given looper for a DocumentHomeFragment held through a soft reference,
 * choosing the branch by msg.what. fragmentRef must be set before messages arrive. List payloads
 * in msg.obj are cast to ArrayList<AppInfoBean> and may be null. Codes 20111 and 20801 push lists
 * into the fragment, 20601 and 20201 show an APK list, and 20101, 20200 and 20202 hand off to the
 * app service.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.lorvaria.base.bean.appinfo.AppInfoBean
import com.noah.filemanager.fragment.DocumentHomeFragment
import java.lang.ref.SoftReference

class DocumentHandler(looper: Looper) : Handler(looper) {
    var fragmentRef: SoftReference<DocumentHomeFragment>? = null


    override fun handleMessage(msg: Message) {
        val fragment = fragmentRef?.get()
        // Returns only when no reference was ever set; if the soft reference was cleared, fragment
        // is null and the fragment-guarded branches do nothing.
        if (fragmentRef == null) {
            return
        }
        when (msg.what) {
            20100 -> {
                StringDecryptor.decrypt("")
            }
            20101 -> {
                fragmentRef?.get()?.activity?.let { AppServiceProvider.getInstance().appService.notifyActivity(it) }
            }
            20111 -> {
                fragment?.run {
                    val list = msg.obj as ArrayList<AppInfoBean>?
                    if (list != null) {
                        if (documentExplorer != null) {
                            addAllFlush(list)
                        }
                        documentViewModel?.apkItem?.description = documentViewModel?.getSpannableSb(
                            StringDecryptor.decrypt(""), list.size.toString(), StringDecryptor.decrypt(""))
                        documentViewModel?.refreshData()
                        // Sums appSize over the list, adds the sum to totalJunkSize and stores it
                        // as apkSize; e.g. sizes 300 and 200 add 500 to the running total.
                        var totalSize = 0L
                        repeat(list.size){
                            totalSize += list[it].appSize
                        }
                        if (documentViewModel != null) {
                            documentViewModel!!.totalJunkSize += totalSize
                            documentViewModel?.refreshTotal(context)
                            documentViewModel?.apkSize = totalSize
                        }
                    }
                }
            }
            20601 -> {
                //展示安装包列表
                val list = msg.obj as ArrayList<AppInfoBean>?
                if (fragment != null) {
                    DocumentHomeFragment.showApkList(fragment, list)
                }
            }
            20801 -> {
                fragment?.run {
                    val list = msg.obj as ArrayList<AppInfoBean>?
                    if (list != null) {
                        addAllFlush(list)
                    }
                }
            }
            20200 -> {
                fragment?.let { AppServiceProvider.getInstance().appService.refreshApps(it.context, false) }
            }
            20201 -> {
                // A null or non-AppInfoBean payload ends handling; otherwise the single bean is
                // wrapped in a one-element list for showApkList.
                val bean = msg.obj as? AppInfoBean ?: return
                val list = ArrayList<AppInfoBean>()
                list.add(bean)
                if (fragment != null) {
                    DocumentHomeFragment.showApkList(fragment, list)
                }
            }
            20202 -> {
                fragment?.let { AppServiceProvider.getInstance().appService.refreshApps(it.context, false) }
            }

            else -> {
            }
        }
    }
}
