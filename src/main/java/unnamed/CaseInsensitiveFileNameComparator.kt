/*
 * Orders ZFileBean items by file name lowercased with the Chinese locale, so "Abc" and "abc"
 * compare equal; both arguments must be ZFileBean instances.
 */
package unnamed

import com.zp.z_file.content.ZFileBean
import java.util.Locale

class CaseInsensitiveFileNameComparator<T>: kotlin.Comparator<T> {
    override fun compare(o1: T, o2: T): Int {

        val f1 = o1 as ZFileBean
        val f2 = o2 as ZFileBean
        return compareValues(f1.fileName.toLowerCase(Locale.CHINA),
                f2.fileName.toLowerCase(Locale.CHINA))
    }
}
