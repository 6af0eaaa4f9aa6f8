/*
 * Background task that compresses the preview activity's image and decodes the first compressed
 * file at reduced size. It writes that bitmap as a JPEG at quality 100 into a new MediaStore image
 * row. It then posts ShowExportSuccessTask, or ExportFailedTask when compression returns nothing,
 * the path checks fail, no URI is returned, decoding fails or JPEG encoding fails.
 */
package unnamed

import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.provider.MediaStore
import android.text.TextUtils

import com.defianttech.activity.PreviewActivity

import java.io.File

class SaveImageTask(private val activity: PreviewActivity) : Runnable {
    override fun run() {
        val pageIndex = PreviewActivity.pageIndex
        val compressor = ImageCompressor.Builder(activity)
        compressor.quality = 5 * 1024
        compressor.load(activity.imagePath)

        val compressedImages = compressor.compress()
        if (compressedImages.size > 0) {
            val compressedImage = compressedImages[0]
            val compressedPath = compressedImage.getAbsolutePath()
            var result = false
            // Checks that the original imagePath still exists, not the compressed file.
            if (!TextUtils.isEmpty(compressedPath) && File(activity.imagePath).exists()) {

                val options = BitmapFactory.Options()
                options.inPurgeable = true
                // A sample size of 2 decodes at half the width and height. For example, 4000x3000
                // becomes 2000x1500, a quarter of the pixels.
                options.inSampleSize = 2

                val bitmap = BitmapFactory.decodeFile(compressedPath, options)

                val resolver = activity.getContentResolver()
                // The new row is inserted with empty ContentValues, so no name or type is set
                // here.
                val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues())
                if (uri != null) {
                    // use closes the output stream after writing, even if compress throws.
                    resolver.openOutputStream(uri).use { out ->
                        if (bitmap != null) {
                            result = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
                        }
                    }
                }
            }
            if (result) {
                ThreadHelper.post(ShowExportSuccessTask(activity))
                // Returning here skips the failure post, so a normal run posts exactly one of the
                // two tasks.
                return
            }
        }
        ThreadHelper.post(ExportFailedTask(activity))
    }
}
