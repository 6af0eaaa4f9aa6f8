/*
 * Sorts ImageFile items by sourceHashCode from largest to smallest by swapping the operands; any
 * other element type fails the cast.
 */
package unnamed

import com.lorvaria.base.database.ImageFile
import java.util.Comparator

/**
 * 根据图片资源的hashCode进行降序排序
 */
class HashCodeComparator<T> : Comparator<T> {

    override fun compare(o1: T, o2: T): Int {
        return compareValues((o2 as ImageFile).sourceHashCode, (o1 as ImageFile).sourceHashCode)
    }
}
