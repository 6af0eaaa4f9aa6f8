/*
 * Runs the same home page as DocumentHomeFragment and overrides only its hooks: the delete-event
 * observer, the message handler, the documents observer, the permission dialog callback and the
 * MmkvStore flag key. The remaining members are aliases that forward to the base class's adapters,
 * view model, loadDocuments and list setters.
 */
package com.noah.filemanager.fragment

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Observer
import com.lorvaria.base.bean.appinfo.AppInfoBean
import com.lorvaria.cleaner.module.home.appmanager.adapter.InstallAppAdapter
import com.noah.filemanager.adapter.ItemsAdapter
import com.noah.filemanager.viewmodel.DocumentViewModel
import unnamed.AdFlags
import unnamed.DialogCallbacks
import unnamed.DocumentHomeCallback
import unnamed.DocumentHomeObserver3
import unnamed.DocumentMessageHandler2
import unnamed.OppoDocumentListObserver
import java.lang.ref.SoftReference

/** 文件管理首页（OPPO 机型），内容同 DocumentHomeFragment */
class OppoDocumentHomeFragment : DocumentHomeFragment() {

    val documentAdapter: ItemsAdapter? get() = adapter
    val mApkAdapter: InstallAppAdapter? get() = documentExplorer

    override fun refreshObserver(): Observer<*> = DocumentHomeObserver3(this)

    override fun createHandler(): Handler =
        DocumentMessageHandler2(Looper.getMainLooper()).also { it.fragmentRef = SoftReference(this) }

    override fun listObserver(): Observer<Any?> = OppoDocumentListObserver(this)

    /**
     * A separate key from the base class, so the permission dialog's flag on this page is kept
     * apart from the standard page's.
     */
    override val permissionDialogFlag: String get() = AdFlags.KEY_ENTER_BTN_SWITCH_FLAG

    override fun permissionDialogCallback(): DialogCallbacks.Callback = DocumentHomeCallback(this)

    fun refreshDocuments() = loadDocuments()

    fun handlePermissionResult() = loadDocuments()

    fun getViewModel(): DocumentViewModel? = documentViewModel

    fun setApkAdapterData(list: ArrayList<AppInfoBean>) = addAllFlush(list)

    /**
     * Passes the list without copying it, unlike setApkAdapterData.
     */
    fun setWechatAdapterData(list: ArrayList<AppInfoBean>?) = showApkList(this, list)
}
