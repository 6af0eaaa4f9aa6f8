/*
 * Applies a status-bar-only immersive setup to a fragment through the UltimateBarX manager, and
 * reads the status bar and navigation bar heights by system dimension name. The setup runs the
 * caller's block on the config first, runs a one-time fragment setup, then applies the flag, the
 * config and the enabled calls to both fragment and activity.
 */
package unnamed

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import com.zackratos.ultimatebarx.ultimatebarx.UltimateBarXManager
import com.zackratos.ultimatebarx.ultimatebarx.core.o0o0OOOO
import com.zackratos.ultimatebarx.ultimatebarx.core.oOO00oo0
import com.zackratos.ultimatebarx.ultimatebarx.core.oOO0O0OO
import com.zackratos.ultimatebarx.ultimatebarx.core.oo0OOo
import com.zackratos.ultimatebarx.ultimatebarx.core.oo0o000O

/**
 * 沉浸状态栏（只有状态栏）
 */
@SuppressLint("NewApi")
fun Fragment.applyStatusBarOnly(config: BarBackgrounds, block: (BarBackgrounds.() -> Unit)?) {
    // The block changes config before any of its fields are read, so the enabled value used below
    // comes from the caller.
    block?.invoke(config)

    val activity = requireActivity();
    activity.oOO0O0OO()

    // This one-time setup runs only while oo0OOo(this) returns false. It copies the activity
    // default config's enabled value into the fragment's config, stores it with oo000ooo, and then
    // calls oO00oOo0 with the fragment.
    if (!oOO00oo0().oo0OOo(this)) {
        oo0o000O()
        val defaultConfig = oOO00oo0().o0ooo0Oo(requireActivity())
        val fragmentConfig = oOO00oo0().o0ooo0Oo(this)
        fragmentConfig.apply {
            enabled = defaultConfig.enabled
        }.let {
            oOO00oo0().oo000ooo(this, it)
        }
        oOO00oo0().oO00oOo0(this)
    }

    // Uses config.enabled as the block left it.
    CommonUtils.applyStatusBarFlag(requireActivity(), config.enabled)
    o0o0OOOO(config)
    // The first call targets the fragment and the second the activity.
    oo0OOo(true)
    requireActivity().oo0OOo(true)
}

/**
 * 导航栏高度
 */
fun getNavigationBarHeight(): Int {
    val manager = UltimateBarXManager.oo0o000O.oo0o000O
    // When this check on the manager's context fails, the function returns 0 and never looks up
    // the dimension.
    if (!manager.oo00ooOo().oo0o000O(manager.ooOo000o())) {
        return 0
    }
    val context = manager.ooOo000o()
    return CommonUtils.getDimensionByName(context, "navigation_bar_height")
}

/**
 * 状态栏高度
 */
fun getStatusBarHeight(): Int {
    val context = UltimateBarXManager.oo0o000O.oo0o000O.ooOo000o()
    return CommonUtils.getDimensionByName(context, "status_bar_height")
}
