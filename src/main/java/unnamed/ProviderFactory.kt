/*
 * Chooses a PicLoader by the lower-cased path: one match gives TxtImageLoader, three others give
 * ImageLoadListener, and any other path uses FileHandlerFactory's default.
 */
package unnamed

/**
 * 返回文件读取处理者
 *
 */
class ProviderFactory : FileHandlerFactory() {

    override fun createHandler(path: String): PicLoader {
        return when (path.toLowerCasePath()) {
            StringDecoder.decode("") -> TxtImageLoader()
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("") -> ImageLoadListener()
            else -> super.createHandler(path)
        }
    }
}
