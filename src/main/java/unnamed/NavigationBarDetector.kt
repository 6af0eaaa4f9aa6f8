/*
 * Decides whether a navigation bar is present: if the subclass's system flag check is true, the
 * override decides; otherwise the real display size is compared with the size the app may use.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.annotation.RequiresApi

abstract class NavigationBarDetector : ContextAvailability {

    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    open fun hasNavBarOverride(context: Context): Boolean {
        // With this default, a set system flag and no override make isAvailable return false.
        return false
    }

    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    abstract fun hasNavBarSystemFlag(context: Context): Boolean

    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    override fun isAvailable(context: Context): Boolean {
        if (hasNavBarSystemFlag(context)) {
            return hasNavBarOverride(context)
        }

        // 比较屏幕真实尺寸与应用可用尺寸
        val display = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
        val realMetric = DisplayMetrics()
        display.getRealMetrics(realMetric)
        val realHeight = realMetric.heightPixels
        val realWidth = realMetric.widthPixels
        val appMetric = DisplayMetrics()
        display.getMetrics(appMetric)
        val appHeight = appMetric.heightPixels
        // Any shortfall in width or height counts as a bar; e.g. real 1080x2340 against app
        // 1080x2214 gives 126 > 0, so true.
        return realWidth - appMetric.widthPixels > 0 || realHeight - appHeight > 0
    }
}
