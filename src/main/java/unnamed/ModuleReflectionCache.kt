/*
 * Shares one mutable slot, moduleMethods, that starts null and can hold three reflected Method
 * handles, any of which may be null, as all three are in the private EMPTY instance.
 */
package unnamed

import java.lang.reflect.Method

import kotlin.jvm.JvmField

object ModuleReflectionCache {
    @JvmField
    var moduleMethods: ModuleMethods? = null

    private val EMPTY = ModuleMethods(null, null, null)

    class ModuleMethods(
        @JvmField val getModuleMethod: Method?,
        @JvmField val getDescriptorMethod: Method?,
        @JvmField val nameMethod: Method?
    )
}
