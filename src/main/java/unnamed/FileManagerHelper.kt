/*
 * Central holder for the file picker. One shared instance, reached through Holder, keeps the
 * configuration, the listeners and the helper objects. Setters return the helper itself so that
 * calls can be chained. startFileActivity sends the picker result through a headless proxy
 * fragment, which it reuses by tag or adds on first use.
 */
package unnamed

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentManager
import com.zp.z_file.content.ZFileConfiguration
import com.zp.z_file.content.ZFileException
import com.zp.z_file.ui.ZFileProxyFragment

class FileManagerHelper {

    object Holder {
        @JvmField
        val instance = FileManagerHelper()
    }


    var adapterFactory: FileEntry = FileEntry()
    /**
     * fileOpenListener and autoCleanTask both read adapterFactory at each access, so replacing
     * adapterFactory changes what they return.
     */
    val fileOpenListener get() = adapterFactory
    val autoCleanTask get() = adapterFactory

    var fileOpListener: ZFileQueryCallback = ZFileListLoader()


    var pathResolver: FileTransferHelper = FileTransferHelper()

    /**
     *  设置文件类型监听
     */
    fun setFileTypeListener(fileTypeListener: FileHandlerFactory) = apply {
        this.fileTypeListener = fileTypeListener
    }


    /**
     *  文件配置项
     */
    var configuration: ZFileConfiguration = ZFileConfiguration()
        /**
         * Can only be replaced from outside through setConfiguration.
         */
        private set

    /**
     *  对文件配置做一些设置
     */
    fun setConfiguration(config: ZFileConfiguration) = apply {
        this.configuration = config
    }


    var fileTypeListener: FileHandlerFactory = FileHandlerFactory()
        /**
         * Can only be replaced from outside through setFileTypeListener.
         */
        private set


    /**
     * Null until setImageLoadListener is called, and getImageLoadListener throws ZFileException
     * until then.
     */
    private var imageLoadListener: FileImageLoader? = null

    fun setImageLoadListener(imageLoadListener: FileImageLoader) = apply {
        this.imageLoadListener = imageLoadListener
    }


    /**
     * 打开一个全新的文件选择界面
     *
     * @param fragmentManager   不能为空
     * @param target            上下文
     * @param targetClass       要打开的界面
     * @param startPath         起始目录地址
     * @param listener          结果回调
     */
    fun startFileActivity(
        fragmentManager: FragmentManager,
        target: Context,
        targetClass: Class<*>,
        startPath: String,
        listener: FileListCallback
    ) {
        var  proxyFragment:ZFileProxyFragment? = fragmentManager.findFragmentByTag("ZFileProxyFragment") as? ZFileProxyFragment
        if (proxyFragment == null) {
            proxyFragment = ZFileProxyFragment()
            // commitNow attaches the fragment synchronously, so the fragment can start an activity
            // right after this line.
            fragmentManager.beginTransaction().add(proxyFragment, "ZFileProxyFragment").commitNow()
        }
        val intent = Intent(target, targetClass)
        intent.putExtra("fileStartPath",startPath)
        // The callback is stored on the fragment, so a later call replaces the listener of any
        // picker still open.
        proxyFragment.fileListCallback = listener
        // The proxy fragment receives the picker's result under request code 4096.
        proxyFragment.startActivityForResult(intent, 4096)
    }


    fun getImageLoadListener() : FileImageLoader {
       return imageLoadListener ?: throw ZFileException("ZFileImageListener is Null, You need call method \"ZFileManageHelp.init()\"")
    }

}
