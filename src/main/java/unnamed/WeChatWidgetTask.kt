/*
 * A Runnable, so the pin request can be posted or delayed; run passes WidgetUpdater the 4x1
 * WeChat-clean provider class.
 */
package unnamed

import android.content.Context
import com.lorvaria.cleaner.widget.widgetprovider.WidgetWeChatClear4X1

/** Asks the launcher to add the WeChat-clean widget. */
class WeChatWidgetTask(private val context: Context) : Runnable {
    override fun run() {
        WidgetUpdater.requestPinWidget(context, WidgetWeChatClear4X1::class.java)
    }
}
