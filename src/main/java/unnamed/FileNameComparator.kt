/*
 * Sorts ZFileBean items by lower-cased file name in descending order, because o2 is compared
 * before o1. Any other element type fails the cast.
 */
package unnamed

import com.zp.z_file.content.ZFileBean
import java.util.Comparator
import java.util.Locale

class FileNameComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues(
            (o2 as ZFileBean).fileName.lowercase(Locale.CHINA),
            (o1 as ZFileBean).fileName.lowercase(Locale.CHINA)
        )
    }
}
