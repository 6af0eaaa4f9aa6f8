/*
 * Click listener bound to the speed stop hint dialog: any click on the view dismisses that dialog.
 */
package unnamed

import android.view.View
import com.lorvaria.cleaner.module.home.speed.SpeedStopHintDialog

/**
 * 点击事件监听器
 */
class SpeedStopDialogClickListener constructor(private val dialog: SpeedStopHintDialog) :
        View.OnClickListener {
    override fun onClick(v: View) { // 关闭对话框
        dialog.dismiss()
    }
}
