/*
 * Click handler that opens the bubble's route through ARouter, only when the bubble has a route
 * URL and allows jumping.
 */
package unnamed

import android.net.Uri
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.lorvaria.cleaner.module.home.index.view.BubbleView

class BubbleClickListener(val bubbleView: BubbleView): View.OnClickListener {
    override fun onClick(v: View) {
        // TextUtils.isEmpty treats null and empty alike, so a missing route never reaches
        // Uri.parse.
        if (!TextUtils.isEmpty(bubbleView.routeUrl) && bubbleView.canJump) {
            //点击跳转
            ARouter.getInstance().build(Uri.parse(bubbleView.routeUrl)).navigation()
        }
    }
}
