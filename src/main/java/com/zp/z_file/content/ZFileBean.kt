/*
 * Sends file details through a Parcel field by field. writeToParcel and createFromParcel must keep
 * the same order and types, or every later field is read wrong.
 */
package com.zp.z_file.content

import android.os.Parcel
import android.os.Parcelable

/** 一个文件（或文件夹）的信息 */
data class ZFileBean(
    var fileName: String = "",
    var isFile: Boolean = true,
    var filePath: String = "",
    var date: String = "",
    var originalDate: String = "",
    var size: String = "",
    var originaSize: Long = 0L,
    var parent: String? = "",
    var folderName: String = "",
    var fullPath: String = "",
    var thumbPath: String = "",
    var imageCount: Int = 0,
    var duration: Long = 0L,
    var isChecked: Boolean = false
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Booleans are written as ints, 1 or 0, and read back as == 1, so true survives the trip.
        dest.writeString(fileName); dest.writeInt(if (isFile) 1 else 0); dest.writeString(filePath)
        dest.writeString(date); dest.writeString(originalDate); dest.writeString(size)
        dest.writeLong(originaSize); dest.writeString(parent); dest.writeString(folderName)
        dest.writeString(fullPath); dest.writeString(thumbPath); dest.writeInt(imageCount)
        dest.writeLong(duration); dest.writeInt(if (isChecked) 1 else 0)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ZFileBean> {
        /**
         * Strings read as null fall back to empty, except parent, which may stay null.
         */
        override fun createFromParcel(p: Parcel) = ZFileBean(
            p.readString() ?: "", p.readInt() == 1, p.readString() ?: "", p.readString() ?: "",
            p.readString() ?: "", p.readString() ?: "", p.readLong(), p.readString(),
            p.readString() ?: "", p.readString() ?: "", p.readString() ?: "", p.readInt(),
            p.readLong(), p.readInt() == 1
        )

        /**
         * An array of the given size, all null, as Parcelable requires.
         */
        override fun newArray(size: Int) = arrayOfNulls<ZFileBean>(size)
    }
}
