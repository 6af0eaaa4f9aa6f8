package unnamed

import com.xmiles.tool.base.live.Live
import com.xmiles.toolmodularui.bean.ModularBean

/**
 * 功能描述：页面列表缓存
 */
open class ModularListHolder {
    var primaryModules: Live<List<ModularBean>> = Live()
        set(value) {
            field = value
        }
    var secondaryModules: Live<List<ModularBean>> = Live()
        set(value) {
            field = value
        }

    open fun updateModules(list: List<ModularBean>) {
    }

}
