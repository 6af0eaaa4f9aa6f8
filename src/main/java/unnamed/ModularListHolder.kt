/*
 * Holds two observable Live lists of module beans, a primary and a secondary one. The fields are
 * private and fixed, so every getter call returns the same Live instance for observers.
 */
package unnamed

import com.xmiles.tool.base.live.Live
import com.xmiles.toolmodularui.bean.ModularBean

/**
 * 功能描述：页面列表缓存
 */
open class ModularListHolder {
    private val primaryModules: Live<List<ModularBean>> = Live()
    private val secondaryModules: Live<List<ModularBean>> = Live()

    fun getPrimaryModules(): Live<List<ModularBean>> = primaryModules

    fun getSecondaryModules(): Live<List<ModularBean>> = secondaryModules

    open fun setPrimaryModules(primaryModules: List<ModularBean>) {
    }

}
