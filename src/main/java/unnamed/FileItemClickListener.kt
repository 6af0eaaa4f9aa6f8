/*
 * Click listener bound to one ZFileBean; each click passes that bean to the callback, whatever
 * view was clicked.
 */
package unnamed

import android.view.View
import com.zp.z_file.content.ZFileBean

class FileItemClickListener(private val callback: (ZFileBean) -> Unit, private val fileBean: ZFileBean) : View.OnClickListener {
    override fun onClick(v: View?) {
        callback.invoke(fileBean)
    }
}
