/*
 * Reacts to tab changes on the home activity's tab layout. On selection it may log an analytics
 * event and marks the matching big-icon child as selected. It then bolds the chosen tab's title,
 * switches each tab's Lottie icon between its selected and unselected forms, and reports the new
 * tab's title to the tab-stay tracker. On unselection it clears that child's selected state and
 * reports the title as the last tab. Tab positions index straight into tabNames and tabDataList,
 * so both lists must cover every position.
 */
package unnamed

import android.graphics.Typeface
import android.widget.TextView

import com.corpu.gtsdehyd.R
import com.lorvaria.base.view.SecurityLottieAnimationView
import com.lorvaria.cleaner.home.HomeActivity
import com.lorvaria.cleaner.home.data.NewTabDataBean
import com.lorvaria.cleaner.utils.sensor.SensorTabStayManager
import com.google.android.material.tabs.TabLayout

import org.json.JSONException
import org.json.JSONObject

open class HomeTabSelectListener constructor(private val activity: HomeActivity) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        // The event is sent only when the activity's recorded selected index already equals this
        // tab's position; any other selection logs nothing.
        if (activity.tabSelection.selectedIndex == tab.position) EventTracker2.trackEvent(
            "app_activity", "activity_name", "扫描tab",
            "activity_state", "扫描tab_点击"
        )

        try {
            val property = JSONObject()
            property.put("ck_name", activity.tabNames[tab.position])
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // getChildAt returns null for a position past the child count, so the safe call skips the
        // update rather than throwing.
        val childView = activity.bigIconTabLayout.getChildAt(tab.position)
        childView?.isSelected = true

        // 选中的tab文字加粗并换成选中图标,其余tab还原
        val tabLayout = activity.tabLayout
        val position = tab.position
        // Every tab is restyled, not just the old and new ones; tabs with no custom view are
        // skipped.
        for (i in 0 until tabLayout.tabCount) {
            val tabAt = tabLayout.getTabAt(i) ?: continue
            val customView = tabAt.customView ?: continue
            // A tab whose tag is null keeps its current font and icon.
            val tabData = tabAt.tag as NewTabDataBean?
            val iconTabIv = customView.findViewById<SecurityLottieAnimationView>(R.id.jjpmw6)
            val homeTabTitleTv = customView.findViewById<TextView>(R.id.jjpmku)
            if (tabData != null) {
                if (position == i) {
                    homeTabTitleTv.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    CommonUtils.loadAnimation(tabLayout.context, iconTabIv, tabData.iconSelected)
                } else {
                    homeTabTitleTv.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    CommonUtils.loadAnimation(tabLayout.context, iconTabIv, tabData.iconUnSelect)
                }
            }
        }
        SensorTabStayManager.getIns().changeCurTab(activity.tabDataList[tab.position].getTitle())
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        //取消上次选中
        val homeTabAdapter = activity.bigIconTabLayout.getChildAt(tab.position) as SecurityLottieAnimationView?
        homeTabAdapter?.isSelected = false

        SensorTabStayManager.getIns().changeLastTab(activity.tabDataList[tab.position].getTitle())
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }
}
