/*
 * Click handler for the first-start permission dialog: dismisses it, requests permissions, then
 * stores the skipped flag in AppPrefs.
 */
package unnamed

import android.view.View
import com.lorvaria.cleaner.module.permission.FirstStartHomePermissionDialog

class FirstStartPermissionClickListener(val dialog: FirstStartHomePermissionDialog):View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
        //权限申请
        PermissionHelper.requestPermissions(null, null, 0, 1)

        // 设置显示过首页权限通知弹窗
        AppPrefs.setPermissionDialogSkipped(true);
    }
}
