/*
 * Sorts ZFileBean items by originalDate in ascending order; compareValues puts a null date before
 * any non-null one.
 */
package unnamed

import com.zp.z_file.content.ZFileBean
import java.util.Comparator

/** 按 originalDate 比较 ZFileBean */
class OriginalDateComparator<T> : Comparator<T> {
    override fun compare(o: T, o1: T): Int {
        val f1 = o as ZFileBean
        val f2 = o1 as ZFileBean
        return compareValues(f1.originalDate, f2.originalDate)
    }
}
