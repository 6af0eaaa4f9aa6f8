/*
 * Every field may be null; ModularUiAdapter shows title and feeds innerList, where null means an
 * empty grid.
 */
package com.xmiles.toolmodularui.bean

// The maker's module-page library (com.xmiles.toolmodularui, not served), written from its callers:
// one module of a page; linkType "1" opens the route linkPath, innerList holds its entries.
class ModularBean {
    var title: String? = null
    var linkType: String? = null
    var linkPath: String? = null
    var innerList: List<ModularInner>? = null
}
