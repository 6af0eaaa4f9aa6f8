/*
 * Click listener that finishes the DeepCleanScanActivity, whichever view was clicked.
 */
package unnamed

import android.view.View
import com.lorvaria.cleaner.module.home.newfunction.funcion.deepclean.activity.DeepCleanScanActivity

/**
 * 关闭页面事件
 */
class DeepCleanCloseListener(val activity: DeepCleanScanActivity): View.OnClickListener{
    override fun onClick(view: View){
        activity.finish()
    }
}
