package unnamed

import android.widget.ImageView
import com.bumptech.glide.load.DecodeFormat
import com.noah.filemanager.R
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import java.io.File

class RoundedFileImageLoader : FileImageLoader() {
    override fun loadImage(imageView: ImageView, uri: File) {
        val transformation =
            RoundedCornersTransformation(Checks.dp2px(10), 0, RoundedCornersTransformation.CornerType.ALL)
        val request = GlideManager.with(imageView.context).newRequest()
        request.model = uri
        request.isModelSet = true
        val options = ImageRequestOptions()
        options.placeholder(R.drawable.ic_zfile_other)
        options.error(R.drawable.ic_zfile_other)
        options.dontAnimate()
        options.transform(BitmapTransform(), transformation)
        request
            .setOption(BitmapDecodeOptions.DECODE_FORMAT, DecodeFormat.PREFER_RGB_565)
            .setOption(GlideGifOptions.DECODE_FORMAT, DecodeFormat.PREFER_RGB_565)
            .apply(options).into(imageView)
    }
}
