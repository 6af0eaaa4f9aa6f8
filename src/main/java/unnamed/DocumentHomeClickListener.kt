/*
 * Click handler for a document home item that matches the item's type against decoded keys in
 * order. The first match routes through ARouter, opens the audio list or opens the image folder
 * screen. An unmatched type opens MimeTypesActivity with the type as an extra.
 */
package unnamed

import android.content.Intent
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.noah.filemanager.activity.AudioListActivity
import com.noah.filemanager.activity.ImageFolderActivity
import com.noah.filemanager.activity.MimeTypesActivity
import com.noah.filemanager.fragment.OppoDocumentHomeFragment

class DocumentHomeClickListener(val fragment: OppoDocumentHomeFragment, val item: ListItemData) : View.OnClickListener {
    override fun onClick(v: View?) {
        val type: String = item.type
        // Context is null when the fragment has none, so the explicit branches return early and
        // the fallback skips startActivity through the safe call.
        val context = fragment.context
        when (type) {
            StringDecoder.decode("") -> ARouter.getInstance().build(StringDecoder.decode("")).navigation()
            StringDecoder.decode("") -> {
                if (context == null) {
                    return
                }
                context.startActivity(Intent(context, AudioListActivity::class.java))
            }
            StringDecoder.decode("") -> {
                if (context == null) {
                    return
                }
                ImageFolderActivity.start(context)
            }
            else -> {
                val mimeTypesIntent = Intent(fragment.context, MimeTypesActivity::class.java)
                mimeTypesIntent.putExtra(StringDecoder.decode(""), type)
                context?.startActivity(mimeTypesIntent)
            }
        }
    }
}
