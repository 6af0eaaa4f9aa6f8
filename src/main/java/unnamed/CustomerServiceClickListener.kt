/*
 * A stateless singleton. Every click opens the customer service address in a web view and only
 * then reports the click.
 */
package unnamed

import android.view.View
import com.blankj.utilcode.util.Utils

/** The customer-service icon of the function pages: opens the online service page. */
object CustomerServiceClickListener : View.OnClickListener {
    /**
     * INSTANCE returns the object itself, so Java code can reach it as a field-style property.
     */
    val INSTANCE: CustomerServiceClickListener
        get() = this

    override fun onClick(v: View?) {
        CommonUtils.openWebView(Utils.getApp(), AdFlags.customerServiceUrl, true, true, "", false)
        ClickEventReport.reportContactServiceClick()
    }
}
