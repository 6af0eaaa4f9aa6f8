package unnamed

import android.widget.ImageView
import java.io.File

abstract class FileImageLoader {
    /**
     * 为传入的imageView加载图片
     *
     * @param imageView 需要加载图片的ImageView
     * @param file      需要加载的图片文件
     */
    abstract fun loadImage(imageView: ImageView, file: File)

}
