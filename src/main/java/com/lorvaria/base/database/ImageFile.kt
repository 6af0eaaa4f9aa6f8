package com.lorvaria.base.database

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A picture found by the duplicate / similar photo scan; imageType names the group it is in. */
@Entity(tableName = "image_file")
data class ImageFile(
    var filePath: String = "",
    var imageType: Int = 0,
    var fileSize: Long = 0,
    var uri: String = "",
    var date: String = "",
    var dateModified: Long = 0,
    @PrimaryKey(autoGenerate = true) var fileId: Long = 0,
    var filterKey: String = "",
    var sourceHashCode: String? = null,
    var avgPixel: Int = 0
)
