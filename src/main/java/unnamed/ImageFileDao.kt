/*
 * Room access interface for the image_file table, whose rows are keyed by filePath and an integer
 * imageType. It offers insertion, deletion by path, bulk deletion and newest-first listing for
 * types 1000, 2000 and 3000, and paged listing for any type. The methods are blocking, so Room
 * rejects calls on the main thread unless the database allows them.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.lorvaria.base.database.ImageFile

@Dao
interface ImageFileDao {
    @Insert
    fun insertImage(image: ImageFile)

    /**
     * Returns 0 when no row matches, so a positive result means the path is already stored under
     * that type.
     */
    @Query("SELECT COUNT(*) FROM image_file WHERE filePath = :filePath AND imageType = :imageType")
    fun countByPathAndType(filePath: String, imageType: Int): Long

    @Query("DELETE FROM image_file WHERE imageType = 2000")
    fun deleteImagesType2000()

    @Query("DELETE FROM image_file WHERE filePath = :filePath")
    fun deleteByFilePath(filePath: String)

    @Query("SELECT * FROM image_file WHERE imageType = 2000 ORDER BY dateModified DESC")
    fun listImagesType2000(): List<ImageFile>

    @Query("SELECT * FROM image_file WHERE imageType = 1000 ORDER BY dateModified DESC")
    fun listImagesType1000(): List<ImageFile>

    @Query("DELETE FROM image_file WHERE imageType = 1000")
    fun deleteImagesType1000()

    /**
     * With limit 20 and offset 40, this returns the third page of 20 rows, newest first.
     */
    @Query("SELECT * FROM image_file WHERE imageType = :imageType ORDER BY dateModified DESC LIMIT :limit OFFSET :offset")
    fun listImagesByTypePage(imageType: Int, limit: Int, offset: Int): List<ImageFile>

    @Query("DELETE FROM image_file WHERE imageType = 3000")
    fun deleteImagesType3000()

    @Query("SELECT * FROM image_file WHERE imageType = 3000 ORDER BY dateModified DESC")
    fun listImagesType3000(): List<ImageFile>

    /**
     * Counts types 1000 and 2000 together and leaves type 3000 out.
     */
    @Query("SELECT COUNT(*) FROM image_file WHERE imageType = 2000 OR imageType = 1000")
    fun countImagesType1000Or2000(): Long
}
