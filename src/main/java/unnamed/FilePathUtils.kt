package unnamed

import java.util.Locale

object FilePathUtils {
    @JvmStatic
    fun toLowerCasePath(filePath: String): String {
        return CoroutineUtils.normalizePath(filePath).lowercase(Locale.CHINA)
    }
}
