/*
 * Requests storage access for an activity and reports the outcome through one stored callback.
 * request first checks the read and write permissions; if either is missing, it asks for both with
 * request code 250. When both are granted, devices below Android 11 report success at once.
 * Android 11 and later also need a persisted grant on the primary Android/data tree; lacking it,
 * they open the system folder picker with request code 251. In those two prompting cases the
 * callback is not called here, and the outcome returns to the activity's permission or activity
 * result handler.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.DocumentsContract

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.documentfile.provider.DocumentFile

import com.alibaba.fastjson.JSON

object StoragePermissionHelper {
    /**
     * 需要申请的存储权限
     */
    @JvmField
    val PERMISSIONS = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /**
     * Overwritten by every request call, so only the latest caller can be notified.
     */
    @JvmField
    var callback: ((granted: Boolean)->Unit)? = null

    /**
     * 请求存储权限
     */
    @JvmStatic
    fun request(activity: Activity, callback: (granted: Boolean)->Unit) {
        this.callback = callback
        //已授权时检查 Data 目录，否则申请权限
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE)
            == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            == PackageManager.PERMISSION_GRANTED) {
            // 已经获取基础存储权限
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                "已经获取存储权限！==" + hasDataTreeAccess(activity)
                // android11需进一步获取 data/ 目录的访问权限
                if (hasDataTreeAccess(activity)) {
                    this.callback?.invoke(true)
                } else {
                    openDataTreeSettings(activity)
                }
            } else {
                this.callback?.invoke(true)
            }
        } else {
            ActivityCompat.requestPermissions(activity, PERMISSIONS, 250)
        }
    }

    /**
     * 检查是否已获得 Android/data 目录的访问授权
     */
    @JvmStatic
    fun hasDataTreeAccess(activity: Activity): Boolean {
        // Below Android 11 no tree grant is needed, so access counts as present.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return true
        }
        "开始请求Data目录访问权限==" + JSON.toJSONString(activity.contentResolver.persistedUriPermissions)
        for (permission in activity.contentResolver.persistedUriPermissions) {
            // Compares the exact URI string, so a grant on any other tree, including a parent
            // folder, does not match.
            if (permission.uri.toString() == "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata") {
                return true
            }
        }
        return false
    }

    // 请求访问Data目录
    @JvmStatic
    fun openDataTreeSettings(activity: Activity) {
        // 页面未关闭时才打开授权页面
        if (!activity.isFinishing) {
            val root = DocumentFile.fromTreeUri(activity, Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata"))
            //使用 ACTION_OPEN_DOCUMENT_TREE 请求目录授权
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
            // The persistable flag lets the returned grant be persisted, which is what
            // hasDataTreeAccess looks for among persistedUriPermissions.
            intent.addFlags(
                Intent.FLAG_GRANT_READ_URI_PERMISSION
                        or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                        or Intent.FLAG_GRANT_PREFIX_URI_PERMISSION
            )
            //android26 之后的版本使用 EXTRA_INITIAL_URI 进一步指定初始目录
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, root!!.uri)
            }
            activity.startActivityForResult(intent, 251)
        }
    }
}
