/*
 * Runnable that asks the launcher to pin the 4x1 WeChat clear widget. It logs the review-mode flag
 * and whether the widget is placed, and acts only outside review mode when no instance exists. An
 * MMKV counter under KEY_WE_CHAT_WIDGET_CLEAR_SHOW records the attempt, so once it is non-zero,
 * later runs do nothing.
 */
package unnamed

import android.content.Context
import com.blankj.utilcode.util.RomUtils
import com.lorvaria.base.utils.LogUtils
import com.lorvaria.cleaner.widget.widgetprovider.WidgetWeChatClear4X1

class WeChatClearWidgetTask(private val context: Context) : Runnable {
    override fun run() {
        LogUtils.printLog(StringDecoder.decode("") + AppPrefs.isReviewMode(context))
        LogUtils.printLog(StringDecoder.decode("") + WidgetUpdater.hasWidgetInstances(context, WidgetWeChatClear4X1::class.java))
        if (!AppPrefs.isReviewMode(context) && !WidgetUpdater.hasWidgetInstances(context, WidgetWeChatClear4X1::class.java) ) {
            // Zero means no earlier attempt has been recorded.
            if (MmkvStore2.getInt("KEY_WE_CHAT_WIDGET_CLEAR_SHOW", 0) == 0 ) {
                try {
                    // On Vivo ROMs no pin request is made, yet the counter below is still
                    // increased, so later runs do not try again.
                    if (!RomUtils.isVivo()) {
                        WidgetUpdater.requestPinWidget(context, WidgetWeChatClear4X1::class.java)
                    }
                    // Increased only after the request returns; if requestPinWidget throws, the
                    // counter stays 0 and a later run tries again.
                    MmkvStore2.putInt("KEY_WE_CHAT_WIDGET_CLEAR_SHOW", MmkvStore2.getInt("KEY_WE_CHAT_WIDGET_CLEAR_SHOW", 0) + 1)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
