/*
 * Runs on the given looper and applies results to an OppoDocumentHomeFragment held by soft
 * reference, so a collected fragment is skipped. The what code picks the action. For the
 * list-filling codes, msg.obj carries an ArrayList of AppInfoBean or a single AppInfoBean. The
 * permission codes open settings or a dialog through AppConfig's initPathsUtils. Apk results also
 * raise the view model's running total size.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.lorvaria.base.bean.appinfo.AppInfoBean
import com.noah.filemanager.fragment.OppoDocumentHomeFragment
import java.lang.ref.SoftReference

class DocumentMessageHandler2 constructor(looper: Looper) : Handler(looper){

        /**
         * Stays null until a caller assigns it, and while null every message is dropped.
         */
        var fragmentRef: SoftReference<OppoDocumentHomeFragment>? = null



        override fun handleMessage(msg: Message) {
            // Read once up front. If the referent was collected, the branches guarded by
            // fragment?.let do nothing. The null check below only tests the reference itself.
            val fragment = fragmentRef?.get()
            if (null == fragmentRef) {
                return
            }
            when (msg.what) {
                20100 -> {
                    StringDecryptor.decrypt("")
                }
                20101 -> {
                    fragmentRef!!.get()?.activity?.let {
                        AppConfig.getInstance().initPathsUtils.openAndroidRPermissionSettingActivity(it)
                    }
                }
                20111 -> {
                    fragment?.let {
                        // A null obj leaves the adapter, description and totals unchanged, and the
                        // adapter is only filled when mApkAdapter already exists.
                        val apkList = msg.obj as ArrayList<AppInfoBean>?
                        if (apkList != null) {
                            if (null != it.mApkAdapter) {
                                it.setApkAdapterData(apkList)
                            }
                            it.getViewModel()?.apply {
                                this.apkItem?.apply {
                                    description = it.getViewModel()?.getSpannableSb(StringDecryptor.decrypt(""), apkList!!.size.toString(), StringDecryptor.decrypt(""))
                                }
                                refreshData()
                            }
                            // Sums appSize over the list. For example, apps of 100 and 250 give
                            // 350, which is added to totalSize and kept as lastApkSize. Each such
                            // message adds to totalSize again.
                            var apkSize = 0L
                            apkList?.forEach {
                                apkSize += it.appSize
                            }
                            it.getViewModel()?.apply {
                                totalSize += apkSize
                                refreshTotalSize(it.context)
                                lastApkSize = apkSize
                            }
                        }
                    }
                }
                20601 -> {
                    var dataSet: ArrayList<AppInfoBean>? = null
                    // When obj is null, null is passed on to setWechatAdapterData.
                    msg.obj?.let { dataSet = it as ArrayList<AppInfoBean> }
                    fragment?.setWechatAdapterData(dataSet)
                }
                20801 -> {
                    fragment?.let {
                        val qqDataSet = msg.obj as ArrayList<AppInfoBean>?
                        if (null != qqDataSet) {
                            it.setApkAdapterData(qqDataSet)
                        }
                    }
                }
                20200 -> {
                    fragment?.let {
                        AppConfig.getInstance().initPathsUtils.showPermissionDialog(it.context, false)
                    }
                }
                20201 -> {
                    // A null or non-AppInfoBean obj ends handling. Otherwise the bean is wrapped
                    // in a one-item list for the same setter used by 20601.
                    val bean = msg.obj as? AppInfoBean ?: return
                    val list = ArrayList<AppInfoBean>()
                    list.add(bean)
                    fragment?.setWechatAdapterData(list)
                }
                20202 -> {
                    fragment?.let {
                        AppConfig.getInstance().initPathsUtils.showPermissionDialog(it.context, false)
                    }
                }
            }
        }
    }
