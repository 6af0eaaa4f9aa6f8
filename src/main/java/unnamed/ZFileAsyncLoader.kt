/*
 * ZFileAsync that lists a path by delegating to the shared FileManagerHelper instance's
 * fileOpListener.queryFiles with the loader's context; a null result passes straight back.
 */
package unnamed

import android.content.Context
import com.zp.z_file.async.ZFileAsync
import com.zp.z_file.content.ZFileBean

class ZFileAsyncLoader(context: Context, block: (List<ZFileBean>) -> Unit) :
    ZFileAsync(context, block) {
    override fun queryByPath(filePath: String?): List<ZFileBean>? = FileManagerHelper.Holder.instance.fileOpListener.queryFiles(
        getContext(), filePath)
}
