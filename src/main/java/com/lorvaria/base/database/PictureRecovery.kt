/*
 * Room entity whose pictureId starts at 0, so Room assigns one on insert. fromFile fills name,
 * absolute path, extension, byte size, readable size and modified time from a file, and leaves
 * both flags false.
 */
package com.lorvaria.base.database

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.blankj.utilcode.util.ConvertUtils
import java.io.File

/** A picture the recovery scan found or wrote back, keyed by an own id. */
@Entity(tableName = "picture_recovery")
data class PictureRecovery(
    var fileName: String = "",
    var filePath: String = "",
    var fileType: String = "",
    var fileSize: Long = 0,
    var fileSizeStr: String = "",
    var dateModified: Long = 0,
    var isDeleted: Boolean = false,
    var isRecovered: Boolean = false,
    @PrimaryKey(autoGenerate = true) var pictureId: Long = 0
) {
    companion object {
        /**
         * File.length() and lastModified() return 0 for a missing file, so both sizes and the time
         * read zero then.
         */
        fun fromFile(file: File): PictureRecovery = PictureRecovery(
            fileName = file.name,
            filePath = file.absolutePath,
            fileType = file.extension,
            fileSize = file.length(),
            fileSizeStr = ConvertUtils.byte2FitMemorySize(file.length()),
            dateModified = file.lastModified()
        )
    }
}
