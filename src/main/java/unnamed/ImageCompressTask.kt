/*
 * Compresses a mixed list of image inputs with ImageCompressor, then saves each result into the
 * shared MediaStore images collection as a JPEG. Each input becomes a source by its runtime type.
 * For each output, a success or failure count is added to the caller's IntRef counters, and a
 * progress update is posted to the UI thread. ThreadHelper then gets the final counts.
 */
package unnamed

import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import android.text.TextUtils
import com.defianttech.activity.DigDeeperActivity
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * Compression task.
 */
class ImageCompressTask(
    private val activity: DigDeeperActivity,
    private val canbeDerivedDatas: ArrayList<*>,
    private val derivedSuccessNumber: Ref.IntRef,
    private val derivedFailureNumber: Ref.IntRef
) : Runnable {
    override fun run() {
        val compressor = ImageCompressor.Builder(activity).apply {
            quality = 5 * 1024
            for (data in canbeDerivedDatas) {
                // String inputs go through load, while File and Uri inputs are wrapped as sources;
                // any other type throws and aborts the whole run.
                when (data) {
                    is String -> load(data)
                    is File -> sources.add(FileSource(this, data))
                    is Uri -> sources.add(UriStreamProvider(this, data))
                    else -> throw IllegalArgumentException("Incoming data type exception, it must be String, File, Uri or Bitmap")
                }
            }
        }
        
        compressor.compress().apply {
            for (i in 0 until size) {
                val filePath = get(i).absolutePath
                // Save the compressed image into the shared image collection
                var res = false
                // An empty path skips decoding and counts as a failure.
                if (!TextUtils.isEmpty(filePath)) {
                    val options = BitmapFactory.Options()
                    options.inPurgeable = true
                    options.inSampleSize = 1
                    val bitmap = BitmapFactory.decodeFile(filePath, options)
                    // Inserts an empty row first, so the returned Uri gives a place to write the
                    // image bytes.
                    val uri = activity.contentResolver
                        .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues())
                    if (uri != null) {
                        // use closes the stream. If decoding returned null, the result is false
                        // and the file counts as a failure.
                        res = activity.contentResolver.openOutputStream(uri).use { stream ->
                            bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, stream) ?: false
                        }
                    }
                }
                if (res) {
                    derivedSuccessNumber.element ++
                } else {
                    derivedFailureNumber.element ++
                }
                // Passes the index and the full result list so the UI can show how far the run has
                // got.
                activity.runOnUiThread(ProgressUpdateTask(activity, i, this))
            }
        }

        // Runs after the loop, so the reported totals cover every compressed file.
        ThreadHelper.post(ExportResultRunnable(derivedSuccessNumber, activity, derivedFailureNumber))
    }
}
