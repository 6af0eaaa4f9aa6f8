/*
 * Holds three tool lists, each a LiveData seeded once at construction through the item helper:
 * four cleaning tools, four optimization tools and three safety tools. Nothing here sets new
 * values, so observers get exactly these lists unless other code replaces them.
 */
package com.lorvaria.cleaner.cleanbox.toolpage.viewmodel

import android.net.Uri
import android.text.SpannableString
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lorvaria.cleaner.cleanbox.R
import com.lorvaria.cleaner.cleanbox.toolpage.data.HomeToolsItem

/**
 * 工具箱的三组工具：清理、优化、安全。每项的 routerUri 为其功能页路由。
 */
class HomeToolViewModel : ViewModel() {

    val cleanTools = MutableLiveData<List<HomeToolsItem>>(
        listOf(
            item("垃圾清理", "清理手机垃圾文件", "/boost/JunkCleanActivity"),
            item("微信专清", "清理微信缓存文件", "/wx/WxCleanActivity"),
            item("短视频清理", "清理短视频缓存", "/boost/ShortVideoCleanActivity"),
            item("相似照片", "清理重复相似照片", "/boost/DuplicatePhotoActivity")
        )
    )

    val optimizationTools = MutableLiveData<List<HomeToolsItem>>(
        listOf(
            item("手机加速", "释放运行内存", "/boost/BoostActivity"),
            item("手机降温", "降低CPU温度", "/boost/CPUCoolerActivity"),
            item("超强省电", "关闭耗电应用", "/boost/PowerSaveActivity"),
            item("网络测速", "测试网络速度", "/boost/SpeedTestActivity")
        )
    )

    val safetyTools = MutableLiveData<List<HomeToolsItem>>(
        listOf(
            item("病毒查杀", "扫描手机安全风险", "/boost/NewAntivirusActivity"),
            item("防蹭网", "检测WiFi蹭网设备", "/boost/PreventRubNetActivity"),
            item("照片恢复", "找回误删照片", "/recovered/DigDeeperActivity")
        )
    )

    /**
     * Every item shares the tool icon and the 去使用 button text. The route is parsed as a Uri with
     * no scheme whose path is the route itself, for example /boost/BoostActivity.
     */
    private fun item(title: String, msg: String, route: String) =
        HomeToolsItem(title, SpannableString(msg), R.drawable.home_tool_icon, "去使用", 0, Uri.parse(route))
}
