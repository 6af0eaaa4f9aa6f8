/*
 * Top-level shortcuts for the file manager code. getFileConfiguration, defaultConfig,
 * getZFileConfig, getFileConfig, getFileManager and FileManagerConfig.getConfig all return the one
 * configuration in FileManagerHelper.Holder.instance. The toast, string, suffix and fragment
 * helpers come in plain and extension forms. The @JvmName on an extension is needed because it
 * would compile to the same static signature as its plain twin and clash on the JVM.
 */
package unnamed

import android.content.Context
import android.os.Environment
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.zp.z_file.content.ZFileBean
import com.zp.z_file.content.ZFileConfiguration
import java.io.File
import java.util.Collections

// 文件管理各处取配置、根目录与排序的简写

fun getFileConfiguration(): ZFileConfiguration = FileManagerHelper.Holder.instance.configuration

fun getDefaultPath(): String = Environment.getExternalStorageDirectory().absolutePath

fun getFile(path: String): File = File(path)

/**
 * Sorts in place; Collections.sort is stable, so items the comparator sees as equal keep their
 * order.
 */
fun <T> sortList(list: MutableList<T>, comparator: Comparator<in T>) = Collections.sort(list, comparator)

fun <T> sortFolders(list: MutableList<T>, comparator: Comparator<in T>) = sortList(list, comparator)
fun defaultConfig(): ZFileConfiguration = getFileConfiguration()
/**
 * Case-insensitive and expects the suffix without a dot: ("Photo.JPG", "jpg") is true, while the
 * suffix ".jpg" looks for "..jpg" and is false.
 */
fun matchesSuffix(name: String, suffix: String): Boolean = name.lowercase().endsWith(".${suffix.lowercase()}")

@JvmName("nameMatchesSuffix")
fun String.matchesSuffix(suffix: String): Boolean = matchesSuffix(this, suffix)

/** 筛选项“其他”：不属于任何已知后缀的文件 */
fun String.isOtherType(): Boolean = this == "other"

fun String.logShowLog(tag: String?) {
    // The message goes first and the tag second, and the tag may be null.
    StringHelper2.logShowLog(this, tag)
}

fun Context.showCenterShortToast(msg: String) =
    Toast.makeText(this, msg, Toast.LENGTH_SHORT).apply { setGravity(android.view.Gravity.CENTER, 0, 0) }.show()

fun getZFileConfig(): ZFileConfiguration = getFileConfiguration()

fun getFileConfig(): ZFileConfiguration = getFileConfiguration()

fun showToast(context: Context, msg: String) = Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()

fun Context.toast(msg: String) = showToast(this, msg)

fun getStringById(context: Context, id: Int): String = context.getString(id)

fun getStringRes(context: Context, id: Int): String = getStringById(context, id)

fun removeFragmentByTag(activity: FragmentActivity, tag: String) {
    // No fragment with that tag means nothing happens.
    val fragment = activity.supportFragmentManager.findFragmentByTag(tag) ?: return
    // commit only schedules the removal, so the fragment is still there when this returns; after
    // the activity has saved its state, commit throws.
    activity.supportFragmentManager.beginTransaction().remove(fragment).commit()
}

@JvmName("stringById")
fun Context.getStringById(id: Int): String = getString(id)
@JvmName("removeTaggedFragment")
fun FragmentActivity.removeFragmentByTag(tag: String) = removeFragmentByTag(this, tag)
/**
 * Only wraps the path; the file need not exist.
 */
fun String.toFile(): File = File(this)

fun String.toLowerCasePath(): String = FilePathUtils.toLowerCasePath(this)

fun getFileManager(): ZFileConfiguration = getFileConfiguration()

/** 文件管理配置的另一种取法 */
object FileManagerConfig {
    @JvmStatic
    fun getConfig(): ZFileConfiguration = getFileConfiguration()
}
