/*
 * Immutable file records and named groups of them; a group's size adds up its files' sizes on
 * every read and is 0 for an empty group.
 */
package unnamed

/** 一个文件：路径、大小、修改时间（秒） */
class CleanFile(val filePath: String, val fileSize: Long, val time: Long) {
    val path: String get() = filePath
}

/** 一组文件 */
class CleanFileGroup(val title: String, val fileList: List<CleanFile>) {
    val items: List<CleanFile> get() = fileList
    val size: Long get() = fileList.sumOf { it.fileSize }
}
