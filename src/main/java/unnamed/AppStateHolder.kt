/*
 * One shared instance, reached through Holder.INSTANCE or Holder.instance, that holds the
 * wallpaper bitmaps, the screen size and two flags. It is set up when Holder is first loaded.
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import android.app.WallpaperManager
import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import com.blankj.utilcode.util.ScreenUtils
import com.lorvaria.cleaner.widget.wallpaper.LiveWallpaperService

/**
 * The live wallpaper's shared state: whether ours is the wallpaper set, the preview shown
 * while the picker opens, and the bitmaps the service draws under its ball.
 */
class AppStateHolder {

    object Holder {
        @JvmField
        val INSTANCE = AppStateHolder()

        @JvmStatic
        val instance: AppStateHolder
            get() = INSTANCE
    }

    var previewBitmap: Bitmap? = null
    var fallbackBitmap: Bitmap? = null
    var wallpaperBitmap: Bitmap? = null
    /**
     * The size is read once, when the instance is built, and stays until something assigns these
     * fields.
     */
    var mWidth = ScreenUtils.getScreenWidth()
    var mHeight = ScreenUtils.getScreenHeight()
    var shouldShowDialog = false
    var pendingBringToFront = false

    /** True when the live wallpaper set on the device is this app's [LiveWallpaperService]. */
    fun isActiveSelf(context: Context?): Boolean {
        if (context == null) return false
        val info = WallpaperManager.getInstance(context).wallpaperInfo ?: return false
        // Both the package and the service class must match, so another wallpaper service in this
        // package does not count.
        return info.packageName == context.packageName && info.serviceName == LiveWallpaperService::class.java.name
    }

    /** Shows the wallpaper preview over the activity while the picker opens. */
    fun showDialog(activity: Activity?) {
        if (activity == null || !shouldShowDialog) return
        // The flag is cleared before the dialog is built, so each time it is set true, at most one
        // dialog is shown.
        shouldShowDialog = false
        val dialog = Dialog(activity)
        // The dialog shows whatever previewBitmap holds when it is built; a null bitmap leaves the
        // image empty.
        dialog.setContentView(ImageView(activity).apply { setImageBitmap(previewBitmap) })
        dialog.show()
    }
}
