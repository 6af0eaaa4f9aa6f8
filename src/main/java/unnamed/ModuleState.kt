/*
 * Holds the module's init flag and checks for a persisted document-tree grant on the data folder.
 */
package unnamed

import cleanwx.DataDirAccess
import com.blankj.utilcode.util.Utils

/** 微信清理模块的状态：是否已初始化、是否已取得微信数据目录的访问权 */
object ModuleState {
    @JvmField
    var initialized = false

    /** 用户是否已授权访问 Android/data/com.tencent.mm */
    @JvmStatic
    fun isAccessGranted(): Boolean {
        val uri = DataDirAccess.treeUri("com.tencent.mm")
        // True only when a persisted grant exists for exactly this tree URI and it allows writing.
        // A read-only grant gives false.
        return Utils.getApp().contentResolver.persistedUriPermissions.any { it.uri == uri && it.isWritePermission }
    }
}
