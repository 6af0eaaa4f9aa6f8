package unnamed

import com.xmiles.toolmodularui.bean.ModularInner

// Lines moved out of object StringHelper2 (StringHelper2.kt) because they need ModularInner, which
// exists nowhere yet. This file stays out of the build; the functions go back into StringHelper2
// once ModularInner compiles.
object StringHelper2AdCore {

@JvmStatic fun invokeWithPair(tab: ModularInner, index: Int?, listener: (Pair<ModularInner, Int?>) -> Unit) {
    listener.invoke(Pair(tab, index))
}

    @JvmStatic fun dispatchItemClick(tab: ModularInner, index: Int?, listener: (Pair<ModularInner, Int?>) -> Unit) = invokeWithPair(tab, index, listener)
}
