/*
 * Returns the text after a path's last dot, lowercased with the China locale. For example,
 * "dir/Photo.JPG" gives "jpg", and a path with no dot gives an empty string.
 */
package unnamed

import java.util.Locale

object FilePathUtils {
    @JvmStatic
    fun toLowerCasePath(filePath: String): String {
        return filePath.substringAfterLast('.', "").lowercase(Locale.CHINA)
    }
}
