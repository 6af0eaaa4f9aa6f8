package unnamed

import android.view.View
import com.lorvaria.cleaner.module.home.speed.SpeedStopHintDialog

/**
 * Click listener for speed stop dialog.
 * 加速停止对话框点击监听器
 */
class SpeedStopHintClickListener(
    val dialog: SpeedStopHintDialog
) : View.OnClickListener {
    
    /**
     * Handle click event.
     * 处理点击事件
     */
    override fun onClick(v: View) {
        dialog.dismissNoAnimation()
        dialog.onStop()
    }
}
