/*
 * Orders ImageFile items by fileSize, largest first, because the arguments are swapped. Elements
 * that are not ImageFile throw ClassCastException.
 */
package unnamed

import com.lorvaria.base.database.ImageFile
import java.util.Comparator

class FileSizeComparator<T> : Comparator<T> {
    override fun compare(o: T, other: T): Int {
        return compareValues(
            (other as ImageFile).fileSize,
            (o as ImageFile).fileSize
        )
    }
}
