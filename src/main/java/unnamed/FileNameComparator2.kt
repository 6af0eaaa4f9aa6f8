/*
 * Orders ZFileBean items by case-sensitive String order of fileName, reduced to -1, 0 or 1.
 */
package unnamed

import com.zp.z_file.content.ZFileBean
import java.util.Comparator

object FileNameComparator2 : Comparator<Any?> {

    override fun compare(o1: Any?, o2: Any?): Int {

        val f1 = o1 as ZFileBean
        val f2 = o2 as ZFileBean
        //按文件名排序
        return when {
            // The name comparison may run twice; "B" against "a" is negative, since uppercase
            // letters sort first.
            f1.fileName.compareTo(f2.fileName) > 0 -> {
                1
            }
            f1.fileName.compareTo(f2.fileName) < 0 -> {
                -1
            }
            else -> 0
        }
    }
}
