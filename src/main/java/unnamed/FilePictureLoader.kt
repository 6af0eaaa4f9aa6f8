/*
 * Singleton that asks the file manager's type listener for a loader per file path and uses it for
 * thumbnails; Holder and the companion both return the one InstanceHolder instance.
 */
package unnamed

import android.widget.ImageView

class FilePictureLoader {
    /**
     * Starts as the default preview loader and is replaced on every loadThumbnail call, so it
     * holds the loader of the last path loaded.
     */
    var currentLoader: PicLoader = DefaultFilePreviewLoader()

    object InstanceHolder {
        @JvmField
        val instance = FilePictureLoader()
    }

    /** 调用处所用的另一个名字 */
    object Holder {
        val instance: FilePictureLoader get() = InstanceHolder.instance
    }

    companion object {
        val instance: FilePictureLoader get() = InstanceHolder.instance
    }

    /**
     * 选择加载器
     * @param filePath 文件路径
     */
    fun selectLoader(filePath: String): PicLoader {
        return FileManagerHelper.Holder.instance.fileTypeListener.getLoader(filePath)
    }

    fun loadThumbnail(filePath: String, pic: ImageView) {
        currentLoader = selectLoader(filePath)
        currentLoader.loadImage(filePath, pic)
    }


}
