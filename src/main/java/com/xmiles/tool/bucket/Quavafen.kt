/*
 * One shared settings object, read or replaced as a whole.
 */
package com.xmiles.tool.bucket

/** The base library's product settings; the application sets them at start. */
object Quavafen {

    class QuavafenParams {
        @JvmField
        var productId: String = ""
    }

    /**
     * Renaming the getter keeps it from clashing on the JVM with getQuavafenParams.
     */
    @get:JvmName("quavafenParamsValue")
    @JvmStatic
    var quavafenParams: QuavafenParams = QuavafenParams()

    @JvmStatic
    fun getQuavafenParams(): QuavafenParams = quavafenParams
}
