/*
 * Compares o2 against o1, which reverses the usual order. For example, folders with image counts 3
 * and 8 sort as 8, then 3.
 */
package unnamed

import com.zp.z_file.content.ZFileBean

/** 图片文件夹排序：图片多的在前 */
class FolderComparator : Comparator<ZFileBean> {
    override fun compare(o1: ZFileBean, o2: ZFileBean): Int = o2.imageCount.compareTo(o1.imageCount)
}
