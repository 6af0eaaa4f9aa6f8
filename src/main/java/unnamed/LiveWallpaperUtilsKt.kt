/*
 * Checks for and requests the app's own live wallpaper through the shared AppStateHolder. Before
 * the picker opens, the method records an event and caches a preview thumbnail on the holder. It
 * then asks the holder to show its dialog and starts a picker intent that names
 * LiveWallpaperService. On OPPO devices with several pickers, the second picker is targeted
 * explicitly.
 */
package unnamed

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.media.ThumbnailUtils

import com.blankj.utilcode.util.RomUtils
import com.lorvaria.cleaner.R
import com.lorvaria.cleaner.widget.wallpaper.LiveWallpaperService

object LiveWallpaperUtils {

    /**
     * Uses the same holder check that makes the picker method return early when the wallpaper is
     * already set.
     */
    @JvmStatic
    fun isWallpaperSet(context: Context?): Boolean = AppStateHolder.Holder.instance.isActiveSelf(context)

    /***
     * 打开动态壁纸选择界面
     */
    @JvmStatic
    fun openLiveWallpaperPicker(activity: Activity?, requestCode: Int) {
        EventTracker2.trackEvent(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
        )
        val holder = AppStateHolder.Holder.instance
        if (!holder.isActiveSelf(activity)) {
            // The preview is decoded and scaled only on the first call; later calls reuse the
            // thumbnail cached on the holder.
            if (null == holder.previewBitmap) {
                holder.previewBitmap = BitmapFactory.decodeResource(activity!!.resources, R.drawable.bg_wall_preview_1)
                // Replaces the full decoded bitmap with a thumbnail sized to the holder's mWidth
                // and mHeight.
                holder.previewBitmap = ThumbnailUtils.extractThumbnail(
                        holder.previewBitmap,
                        holder.mWidth,
                        holder.mHeight
                )
            }
            try {
                holder.shouldShowDialog = true
                holder.showDialog(activity)
                val intent = Intent()
                // Keeps the picker screen out of the recent-apps list.
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                intent.action = StringDecoder.decode("")
                // Passes this app's LiveWallpaperService, under the activity's package name, as
                // the component extra.
                intent.putExtra(StringDecoder.decode(""),
                        ComponentName(activity!!.packageName, LiveWallpaperService::class.java.name))
                /**
                 * 查询能处理该意图的壁纸选择器
                 */
                val activities = activity.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)

                /**
                 * OPPO 手机有多个壁纸选择器时，固定使用第二个
                 */
                if (RomUtils.isOppo() && activities.size > 1) {
                    // Index 1 is the second matching resolver; the size check above guarantees
                    // that it exists.
                    val resolveInfo = activities[1]
                    val defaultComponent = ComponentName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name)
                    intent.setClassName(defaultComponent.packageName, defaultComponent.className)
                }

                try {
                    // The picker's result comes back to the activity under the given requestCode.
                    activity.startActivityForResult(intent, requestCode)
                } catch (e: Exception) {
                    // 启动失败时设置结果为 RESULT_OK
                    e.printStackTrace()
                    activity.setResult(Activity.RESULT_OK)
                }
            } catch (e: Exception) {
                // Failures from the dialog, from the resolver query, or from a null activity
                // inside this block are printed and swallowed, so the method still returns
                // normally.
                e.printStackTrace()
            }
        }
    }
}
