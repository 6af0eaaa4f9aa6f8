/*
 * Room DAO over picture_recovery. It inserts a row, counts the rows with a given filePath, and
 * fetches at most one matching row as a list, which is empty when none match.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.lorvaria.base.database.PictureRecovery

@Dao
interface PictureRecoveryDao {
    @Insert
    fun insert(pictureRecovery: PictureRecovery)

    @Query("SELECT COUNT(*) FROM picture_recovery WHERE filePath = :filePath")
    fun countByFilePath(filePath: String): Long

    @Query("SELECT * FROM picture_recovery WHERE filePath = :filePath LIMIT 1")
    fun findByFilePath(filePath: String): List<PictureRecovery>
}
