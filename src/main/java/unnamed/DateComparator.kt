package unnamed

import com.zp.z_file.content.ZFileBean

class DateComparator<T> : Comparator<T> {
    override fun compare(first: T, second: T): Int {
        val o1 = first as ZFileBean
        val o2 = second as ZFileBean
        return o2.originalDate.compareDates(o1.originalDate)
    }
}
