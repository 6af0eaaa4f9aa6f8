/*
 * Chooses a PicLoader implementation for a file by matching a key derived from its path against
 * groups of file extensions. getLoader only delegates to the overridable createHandler, so a
 * subclass can change the mapping.
 */
package unnamed

/**
 * 获取文件处理器工厂类
 *
 */
open class FileHandlerFactory {
    fun getLoader(filePath: String) = createHandler(filePath)

    open fun createHandler(filePath: String) :PicLoader {
        // Only the exact listed strings match; for example "jpeg" gives DefaultPicLoader, and
        // anything else falls to DefaultFilePreviewLoader.
        return when (FilePathUtils.toLowerCasePath(filePath)) {
            "jpg", "png", "jpeg", "gif" -> DefaultPicLoader()
            "doc", "docx" -> WordFileOpener()
            "pdf" -> PdfFileOpener()
            "mp4", "3gp" -> VideoPreviewHandler()
            "ppt", "pptx" -> PptFileOpener()
            "xls", "xlsx" -> ExcelFileHelper()
            "txt", "json", "xml" -> TextFileOpener()
            "zip" -> ZipFileActions()
            "mp3", "aac", "flac", "m4a", "wav" -> AudioFilePreviewer()
            else -> DefaultFilePreviewLoader()
        }
    }
}
