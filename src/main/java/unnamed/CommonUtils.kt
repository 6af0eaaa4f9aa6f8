/*
 * Static Android helpers used across the app, most of them standalone: routing a web page through
 * SchemeRouter, detecting the device ROM, reading system properties, loading images and Lottie
 * animations, checking permissions and installed packages, formatting dates and sizes, and an
 * LZ-style byte compressor. The shared state is the cached romName, the VIP flag kept in
 * MmkvStore2, and the lazily created CamouflageConfig read by isWeChatInstalled. Several helpers
 * call each other. loadImage and loadAnimation check isContextDead first, and loadAnimation falls
 * back to loadImage. queryDocumentColumn closes its cursor through closeQuietly, and compress
 * builds its output with readLittleEndian, writeLittleEndian and writeHeader. The one-line helpers
 * near the end only forward to other code.
 */
package unnamed

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.app.AppOpsManager
import android.app.Application
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.res.Configuration
import android.content.res.Resources
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.storage.StorageManager
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ExpandableListView
import android.widget.ImageView
import androidx.core.app.NotificationManagerCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.FlashlightUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.Utils
import com.airbnb.lottie.RenderMode
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.lorvaria.base.CommonApp
import com.lorvaria.base.utils.LogUtils
import com.lorvaria.base.view.SecurityLottieAnimationView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.UnsupportedEncodingException
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.security.GeneralSecurityException
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Properties
import kotlin.math.pow
import org.json.JSONException
import org.json.JSONObject

