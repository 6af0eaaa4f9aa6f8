/*
 * Routes a tap on a document category to a screen chosen by the category's type. The type is
 * compared against decoded keys in order, and the first match opens an image folder, an audio list
 * or an ARouter path. Any other type opens MimeTypesActivity with the type passed as an extra.
 */
package unnamed

import android.content.Intent
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.noah.filemanager.activity.AudioListActivity
import com.noah.filemanager.activity.ImageFolderActivity
import com.noah.filemanager.activity.MimeTypesActivity
import com.noah.filemanager.fragment.DocumentHomeFragment

class DocumentCategoryClickListener(private val fragment: DocumentHomeFragment, private val category: ListItemData) :
    View.OnClickListener {
    override fun onClick(v: View) {
        val type = category.type
        when (type) {
            // The first two branches do nothing once the fragment has no context.
            StringDecoder.decode("") -> {
                // 打开图片目录
                fragment.context?.let {
                    ImageFolderActivity.start(it)
                }
            }
            StringDecoder.decode("") -> {
                // 打开音频列表
                fragment.context?.let {
                    val intent = Intent(it, AudioListActivity::class.java)
                    it.startActivity(intent)
                }
            }
            StringDecoder.decode("") -> {
                // 通过 ARouter 跳转
                ARouter.getInstance()
                    .build(StringDecoder.decode(""))
                    .navigation()
            }
            else -> {
                val intent = Intent(fragment.context, MimeTypesActivity::class.java)
                intent.putExtra(StringDecoder.decode(""), type)
                fragment.context?.startActivity(intent)
            }
        }
    }
}
