package unnamed

import com.xm.ark.adcore.ad.loader.AdLoader
import com.xmiles.toolmodularui.bean.ModularInner
import kotlin.jvm.internal.Intrinsics

// Lines moved out of object StringHelper2 (StringHelper2.kt) because they need classes that do not
// compile yet (AdLoader, ModularInner, CoroutineUtils.getFileConfig). This file stays out of the
// build; the functions go back into StringHelper2 once those classes compile.
object StringHelper2AdCore {

@JvmStatic fun logPositionAndEcpm(tag: String, loader: AdLoader, positionId: String) {
    StringDecoder.decode(tag)
    loader.positionId
    StringDecoder.decode(positionId)
    loader.ecpm
}

@JvmStatic fun logShowLog(value: String?, paramName: String?) {
    Intrinsics.checkNotNullParameter(value, paramName)
    CoroutineUtils.getFileConfig().showLog
}

@JvmStatic fun invokeWithPair(tab: ModularInner, index: Int?, listener: (Pair<ModularInner, Int?>) -> Unit) {
    listener.invoke(Pair(tab, index))
}

    @JvmStatic fun describeLoader(tag: String, loader: AdLoader, positionId: String) = logPositionAndEcpm(tag, loader, positionId)
    @JvmStatic fun dispatchItemClick(tab: ModularInner, index: Int?, listener: (Pair<ModularInner, Int?>) -> Unit) = invokeWithPair(tab, index, listener)
}
