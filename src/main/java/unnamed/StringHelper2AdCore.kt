package unnamed

import com.xm.ark.adcore.ad.loader.AdLoader
import kotlin.jvm.internal.Intrinsics

// Lines moved out of object StringHelper2 (StringHelper2.kt) because they need classes that do not
// compile yet (AdLoader, CoroutineUtils.getFileConfig). This file stays out of the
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

    @JvmStatic fun describeLoader(tag: String, loader: AdLoader, positionId: String) = logPositionAndEcpm(tag, loader, positionId)
}
