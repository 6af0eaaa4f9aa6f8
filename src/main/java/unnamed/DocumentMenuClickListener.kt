/*
 * Routes a click on a document menu item by comparing its type string with decoded keys. Three
 * types each record an analytics event, open their own screen and return at once: a route built
 * through ARouter, the audio list activity, or the image folder activity. Any other type may
 * record one of two further events, then opens the MIME-type activity with the type passed as an
 * intent extra.
 */
package unnamed

import android.content.Intent
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.noah.filemanager.activity.AudioListActivity
import com.noah.filemanager.activity.ImageFolderActivity
import com.noah.filemanager.activity.MimeTypesActivity
import com.noah.filemanager.fragment.DocumentFragment

class DocumentMenuClickListener(
    private val fragment: DocumentFragment,
    private val menuItem: ListItemData
) : View.OnClickListener {
    override fun onClick(view: View) {
        val context = fragment.context
        // A matching branch returns, so none of the code after this when runs for these three
        // types.
        when (menuItem.type) {
            StringDecryptor.decrypt("") -> {
                EventTracker2.trackEvent(
                    StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt("")
                )
                // This navigation takes no Context, so this branch still runs when the fragment
                // has none.
                ARouter.getInstance()
                    .build(StringDecryptor.decrypt(""))
                    .navigation()
                return
            }
            StringDecryptor.decrypt("") -> {
                // When the fragment is detached its context is null, and the click is dropped
                // before any tracking.
                val ctx = context ?: return
                EventTracker2.trackEvent(
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt("")
                )
                ctx.startActivity(Intent(ctx, AudioListActivity::class.java))
                return
            }
            StringDecryptor.decrypt("") -> {
                val ctx = context ?: return
                EventTracker2.trackEvent(
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt("")
                )
                ImageFolderActivity.start(ctx)
                return
            }
        }
        // These checks only choose which event is tracked, and a type that matches neither tracks
        // nothing. Every type that reaches this point goes on to the MIME-type screen.
        if (menuItem.type == StringDecryptor.decrypt("")) {
            EventTracker2.trackEvent(
                StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
                StringDecryptor.decrypt("")
            )
        } else if (menuItem.type == StringDecryptor.decrypt("")) {
            EventTracker2.trackEvent(
                StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
                StringDecryptor.decrypt("")
            )
        }
        val intent = Intent(fragment.context, MimeTypesActivity::class.java)
        // The extra carries the menu item's type unchanged to the launched activity.
        intent.putExtra(StringDecryptor.decrypt(""), menuItem.type)
        fragment.context?.startActivity(intent)
    }
}
