package unnamed

import android.widget.ImageView

class FilePictureLoader {
    var loader: PicLoader = DefaultFilePreviewLoader()

    object SingletonHolder {
        val holder = FilePictureLoader()
    }

    /**
     * 选择加载器
     * @param filePath 文件路径
     */
    fun selectLoader(filePath: String): PicLoader {
        return FileManagerHelper.Holder.instance.fileTypeListener.getLoader(filePath)
    }

    fun loadThumbnail(filePath: String, pic: ImageView) {
        loader = selectLoader(filePath)
        loader.loadImage(filePath, pic)
    }


}
