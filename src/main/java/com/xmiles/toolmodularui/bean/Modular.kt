/*
 * Keeps the module list as raw text, null when absent.
 */
package com.xmiles.toolmodularui.bean

// The maker's module-page library (com.xmiles.toolmodularui, not served), written from its callers:
// the server's answer for a module page; moduleInfo is the JSON list of the page's ModularBean.
class Modular {
    var moduleInfo: String? = null
}
