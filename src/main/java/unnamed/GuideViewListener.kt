/*
 * Handles the two buttons of the guide popup. Confirm logs an event chosen by the guide view's
 * state, opens its scene, reports the page module and dismisses. Cancel logs an event and
 * dismisses.
 */
package unnamed

import com.lorvaria.cleaner.view.guideview.FerModeOutView
import com.lorvaria.cleaner.view.guideview.HomeStartGuideView

/**
 * desc   : 弹窗点击事件监听
 */
class GuideViewListener(@JvmField val guideView: HomeStartGuideView, @JvmField val modeOutView: FerModeOutView) : FerModeOutView.OnButtonClickListener {
    override fun onConfirmClick() {
        // State 1 takes the first tracking call; any other state takes the second.
        if (guideView.state == 1) {
            EventTracker.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
        } else {
            EventTracker.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
        }
        ActivityNavigator.startScene(modeOutView.context, guideView.mScene)
        StatEventReporter.reportPageModule(StringDecoder.decode(""), StringDecoder.decode(""))
        guideView.dismiss()
    }

    override fun onCancelClick() {
        EventTracker.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
        guideView.dismiss()
    }
}
