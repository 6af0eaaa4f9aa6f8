/*
 * The second-line texts and the type default to empty strings, never null. spanTwo, when set,
 * replaces titleTwo on screen, and a linkType of "1" makes the module page open linkPath.
 */
package com.xmiles.toolmodularui.bean

// The maker's module-page library (com.xmiles.toolmodularui, not served), written from its callers:
// one entry of a module: its function type, the second text line with its colours, and its link.
class ModularInner {
    var title: String? = null
    var titleTwo: String = ""
    var titleTwoColor: String = ""
    var textTwoSpannableColor: String = ""
    var functionType: String = ""
    var linkType: String? = null
    var linkPath: String? = null
    var spanTwo: CharSequence? = null
}