object CommonUtils {

/**
 * Packs the arguments into a JSON route of type "webview" and passes its string form to
 * SchemeRouter.route. The keys under "param" are what the router reads, so renaming one changes
 * behaviour without a compile error. The Boolean arguments land under keys with other names:
 * ignoreUrl under "takeOverBackPressed", toolBar under "isFullScreen" and refresh under
 * "showTitle". A JSONException is only printed, and then nothing is routed.
 */
@JvmStatic fun openWebView(activity: Context, url: String?, toolBar: Boolean, refresh: Boolean, title: String?, ignoreUrl:Boolean) {
    try {
        val paramsDic = JSONObject()
        paramsDic.put("takeOverBackPressed", ignoreUrl)
        paramsDic.put("isFullScreen", toolBar)
        paramsDic.put("title", title)
        paramsDic.put("htmlUrl", url)
        paramsDic.put("showTitle", refresh)
        paramsDic.put("withHead", true)

        val rootDic = JSONObject()
        rootDic.put("type", "webview")
        rootDic.put("param", paramsDic)
        val locUrl = rootDic.toString()
        val application: Application? = AdSdkManager.application
        SchemeRouter.route(activity, locUrl)
    } catch (e: JSONException) {
        e.printStackTrace()
    }
}

/**
 * Cached result of detection. Detection only runs while this is null, so assigning a value here
 * beforehand skips it entirely.
 */
@JvmField
var romName: String? = null



@JvmStatic fun isRom(rom: String): Boolean {

    // Order matters here. The vendor property probes run first and the first non-empty one wins.
    // If all are empty, Build.DISPLAY is searched for a marker, and otherwise the upper-cased
    // Build.MANUFACTURER is used, so a device reporting "acme" caches "ACME". Each probe starts a
    // getprop process, which is why the result is cached.
    if (romName == null) {
        if (!TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name"))) {   //小米
            romName = "MIUI"
        } else if (!TextUtils.isEmpty(getSystemProperty("ro.build.version.emui"))) {  //华为
            romName = "EMUI"
        } else if (!TextUtils.isEmpty(getSystemProperty("ro.build.version.opporom"))) { //oppo
            romName = "OPPO"
        } else if (!TextUtils.isEmpty(getSystemProperty("ro.vivo.os.version"))) {  //vivo
            romName = "VIVO"
        } else if (!TextUtils.isEmpty(getSystemProperty("ro.smartisan.version"))) {  //锤子
            romName = "SMARTISAN"
        }else if (Build.DISPLAY.uppercase(Locale.getDefault()).contains("FLYME")) { //魅族
            romName = "FLYME"
        }else { //其他手机
            romName = Build.MANUFACTURER.uppercase(Locale.getDefault())
        }
    }
    // Plain case-sensitive equality, so callers must pass the same upper-case spelling that is
    // assigned above.
    return romName == rom
}



/**
 * 获取系统属性
 */
@JvmStatic fun getSystemProperty(property: String): String? {
    // Runs the getprop shell command and keeps only the first line of its output. A failure to
    // start the process or to read returns null. An empty line gives an empty string rather than
    // null, which isRom treats as absent through TextUtils.isEmpty.
    try {
        val p: Process = Runtime.getRuntime().exec("getprop $property")
        val input: BufferedReader = BufferedReader(
            InputStreamReader(p.inputStream),
            1024
        )
        var line: String?
        var result: String? = null
        try {
            line = input.readLine()
            if (line != null) {
                result = line
            }
        } catch (ex: IOException) {
            result = null
        } finally {
            // Closing in finally releases the reader over the process output whether or not the
            // read failed.
            try {
                input.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        return result
    } catch (e: Exception) {
        try {
            e.printStackTrace()
        } catch (e1: Exception) {
            e1.printStackTrace()
        }
        return null
    }
}

/**
 * Null counts as empty, so callers can test a nullable value without a separate null check.
 */
@JvmStatic fun CharSequence?.isEmpty(): Boolean {
    return this == null || this.length == 0
}

/**
 * Null is ignored. RuntimeExceptions from close() still propagate, while checked exceptions are
 * swallowed. queryDocumentColumn relies on this to release its cursor.
 */
@JvmStatic fun closeQuietly(closeable: AutoCloseable?) {
    if (closeable != null) {
        try {
            closeable.close()
        } catch (rethrown: RuntimeException) {
            throw rethrown
        } catch (ignored: Exception) {
            // do nothing
        }
    }
}



/**
 * Returns the MD5 of the UTF-8 bytes as a 32-character lowercase hex string, or an empty string if
 * the digest or the encoding is unavailable.
 */
@JvmStatic fun String.md5(): String {
    var mistr: String = ""
    try {
        // 1获取摘要器 MessageDigest
        val digest: MessageDigest? = MessageDigest.getInstance("MD5")
        // 2获取摘要
        val bytes2: ByteArray? = digest?.digest(this.toByteArray(charset("UTF-8")))
        // 3将得到的字节数组变成字符串返回
        val hexString = StringBuilder()
        // 4遍历字节数组，通过位运算（位运算效率高），转换成字符放到缓冲器中
        for (b: Byte in bytes2!!) {
            // Masking with 0xff turns a negative byte into 0–255 before conversion, so byte -1
            // becomes "ff" rather than a sign-extended "ffffffff".
            val hex: String = Integer.toHexString(0xff and b.toInt())
            // toHexString drops a leading zero, so byte 0x0a gives "a". Padding restores "0a" and
            // keeps every byte at two characters.
            if (hex.length == 1) {
                hexString.append(0)
            }
            hexString.append(hex)
        }
        mistr = hexString.toString()
    } catch (e: GeneralSecurityException) {
        LogUtils.logError("train_service: 获取MD5异常" + e.toString());
    } catch (e: UnsupportedEncodingException) {
        LogUtils.logError("train_service: 获取MD5异常" + e.toString());
    }
    return mistr
}

/**
 * The values must be strictly increasing, and equal neighbours also throw: (1, 1, 3) fails the
 * first check and (1, 2, 2) the second.
 */
@JvmStatic fun checkZoomLevels(minZoom: Float, midZoom: Float, maxZoom: Float) {
    if (minZoom >= midZoom) {
        throw IllegalArgumentException("Minimum zoom has to be less than Medium zoom. Call setMinimumZoom() with a more appropriate value")
    }
    if (midZoom >= maxZoom) {
        throw IllegalArgumentException("Medium zoom has to be less than Maximum zoom. Call setMaximumZoom() with a more appropriate value")
    }
}


/**
 * Gathers storage roots from two sources and returns them in the order found. Failures in either
 * source are swallowed, so the list may be empty but is never null.
 */
@JvmStatic fun getStoragePaths(context: Context): List<String> {
    val mStorageManager =
        context.getSystemService(Context.STORAGE_SERVICE) as StorageManager

    val mResult: MutableList<String> = ArrayList()


    try {
        // getVolumePaths is looked up by reflection on the runtime StorageManager. If it is absent
        // or not accessible, the exception is printed and only the numbered-directory scan
        // contributes.
        val mMethodGetPaths: Method = mStorageManager.javaClass.getMethod("getVolumePaths")
        val paths = mMethodGetPaths.invoke(mStorageManager) as Array<String?>?
        if (paths != null && paths.isNotEmpty()) {
            for (path: String? in paths) {
                val f = File(path!!)
                // Only entries that are existing directories are kept.
                if (!TextUtils.isEmpty(path) && f.isDirectory) {
                    mResult.add(path)
                }
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    // Errors in this scan are ignored, keeping whatever the first source found.
    try {
        var storageRoot: String = Environment.getExternalStorageDirectory().absolutePath
        // Dropping the last character turns a root such as /storage/emulated/0 into
        // /storage/emulated/, so the loop probes /storage/emulated/1 up to /storage/emulated/999.
        storageRoot = storageRoot.substring(0, storageRoot.length - 1)
        for (i in 1..999) {
            val note_path = File(storageRoot + i)
            if (note_path.exists()) {
                if (note_path.isDirectory) {
                    // Directories already found through getVolumePaths are skipped by exact
                    // absolute-path comparison, so no path is listed twice.
                    if (note_path.canRead() && !mResult.contains(note_path.absolutePath)) {
                        mResult.add(note_path.absolutePath)
                    }
                }
            }
        }
    } catch (e: Exception) {
    }
    return mResult
}


/**
 * Changes visibility only when it would differ and ignores null. showView below does the same for
 * VISIBLE.
 */
@JvmStatic fun hideView(view: View?) {
    if (view != null && view.visibility != View.GONE) {
        view.visibility = View.GONE
    }
}

@JvmStatic fun showView(view: View?) {
    if (view != null && view.visibility != View.VISIBLE) {
        view.visibility = View.VISIBLE
    }
}


/**
 * Before API 24 there is no public query. It therefore reflects AppOpsManager.checkOpNoThrow with
 * the hidden OP_POST_NOTIFICATION code, this app's uid and its package name, and any reflection
 * failure gives false. From API 24 on it defers to NotificationManagerCompat.
 */
@SuppressLint("NewApi")
@JvmStatic fun areNotificationsEnabled2(context: Context): Boolean {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
        val mAppOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        val appInfo = context.applicationInfo
        val pkg = context.applicationContext.packageName
        val uid = appInfo.uid
        try {
            val appOpsClass = Class.forName(AppOpsManager::class.java.name)
            val checkOpNoThrowMethod = appOpsClass.getMethod(
                "checkOpNoThrow", *arrayOf<Class<*>>(
                    Integer.TYPE, Integer.TYPE, String::class.java
                )
            )
            val opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION")
            // OP_POST_NOTIFICATION is static, so the object passed to get is ignored. The field's
            // value is the op code handed to checkOpNoThrow.
            val value = opPostNotificationValue.get(Int::class.javaObjectType) as Int
            // Only MODE_ALLOWED counts as enabled; every other mode yields false.
            return checkOpNoThrowMethod.invoke(
                mAppOps,
                value,
                uid,
                pkg
            ) as Int == AppOpsManager.MODE_ALLOWED
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return false
    }
    return NotificationManagerCompat.from(context).areNotificationsEnabled()
}

/**
 * Does nothing for a dead context, an empty url or a null view.
 */
@JvmStatic fun loadImage(context: Context?, icon: ImageView?, url: String?) {
    if (isContextDead(context)) {
        return
    }
    if (TextUtils.isEmpty(url) || icon == null) {
        return
    }
    // The extension test ignores case, so "A.GIF" also takes this branch. GIFs use
    // DiskCacheStrategy.DATA so Glide caches the original downloaded data, while other urls keep
    // Glide's default caching.
    if (url!!.lowercase(Locale.getDefault()).endsWith(".gif")) {
        val options = RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA)
        val builder = Glide.with(context!!).asDrawable().load(url)
        builder.apply(options)
            .into(icon)
    } else {
        val builder = Glide.with(context!!).asDrawable().load(url)
        builder.into(icon)
    }
}

/**
 * Loads a local file as a bitmap with rounded corners. The radius is in dp and is converted to
 * pixels by DensityUtils2.dpToPx before RoundedCorners receives it. A null context, a missing file
 * or a null view returns without loading.
 */
@JvmStatic fun loadRoundedImage(context: Context?, radius: Float, file: File, icon: ImageView?) {
    if (context == null) {
        return
    }
    if (!file.exists()) {
        return
    }
    if (icon == null) {
        return
    }
    val options = RequestOptions()
        .transform(RoundedCorners(DensityUtils2.dpToPx(radius)))

    val builder = Glide.with(context).asBitmap().load(file)
    builder.apply(options)
        .into(icon)
}

/**
 * Chooses a loader by the kind of url. An Int goes to Glide as a drawable resource. A url ending
 * in .json or .zip goes to the Lottie view as an animation. Anything else falls back to loadImage,
 * which accepts this view because it is an ImageView.
 */
@JvmStatic fun loadAnimation(context: Context?, icon: SecurityLottieAnimationView?, url: Any?) {
    if (isContextDead(context)) {
        return
    }
    // The Int branch runs before the null and empty checks below and asserts the view non-null
    // itself.
    if (url is Int) {
        val builder = Glide.with(context!!).asDrawable().load(url)
        builder.into(icon!!)
        return
    }
    val url = url!!.toString()
    if (TextUtils.isEmpty(url) || icon == null) {
        return
    }
    // Both .json and .zip urls get the same setup. The animation is loaded from the url and
    // repeatCount -1 makes it loop indefinitely. From API 26 it renders in hardware; lower
    // versions keep the view's current render mode.
    if (url.lowercase(Locale.getDefault()).endsWith(".json")) {
        icon.setAnimationFromUrl(url)
        icon.repeatCount = -1
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            icon.setRenderMode(RenderMode.HARDWARE)
        }
    } else if (url.lowercase(Locale.getDefault()).endsWith(".zip")) {
        icon.setAnimationFromUrl(url)
        icon.repeatCount = -1
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            icon.setRenderMode(RenderMode.HARDWARE)
        }
    } else {
        loadImage(context, icon, url)
    }
}

/**
 * Null counts as dead, an Activity only once destroyed, and any other context counts as alive.
 * Glide.with rejects a destroyed Activity, which is why the image loaders check this first.
 */
@JvmStatic fun isContextDead(context: Context?): Boolean {
    if (context == null) return true
    if (context is Activity) {
        return context.isDestroyed
    }
    return false
}

/**
 * Writes the flag to MmkvStore2.kv under the same key isVip reads. isVip gives false when nothing
 * has been stored.
 */
@JvmStatic fun setVip(vip: Boolean) {
    val kv = MmkvStore2.kv
    kv.encode("KEY_VIP_STATUS", vip)
}

@JvmStatic fun isVip(): Boolean {
    return MmkvStore2.getBool("KEY_VIP_STATUS", false)
}

/**
 * Sends the user to the home screen instead of finishing activities, so the app's task stays in
 * the background.
 */
@JvmStatic fun exitToHome() {
    val topActivity: Activity? = ActivityUtils.getTopActivity()
    if (topActivity != null) {
        val plugActivityName = topActivity.localClassName
        try {
            val jsonObject = JSONObject()
            jsonObject.put("quit_type", "返回键")
            jsonObject.put("quit_page", plugActivityName)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
    val launcherintent = Intent()
    launcherintent.action = Intent.ACTION_MAIN
    launcherintent.addCategory(Intent.CATEGORY_HOME)
    // NEW_TASK is needed because the intent is started from the application context rather than
    // from an Activity.
    launcherintent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    Utils.getApp().startActivity(launcherintent)
}

/**
 * Opens the system usage-access screen in a new task. Failing to start it, for example when no
 * activity handles the action, is only printed.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
@JvmStatic fun openUsageAccessSettings(context: Context) {
    val intent = Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    try {
        context.startActivity(intent)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Infers the grant from data instead of asking directly: it queries daily stats for the last
 * minute and takes a non-empty list as granted. Below API 23 it always reports true, and a missing
 * UsageStatsManager reports false.
 */
@JvmStatic fun hasUsageStatsPermission(context: Context): Boolean {
    var hasUsagePermission = true
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val usageStatsManager =
            context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager?
        if (usageStatsManager != null) {
            val endTime = System.currentTimeMillis()
            // A 60,000 ms window ending now.
            val startTime = endTime - 1000 * 60
            val events = usageStatsManager.queryUsageStats(
                UsageStatsManager.INTERVAL_DAILY, startTime, endTime
            )
            hasUsagePermission = events.size > 0
        } else {
            hasUsagePermission = false
        }
    }
    return hasUsagePermission
}

/**
 * Picks the largest unit the size strictly exceeds and prints the raw float quotient without
 * rounding. 1536 gives "1.5KB" and 1000000 gives "976.5625KB". Exactly 1024 stays "1024.0B"
 * because the comparisons are strict.
 */
@JvmStatic fun formatFileSize(size: Float): String {
    val GB: Float = 1024 * 1024 * 1024f
    val MB = 1024 * 1024f
    val KB: Float = 1024f
    val result: String = if (size > GB) {
        //GB
        "${size / GB}GB"
    } else if (size > MB) {
        //MB
        "${size / MB}MB"
    } else if (size > KB) {
        //KB
        "${size / KB}KB"
    } else {
        "${size}B"
    }

    return result
}


@JvmStatic fun checkArgument(b: Boolean, message: String) {
    if (!b) {
        throw IllegalArgumentException(message)
    }
}

/**
 * Caps the font scale: only a scale above 1.3 is replaced, so 1.5 becomes 1.3 while 1.2 is left
 * alone. The Resources passed in is updated in place through updateConfiguration and then
 * returned, so callers see the change on the same object.
 */
@JvmStatic fun applyFontScale(resources: Resources): Resources {
    val configuration: Configuration = resources.getConfiguration()
    if (configuration.isLargeFont()) {
        val newConfig = Configuration(configuration)
        newConfig.fontScale = 1.3f // 不使用用户设置的字体缩放，所以这里限定死了一个常量值
        resources.updateConfiguration(newConfig, resources.displayMetrics)
    }
    return resources
}

/**
 * Strictly greater, so a scale of exactly 1.3 is not large.
 */
@JvmStatic fun Configuration.isLargeFont(): Boolean {
    return fontScale > 1.3f
}


/**
 * Formats the current time in the device's default time zone and locale.
 */
@JvmStatic fun getTodayDate(): String {
    val date = Date()
    val df = SimpleDateFormat("yyyy-MM-dd")
    return df.format(date)
}

/**
 * Two instants are the same day when their yyyy-MM-dd strings match in the default time zone. A
 * fresh formatter per call avoids sharing SimpleDateFormat, which is not thread-safe.
 */
@JvmStatic fun isSameDay(time1: Long, time2: Long): Boolean {
    val format = SimpleDateFormat("yyyy-MM-dd")
    return format.format(time1) == format.format(time2)
}

/**
 * Builds midnight of the current day from now, then moves calendar to the given time and tests
 * whether it falls after that point. Any later time returns true, including one in the future.
 */
@JvmStatic fun isToday(time: Long): Boolean {
    val calendar = Calendar.getInstance()
    val todayMorning = Calendar.getInstance()
    todayMorning.set(Calendar.YEAR, calendar.get(Calendar.YEAR))
    todayMorning.set(Calendar.MONTH, calendar.get(Calendar.MONTH))
    todayMorning.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH))
    todayMorning.set(Calendar.HOUR_OF_DAY, 0)
    todayMorning.set(Calendar.MINUTE, 0)
    todayMorning.set(Calendar.SECOND, 0)
    calendar.timeInMillis = time
    return calendar.after(todayMorning)
}

/**
 * Reads one column of the first row for a content Uri. No cursor, no row or a SQL NULL in that
 * column gives null. Any exception, including the one raised for a null docUri, is swallowed and
 * also gives null. The cursor is closed through closeQuietly in finally.
 */
@JvmStatic fun queryDocumentColumn(context: Context, docUri: Uri?, key: String): String? {
    var content: String? = null
    var cursor: Cursor? = null
    try {
        cursor = context.contentResolver.query(docUri!!, arrayOf(key), null, null, null)
        if (cursor == null || !cursor.moveToFirst() || cursor.isNull(0)) {
            return null
        }
        content = cursor.getString(0)
    } catch (e: Exception) {
    } finally {
        closeQuietly(cursor)
    }
    return content
}



/**
 * Null or empty names return false without a lookup. Otherwise getPackageInfo throws for an
 * unknown package, and catching that exception is what turns a missing package into false.
 */
@JvmStatic fun isPackageInstalled(context: Context?, packageName: String?): Boolean {
    return if (context == null || packageName == null || TextUtils.isEmpty(
            packageName
        )
    ) false else try {
        context.packageManager.getPackageInfo(packageName, 0) != null
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
}

/**
 * getApplicationLabel returns a CharSequence. A label that is not a String fails the cast and
 * yields null after the trace is printed, just like an unknown package.
 */
@JvmStatic fun getAppLabel(context: Context?, packageName: String?): String? {
    if (context != null && packageName != null) {
        try {
            val pm = context.packageManager
            val ai: ApplicationInfo = pm.getApplicationInfo(packageName, 0)
            return pm.getApplicationLabel(ai) as String
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    return null
}

/**
 * Null when the context or the name is null, or when the package cannot be found.
 */
@JvmStatic fun getAppIcon(context: Context?, packageName: String?): Drawable? {
    if (context != null && packageName != null) {
        try {
            val pm = context.packageManager
            val ai: ApplicationInfo = pm.getApplicationInfo(packageName, 0)
            return ai.loadIcon(pm)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    return null
}

/**
 * The package: Uri targets this app's own details page. NEW_TASK is set because it is started from
 * the application context.
 */
@JvmStatic fun openAppSettings() {
    val ctx: Context = Utils.getApp()
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
    val uri = Uri.parse("package:" + ctx.packageName)
    intent.data = uri
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    ctx.startActivity(intent)
}

/**
 * From API 23 it switches the torch on every back-facing camera that reports a flash unit, through
 * CameraManager. Older versions go through FlashlightUtils. Only CameraAccessException is caught
 * here.
 */
@JvmStatic fun setFlashlight(on: Boolean) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        try {
            val manager: CameraManager =
                CommonApp.instance().getApplicationContext()
                    .getSystemService(Context.CAMERA_SERVICE) as CameraManager
            for (cameraId in manager.getCameraIdList()) {
                val characteristics: CameraCharacteristics =
                    manager.getCameraCharacteristics(cameraId)
                val flashAvailable =
                    characteristics[CameraCharacteristics.FLASH_INFO_AVAILABLE]
                val lensDirection =
                    characteristics[CameraCharacteristics.LENS_FACING]
                // CameraCharacteristics.get can return null, so each value is checked before use.
                if (flashAvailable != null && flashAvailable && lensDirection != null && lensDirection == CameraCharacteristics.LENS_FACING_BACK) {
                    manager.setTorchMode(cameraId, on)
                }
            }
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        }
    } else {
        FlashlightUtils.setFlashlightStatus(on)
    }
}

/**
 * Observable.empty completes at once, and observeOn moves that completion onto the io scheduler,
 * where doOnComplete runs block through Function0Runnable. Nothing is returned to dispose. Because
 * the error consumer is ON_ERROR_MISSING, an exception thrown by block goes to the RxJavaPlugins
 * error handler instead of the caller.
 */
@JvmStatic fun runOnIoThread(block: Function0<Unit>) {
    val emptyConsumer = Functions.emptyConsumer<Any>()
    Observable.empty<Any>().observeOn(Schedulers.io()).doOnComplete(Function0Runnable(block))
        .subscribe(emptyConsumer, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, emptyConsumer)
}

/**
 * Same pattern as runOnIoThread, but completion is observed on the Android main thread. Block
 * therefore runs on a later turn of the main loop, even when this is called from the main thread.
 */
@JvmStatic fun runOnMainThread(block: Function0<Unit>) {
    val emptyConsumer = Functions.emptyConsumer<Any>()
    Observable.empty<Any>().observeOn(AndroidSchedulers.mainThread())
        .doOnComplete(RunnableAction(block))
        .subscribe(emptyConsumer, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, emptyConsumer)
}


/**
 * Returns an empty string when the package is not found. versionName itself may still be null for
 * an installed package.
 */
@JvmStatic fun  getVersionName(context: Context, pkgName: String): String? {
    var version: String? = ""
    try {
        version =  context.packageManager.getPackageInfo(pkgName, 0).versionName
    } catch (e: Exception) {
        e.printStackTrace()
        version = ""
    }
    return version
}

/**
 * Returns 0 for an unknown package and otherwise reads the int versionCode field.
 */
@JvmStatic fun  getVersionCode(context: Context, pkgName: String): Int {
    var version =0
    try {
        version =  context.packageManager.getPackageInfo(pkgName, 0).versionCode
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return version
}

/**
 * Sets navigation-hiding immersive flags on the window's layout params. Reassigning attributes is
 * what makes the window apply them.
 */
@JvmStatic fun setFullScreenImmersive(activity: Activity) {
    val params = activity.window.attributes
    params.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE
    activity.window.attributes = params
}

/**
 * Identical to newBuilder; createStringBuilder below forwards here.
 */
@JvmStatic fun newBuilderWith(str: String): StringBuilder {
    return StringBuilder(str)
}

@JvmStatic fun newBuilder(str: String): StringBuilder {
    return StringBuilder(str)
}

val json: JSONObject?
    get() {
        RuntimeException("init come first")
        return null
    }

/**
 * Assembles count bytes from offset, lowest byte first, so bytes 01 02 03 with count 3 give
 * 0x030201. The 0xff mask stops a negative byte from sign-extending over the higher bytes.
 */
@JvmStatic fun readLittleEndian(bytes: ByteArray, offset: Int, count: Int): Long {
    var value = 0L
    for (k in 0 until count) {
        value = value or ((bytes[offset + k].toLong() and 0xffL) shl (k * 8))
    }
    return value
}

/**
 * Inverse of readLittleEndian: writes the low count bytes of value, lowest first, so 0x1234 with
 * count 2 writes 34 12. Any higher bits are dropped.
 */
@JvmStatic fun writeLittleEndian(bytes: ByteArray, offset: Int, value: Long, count: Int) {
    for (k in 0 until count) {
        bytes[offset + k] = (value ushr (k * 8)).toInt().toByte()
    }
}

// 9-byte header: flag byte, then compressed size and original size as 4-byte little-endian values
@JvmStatic fun writeHeader(bytes: ByteArray, level: Int, compressible: Boolean, originalSize: Int, compressedSize: Int) {
    // Flag byte layout: bit 0 marks compressed data, bit 1 is always set, the level goes into bits
    // 2 and up, and 0x40 is always set. Level 1 compressed gives 0x47, and level 3 stored gives
    // 0x4E.
    bytes[0] = ((if (compressible) 1 else 0) or 2).toByte()
    bytes[0] = ((level shl 2).toByte().toInt() or bytes[0].toInt()).toByte()
    bytes[0] = (bytes[0].toInt() or 0x40).toByte()
    bytes[0] = (bytes[0].toInt() or 0).toByte()
    // Both sizes are four-byte little-endian values, at offsets 1 and 5. compressedSize counts the
    // nine header bytes too.
    writeLittleEndian(bytes, 1, compressedSize.toLong(), 4)
    writeLittleEndian(bytes, 5, originalSize.toLong(), 4)
}

// LZ compression at level 1 or 3; input that does not shrink is stored uncompressed after the header
@JvmStatic fun compress(source: ByteArray, level: Int): ByteArray {
    // Scratch output sized to the input plus 400 bytes; the result is trimmed to the written
    // length at the end.
    val dest = ByteArray(source.size + 400)
    // Per bucket of the 12-bit hash, so 4096 buckets. cachetable holds the last three-byte value
    // seen at level 1. hashCounter holds a literal-seen marker at level 1 and an insertion count
    // at level 3. hashtable holds recent positions: one per bucket at level 1, a 16-slot ring at
    // level 3.
    val cachetable = IntArray(4096)
    val hashCounter = ByteArray(4096)
    // Matching stops 11 bytes before the end, leaving room for the look-ahead reads. The tail loop
    // copies the remaining bytes as literals.
    val lastMatchStart = source.size - 6 - 4 - 1
    // The level is checked before the empty-input case, so an unsupported level throws even for an
    // empty array.
    if (level != 1 && level != 3) {
        throw RuntimeException("Java version only supports level 1 and 3")
    }
    val hashtable: Array<IntArray> = if (level == 1) {
        Array(4096) { IntArray(1) }
    } else {
        Array(4096) { IntArray(16) }
    }
    // Empty input with a valid level returns an empty array with no header at all.
    if (source.size == 0) {
        return ByteArray(0)
    }
    // Output starts at 13: nine header bytes, then the first four-byte control word reserved at
    // offset 9.
    var dst = 13
    // fetch holds the next three input bytes as a little-endian int. Inputs shorter than 11 bytes
    // skip the main loop and go straight to the tail loop.
    var fetch = if (lastMatchStart >= 0) readLittleEndian(source, 0, 3).toInt() else 0
    var cwordPtr = 9
    var src = 0
    // The control word starts with a sentinel bit at bit 31. Each emitted item shifts it right one
    // place and puts a 1 at the top for a match or a 0 for a literal. When the sentinel reaches
    // bit 0 the word holds 31 flags and is flushed, with the earliest item in bit 0.
    var cwordVal = 0x80000000L
    var lits = 0
    while (src <= lastMatchStart) {
        if ((cwordVal and 1L) == 1L) {
            // Past three quarters of the input, the input is stored uncompressed unless output has
            // shrunk by about 1/32 of the bytes consumed. For 1000 bytes at src 760, which is past
            // 750, the limit is 760 - 23 = 737, so a dst of 740 triggers the stored copy. This is
            // checked only when a control word fills.
            if (src > (source.size shr 2) * 3 && dst > src - (src shr 5)) {
                val stored = ByteArray(source.size + 9)
                writeHeader(stored, level, false, source.size, source.size + 9)
                System.arraycopy(source, 0, stored, 9, source.size)
                return stored
            }
            // ushr 1 drops the sentinel and bit 31 is set before the word is written at its
            // reserved slot. The next word's slot is then reserved at the current output position.
            writeLittleEndian(dest, cwordPtr, (cwordVal ushr 1) or 0x80000000L, 4)
            cwordVal = 0x80000000L
            cwordPtr = dst
            dst += 4
        }
        // Longest match allowed: normally 255, cut to source.size - 4 - src near the end.
        var remaining = 255
        if (level == 1) {
            // 12-bit hash of the three bytes; for example fetch 0x030201 gives (0x30 xor 0x030201)
            // and 0xfff = 0x231.
            val hash = ((fetch ushr 12) xor fetch) and 0xfff
            val candidate = hashtable[hash][0]
            // Level 1 accepts a match without comparing bytes at the candidate. cache is zero only
            // when this bucket last saw the same three bytes, and hashCounter is nonzero only once
            // a literal has passed through the bucket.
            val cache = cachetable[hash] xor fetch
            cachetable[hash] = fetch
            hashtable[hash][0] = src
            var isMatch = false
            if (cache == 0 && hashCounter[hash].toInt() != 0) {
                // A candidate within two bytes overlaps the current position. It is accepted only
                // as a run: the candidate directly behind, at least three literals since the last
                // match, and six equal bytes around src.
                isMatch = if (src - candidate <= 2) {
                    src == candidate + 1 && lits >= 3 && src > 3 &&
                        source[src] == source[src - 3] && source[src] == source[src - 2] &&
                        source[src] == source[src - 1] && source[src] == source[src + 1] &&
                        source[src] == source[src + 2]
                } else {
                    true
                }
            }
            if (isMatch) {
                cwordVal = (cwordVal ushr 1) or 0x80000000L
                var matchEnd = src + 3
                // Level-1 tokens carry the bucket hash in place of a distance. When the fourth
                // byte differs, a 3-byte match is written as two bytes with low nibble 1, which is
                // 3 - 2.
                if (source[candidate + 3] != source[matchEnd]) {
                    val token = (hash shl 4) or 1
                    dest[dst + 0] = (token ushr 0).toByte()
                    dest[dst + 1] = (token ushr 8).toByte()
                    dst += 2
                } else {
                    if (source.size - 4 - src + 1 - 1 <= 255) {
                        remaining = source.size - 4 - src + 1 - 1
                    }
                    matchEnd = src + 4
                    // Extends byte by byte while the match continues, up to remaining; the first
                    // two steps are written out separately.
                    if (source[candidate + matchEnd - src] == source[matchEnd]) {
                        matchEnd++
                        if (source[candidate + matchEnd - src] == source[matchEnd]) {
                            var length: Int
                            do {
                                matchEnd++
                                length = matchEnd - src
                            } while (source[candidate + length] == source[matchEnd] && length < remaining)
                        }
                    }
                    var matchLength = matchEnd - src
                    val token = hash shl 4
                    // Lengths of 18 or more take three bytes, with the length in the top byte and
                    // a zero low nibble. Shorter ones store length - 2 in the low nibble, so
                    // length 10 in bucket 0x123 packs as 0x1238, written 38 12.
                    if (matchLength >= 18) {
                        writeLittleEndian(dest, dst, (token or (matchLength shl 16)).toLong(), 3)
                        dst += 3
                    } else {
                        matchLength -= 2
                        val packed = token or matchLength
                        dest[dst + 0] = (packed ushr 0).toByte()
                        dest[dst + 1] = (packed ushr 8).toByte()
                        dst += 2
                    }
                }
                // Resumes after the match with a fresh three-byte fetch. lits resets, so the run
                // test above needs three new literals.
                fetch = readLittleEndian(source, matchEnd, 3).toInt()
                src = matchEnd
                lits = 0
                continue
            }
            lits++
            hashCounter[hash] = 1
            dest[dst] = source[src]
            cwordVal = cwordVal ushr 1
            src++
            dst++
            fetch = ((fetch ushr 8) and 0xffff) or ((source[src + 2].toInt() and 0xff) shl 16)
            continue
        }
        // Level 3 path. The match-insertion loop leaves fetch set for another position, so it is
        // re-read here.
        fetch = readLittleEndian(source, src, 3).toInt()
        if (source.size - 4 - src + 1 - 1 <= 255) {
            remaining = source.size - 4 - src + 1 - 1
        }
        val hash = ((fetch ushr 12) xor fetch) and 0xfff
        var counter = hashCounter[hash].toInt()
        var bestOffset = 0
        var bestLength = 0
        var k = 0
        // A byte counter past 127 reads negative, meaning the ring has wrapped and all 16 slots
        // hold positions. Otherwise only the first counter slots are filled.
        while (k < 16 && (counter > k || counter < 0)) {
            val candidate = hashtable[hash][k]
            // A candidate must match all three bytes, since hashes collide, and must lie more than
            // two bytes before src so it does not overlap. The longest extension wins; on a tie
            // the later, closer candidate is kept.
            if (fetch.toByte() == source[candidate] && (fetch ushr 8).toByte() == source[candidate + 1] &&
                (fetch ushr 16).toByte() == source[candidate + 2] && candidate < src - 2
            ) {
                var length = 3
                while (source[candidate + length] == source[src + length] && length < remaining) {
                    length++
                }
                if (length > bestLength || length == bestLength && candidate > bestOffset) {
                    bestLength = length
                    bestOffset = candidate
                }
            }
            k++
        }
        // The ring slot is counter mod 16, so the 17th insertion overwrites the oldest entry.
        hashtable[hash][counter and 0xf] = src
        counter++
        hashCounter[hash] = counter.toByte()
        val distance = src - bestOffset
        if (bestLength >= 3 && distance < 131071) {
            // Every position inside the match is also inserted into its bucket, so later searches
            // can find matches that start mid-way.
            for (u in 1 until bestLength) {
                val position = src + u
                fetch = readLittleEndian(source, position, 3).toInt()
                val nextHash = ((fetch ushr 12) xor fetch) and 0xfff
                val count = hashCounter[nextHash]
                hashCounter[nextHash] = (count + 1).toByte()
                hashtable[nextHash][count.toInt() and 0xf] = position
            }
            src += bestLength
            cwordVal = (cwordVal ushr 1) or 0x80000000L
            // The low two bits tag the form. 0 is one byte for length 3 with distance up to 63, so
            // distance 40 gives 0xA0. 1 is two bytes for length 3 with distance up to 16383. 2 is
            // two bytes for lengths up to 18 and distance up to 1023, with length - 3 in bits 2–5;
            // length 10 at distance 500 gives 32030. 3 is either three bytes with length - 2 in
            // bits 2–6, or four bytes with those bits zero and length - 3 from bit 7.
            if (bestLength == 3 && distance <= 63) {
                writeLittleEndian(dest, dst, (distance shl 2).toLong(), 1)
                dst++
            } else if (bestLength == 3 && distance <= 16383) {
                writeLittleEndian(dest, dst, ((distance shl 2) or 1).toLong(), 2)
                dst += 2
            } else if (bestLength <= 18 && distance <= 1023) {
                writeLittleEndian(dest, dst, ((distance shl 6) or ((bestLength - 3) shl 2) or 2).toLong(), 2)
                dst += 2
            } else if (bestLength <= 33) {
                writeLittleEndian(dest, dst, ((distance shl 7) or ((bestLength - 2) shl 2) or 3).toLong(), 3)
                dst += 3
            } else {
                writeLittleEndian(dest, dst, ((distance shl 15) or ((bestLength - 3) shl 7) or 3).toLong(), 4)
                dst += 4
            }
        } else {
            // No usable match, so one literal is copied and a 0 flag is recorded.
            dest[dst] = source[src]
            src++
            dst++
            cwordVal = cwordVal ushr 1
        }
    }
    // Tail: the last bytes, which the main loop never examines, are copied as literals, with
    // control words flushed the same way.
    while (src <= source.size - 1) {
        if ((cwordVal and 1L) == 1L) {
            writeLittleEndian(dest, cwordPtr, (cwordVal ushr 1) or 0x80000000L, 4)
            cwordPtr = dst
            cwordVal = 0x80000000L
            dst += 4
        }
        dest[dst] = source[src]
        src++
        dst++
        cwordVal = cwordVal ushr 1
    }
    // Shifts the sentinel down to bit 0 so the last, partly filled word is laid out like a full
    // one: earliest flag in bit 0 and zeros above the used flags.
    while ((cwordVal and 1L) != 1L) {
        cwordVal = cwordVal ushr 1
    }
    writeLittleEndian(dest, cwordPtr, (cwordVal ushr 1) or 0x80000000L, 4)
    // dst is the total written length including the header, so it serves as both the recorded
    // compressed size and the length of the trimmed result.
    writeHeader(dest, level, true, source.size, dst)
    val result = ByteArray(dst)
    System.arraycopy(dest, 0, result, 0, dst)
    return result
}

/**
 * While CamouflageSwitch.enabled is on, the properties file at CamouflageFiles.CONFIG_PATH can
 * force the answer: "temp_camouflage_install" gives true and "temp_camouflage_uninstall" gives
 * false. Any other value, a missing file, a read error or no storage permission falls through to
 * the real package lookup.
 */
@JvmStatic fun isWeChatInstalled(context: Context?): Boolean {
    if (CamouflageSwitch.enabled) {
        // Creates the shared CamouflageConfig lazily with a double-checked lock on its class. Its
        // instance then serialises the file read.
        if (CamouflageConfig.instance == null) {
            synchronized(CamouflageConfig::class.java) {
                if (CamouflageConfig.instance == null) {
                    CamouflageConfig.instance = CamouflageConfig()
                }
            }
        }
        val config = CamouflageConfig.instance!!
        var mode = "temp_camouflage_close"
        synchronized(config) {
            // The switch is checked again inside the lock, and the file is read only with
            // external-storage read permission.
            if (CamouflageSwitch.enabled && PermissionUtils.isGranted("android.permission.READ_EXTERNAL_STORAGE")) {
                val properties = Properties()
                try {
                    val property = FileInputStream(CamouflageFiles.CONFIG_PATH).use { stream ->
                        properties.load(stream)
                        properties.getProperty("temp_camouflage_weixin", "temp_camouflage_close")
                    }
                    mode = property
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        if ("temp_camouflage_install" == mode) {
            return true
        }
        if ("temp_camouflage_uninstall" == mode) {
            return false
        }
    }
    // Real check: an Activity context uses AppUtils.isAppInstalled. Anything else, including null,
    // goes through isPackageInstalled with the application context. Both look up the same package
    // name.
    if (context != null && context is Activity) {
        return AppUtils.isAppInstalled("com.tencent.mm")
    }
    return isPackageInstalled(Utils.getApp(), "com.tencent.mm")
}

/**
 * Concatenates array1 and the extra elements into a new array. It returns null whenever the
 * RomUtils check on its first line reports true, and a null array1 yields a copy of the extras.
 */
@Suppress("UNCHECKED_CAST")
@JvmStatic fun <T> addAll(array1: Array<T>?, vararg array2: T): Array<T>? {
    if (RomUtils.isOppo()) {
        return null
    }
    if (array1 == null) {
        return array2.clone() as Array<T>
    }
    // The result is created by reflection with array1's runtime component type rather than T, so a
    // String[] passed as Array<Any> still yields a String[].
    val componentType: Class<*> = array1.javaClass.componentType
    val joined = java.lang.reflect.Array.newInstance(componentType, array1.size + array2.size) as Array<T>
    System.arraycopy(array1, 0, joined, 0, array1.size)
    try {
        // Copying an element that array1's component type cannot hold throws ArrayStoreException.
        // If the two component types are incompatible, it becomes an IllegalArgumentException
        // naming both; otherwise the original exception is rethrown.
        System.arraycopy(array2, 0, joined, array1.size, array2.size)
        return joined
    } catch (e: ArrayStoreException) {
        val componentType2: Class<*> = array2.javaClass.componentType
        if (!componentType.isAssignableFrom(componentType2)) {
            val builder = newBuilderWith("Cannot store ").append(componentType2.name)
                .append(" in an array of ").append(componentType.name)
            throw IllegalArgumentException(builder.toString(), e)
        }
        throw e
    }
}

/**
 * Walks dir recursively and collects every entry whose name ends with suffix, ignoring case. A
 * matching directory is both added and descended into. Returns null when dir is not a directory,
 * and an empty list for an empty or unreadable one.
 */
@JvmStatic fun listFilesBySuffix(dir: File?, suffix: String): List<File>? {
    if (!FileUtils.isDir(dir)) {
        return null
    }
    val result = ArrayList<File>()
    val files = dir!!.listFiles()
    if (files != null && files.size != 0) {
        for (child in files) {
            if (child.name.uppercase(Locale.getDefault()).endsWith(suffix.uppercase(Locale.getDefault()))) {
                result.add(child)
            }
            if (child.isDirectory) {
                // The recursive call only happens for directories, which is why its result can be
                // asserted non-null.
                result.addAll(listFilesBySuffix(child, suffix)!!)
            }
        }
    }
    return result
}

// The same helpers as the callers name them
@JvmStatic fun isCamouflageActive(context: Context?) = isWeChatInstalled(context)
@JvmStatic fun createStringBuilder(str: String) = newBuilderWith(str)
@JvmStatic fun setMemberState(vip: Boolean) = setVip(vip)
@JvmStatic fun isAdFree() = isVip()
/**
 * Passes straight through to FileUtils.listFilesInDir rather than to a helper of this object.
 */
@JvmStatic fun listFilesInDir(dirPath: String?): List<File> = FileUtils.listFilesInDir(dirPath)

/** A dimension of the android package by its name (status_bar_height…), 0 when there is none. */
@JvmStatic fun getDimensionByName(context: Context, name: String): Int {
    // getIdentifier returns 0 for an unknown name. getDimensionPixelSize converts the found
    // dimension to whole pixels for the current display.
    val id = context.resources.getIdentifier(name, "dimen", "android")
    return if (id == 0) 0 else context.resources.getDimensionPixelSize(id)
}
}
