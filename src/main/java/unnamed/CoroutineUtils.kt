/*
 * A stateless object of static helpers for Java callers. It covers lazy values, resource and toast
 * shortcuts, storage paths, fragment removal and the exception for an unset lateinit property.
 * None of the helpers keeps state between calls.
 */
package unnamed

import android.content.Context
import android.os.Environment
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.zp.z_file.content.ZFileConfiguration
import java.io.File

/** Small Kotlin helpers the app's files share. */
object CoroutineUtils {
    /** Closes [closeable], ignoring a failure to close. */
    @JvmStatic
    fun closeQuietly(closeable: java.io.Closeable?) {
        // A null closeable does nothing. Any Exception from close is caught and ignored, so a
        // failed close never reaches the caller.
        try {
            closeable?.close()
        } catch (e: Exception) {
        }
    }

    /** A value made by [initializer] on first use, then kept. */
    @JvmStatic
    fun <T> lazyValue(initializer: () -> T): Lazy<T> = lazy(initializer)

    /**
     * Behaves the same as lazyValue. Both use Kotlin's default synchronized lazy, so the
     * initializer runs at most once, even across threads.
     */
    @JvmStatic
    fun <T> createLazy(initializer: () -> T): Lazy<T> = lazy(initializer)

    @JvmStatic
    fun getString(context: Context, resId: Int): String = context.getString(resId)

    @JvmStatic
    @JvmOverloads
    fun showToast(context: Context, msg: String, duration: Int = Toast.LENGTH_SHORT) {
        Toast.makeText(context, msg, duration).show()
    }

    /** Root of the shared storage. */
    @JvmStatic
    fun getRootPath(): String = Environment.getExternalStorageDirectory().path

    /**
     * Returns only the last name element and never touches the disk. For example,
     * "/sdcard/Download/a.apk" gives "a.apk".
     */
    @JvmStatic
    fun getFileName(filePath: String): String = File(filePath).name

    /** The file manager's configuration. */
    @JvmStatic
    fun getFileConfig(): ZFileConfiguration = getFileConfiguration()

    /** Removes the fragment (e.g. a dialog) the activity holds under the tag. */
    @JvmStatic
    fun removeFragmentByTag(activity: FragmentActivity?, tag: String) {
        // Returns quietly when there is no activity or no fragment under the tag.
        val manager = activity?.supportFragmentManager ?: return
        val fragment = manager.findFragmentByTag(tag) ?: return
        // commitAllowingStateLoss lets the removal run even after the activity has saved its
        // state. The cost is that the removal can be lost if that saved state is restored.
        manager.beginTransaction().remove(fragment).commitAllowingStateLoss()
    }

    /**
     * The Nothing return type tells Kotlin callers the call never returns normally. The message
     * uses the property name exactly as given.
     */
    @JvmStatic
    fun throwUninitializedPropertyAccess(propertyName: String): Nothing =
        throw UninitializedPropertyAccessException("lateinit property $propertyName has not been initialized")
}
