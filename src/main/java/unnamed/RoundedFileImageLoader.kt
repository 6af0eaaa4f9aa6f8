/*
 * Loads a file's image into an ImageView with Glide, center-cropped and rounded on all corners,
 * with one drawable used for both the placeholder and errors.
 */
package unnamed

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.Downsampler
import com.bumptech.glide.load.resource.gif.GifOptions
import com.bumptech.glide.request.RequestOptions
import com.noah.filemanager.R
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import java.io.File

class RoundedFileImageLoader : FileImageLoader() {
    override fun loadImage(imageView: ImageView, uri: File) {
        // Corner radius is 10 dp converted to pixels, with zero margin.
        val transformation =
            RoundedCornersTransformation(Checks.dp2px(10), 0, RoundedCornersTransformation.CornerType.ALL)
        val request = Glide.with(imageView.context).load(uri)
        val options = RequestOptions()
        options.placeholder(R.drawable.ic_zfile_other)
        options.error(R.drawable.ic_zfile_other)
        // Turns off the transition when the loaded image replaces the placeholder.
        options.dontAnimate()
        // Transformations run in the given order, so the corners are rounded on the already
        // cropped bitmap.
        options.transform(CenterCrop(), transformation)
        // RGB_565 for both bitmaps and GIF frames uses 2 bytes per pixel instead of ARGB_8888's 4,
        // with no alpha channel.
        request
            .set(Downsampler.DECODE_FORMAT, DecodeFormat.PREFER_RGB_565)
            .set(GifOptions.DECODE_FORMAT, DecodeFormat.PREFER_RGB_565)
            .apply(options).into(imageView)
    }
}
