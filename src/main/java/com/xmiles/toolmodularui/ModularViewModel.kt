/*
 * Loads a page's modules by handing a request for the module path to a callback that fills
 * listHolder, which subclasses may swap.
 */
package com.xmiles.toolmodularui

import androidx.lifecycle.ViewModel
import com.xmiles.tool.base.live.Live
import unnamed.AdLoaderFactory
import unnamed.ModularDataCallback
import unnamed.ModularListHolder

// The maker's module-page library (com.xmiles.toolmodularui, not served), written from its callers:
// asks the server for a page's modules, keeps them in the list holder the app gives, and carries
// the route of a clicked entry.
open class ModularViewModel : ViewModel() {

    /**
     * Lazy, so an overriding createListHolder runs after the subclass is built rather than during
     * this constructor.
     */
    val listHolder: ModularListHolder by lazy { createListHolder() }

    val linkLiveData = Live<String>()

    open fun createListHolder(): ModularListHolder = ModularListHolder()

    fun loadModules(id: String?) {
        // A null id is appended as the text "null".
        AdLoaderFactory.createRequest(AdLoaderFactory.buildUrl(MODULE_PATH + id)).execute(ModularDataCallback(listHolder))
    }

    companion object {
        const val MODULE_PATH = "tool-appbase-service/api/modular/getModuleInfo?id="
    }
}
