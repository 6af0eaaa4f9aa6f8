/*
 * Gives the modular view model a new ModularUiSpanProcessor as its list holder each time
 * createListHolder is called.
 */
package com.lorvaria.cleaner.module.modular

import com.xmiles.toolmodularui.ModularViewModel
import unnamed.ModularListHolder
import unnamed.ModularUiSpanProcessor

class CleanModuleModel : ModularViewModel() {
    override fun createListHolder(): ModularListHolder = ModularUiSpanProcessor()
}
