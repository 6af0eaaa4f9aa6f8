/*
 * delete gives false for a missing path; otherwise it gives true only if everything below the path
 * was removed.
 */
package unnamed

import java.io.File

/** 删除文件或文件夹 */
object FileDeleter {
    @JvmStatic
    fun delete(path: String): Boolean {
        val file = File(path)
        return file.exists() && file.deleteRecursively()
    }
}
