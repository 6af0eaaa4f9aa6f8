/*
 * On click, navigates from the guide view's context to its jumpTarget, then dismisses the guide
 * view.
 */
package unnamed

import android.view.View
import com.lorvaria.cleaner.view.guideview.HomeStartGuideView

/**
 *  首页功能点击引导
 *
 */
class HomeGuideClickListener(private val view: HomeStartGuideView) : View.OnClickListener {
    override fun onClick(v: View?) {
        ActivityNavigator.navigate(view.context, view.jumpTarget)
        view.dismiss()
    }
}
