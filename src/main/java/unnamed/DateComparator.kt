/*
 * Orders ZFileBean items by originalDate, newest first, with nulls last; any other type throws
 * ClassCastException.
 */
package unnamed

import com.zp.z_file.content.ZFileBean

class DateComparator<T> : Comparator<T> {
    override fun compare(first: T, second: T): Int {
        val o1 = first as ZFileBean
        val o2 = second as ZFileBean
        return compareValues(o2.originalDate, o1.originalDate)
    }
}
