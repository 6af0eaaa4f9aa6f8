/*
 * Works out and caches one storage path for the device, then answers which of several stored
 * settings applies to a given path. getStoragePath gathers candidate roots from environment
 * variables, app external-files directories and a built-in directory list, drops unwanted ones,
 * picks one and writes it to preferences, so later calls read the cached value. isUnderStoragePath
 * and isUnderCustomStoragePath prefix-match a path against that value or a separately stored one,
 * and getPathSetting uses both checks plus isRootMarkerPath to choose a preference entry. Every
 * preference access goes through a fresh PreferenceStore.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.os.Environment
import android.text.TextUtils
import java.io.File
import java.util.Locale
import java.util.regex.Pattern

object StoragePathHelper {
    /**
     * Compared by isRootMarkerPath against the end of a slash-trimmed path plus a suffix.
     */
    @JvmField
    val storageRootMarker: String = StringDecryptor.decrypt("")

    init {
        // Decoded at class load; the result is not used.
        StringDecryptor.decrypt("")
    }

    @JvmField
    val storageAliases: List<String> = listOf(StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""))

    /**
     * Mutable list used as the fallback candidate set before API 23 and, at the selection step, as
     * entries a lowercased candidate must not match.
     */
    @JvmField
    val knownStorageDirs: ArrayList<String> = arrayListOf(
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt("")
    )

    @JvmStatic
    fun getStoragePath(context: Context): String {
        val store = getPrefsWrapper(context)
        val prefs = store.preferences
        val key = StringDecryptor.decrypt("")
        var joinToString = ""
        if (!store.preferences.contains(StringDecryptor.decrypt(""))) {
            val storeContext = store.context
            val pathSet = HashSet<String>()
            val str: String? = System.getenv(StringDecryptor.decrypt(""))
            val str2: String? = System.getenv(StringDecryptor.decrypt(""))
            val str3: String? = System.getenv(StringDecryptor.decrypt(""))
            if (TextUtils.isEmpty(str3)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    val externalDirs = storeContext.getExternalFilesDirs(null)
                    for (file: File in externalDirs.filterNotNull()) {
                        // Keeps each external-files path only up to the decoded marker, so a
                        // per-app directory is cut back to its storage root.
                        pathSet.add(file.absolutePath.substring(0, file.absolutePath.indexOf(StringDecryptor.decrypt("")))
                        )
                    }
                } else if (TextUtils.isEmpty(str)) {
                    pathSet.addAll(knownStorageDirs)
                } else {
                    pathSet.add(str!!)
                }
            } else {
                // When the third variable is set, a numeric last piece of the external storage
                // path is treated as a subdirectory: a last piece of "0" gives str3 + separator +
                // "0", while "abc" fails Integer.valueOf, becomes empty and leaves str3 alone.
                val split =
                    Pattern.compile(StringDecryptor.decrypt(""))
                        .split(Environment.getExternalStorageDirectory().absolutePath)
                var str4: String = split[split.size - 1]
                try {
                    Integer.valueOf(str4)
                } catch (unused: NumberFormatException) {
                    str4 = ""
                }
                if (TextUtils.isEmpty(str4)) {
                    pathSet.add(str3!!)
                } else {
                    pathSet.add(StringBuilder().append(str3).append(File.separator)
                        .append(str4).toString())
                }
            }
            if (!TextUtils.isEmpty(str2)) {
                // The limit-0 split keeps trailing empty pieces, which dropLastWhile then removes:
                // "a:b:" gives a and b.
                pathSet.addAll(Regex(File.pathSeparator).split(str2!!, 0).dropLastWhile { it.isEmpty() })
            }
            // Candidates are slash-trimmed, then lose the default root, anything starting with the
            // decoded prefix, and anything starting with the stored string when that string is
            // non-empty. pathSet is a HashSet, so "first" below follows hash order.
            val candidates = pathSet.map { trimChar(it, '/') }.filter { it != getDefaultRootPath(storeContext) &&
                        !it.startsWith(StringDecryptor.decrypt(""), ignoreCase = true) &&
                        (getPrefsWrapper(storeContext).readString()
                            .length == 0 ||
                                !it.startsWith(getPrefsWrapper(storeContext).readString(), ignoreCase = false)) }
            val pattern = Pattern.compile(StringDecryptor.decrypt(""))
            // Preference order: a candidate fully matching the pattern, then one absent from
            // knownStorageDirs after lowercasing, else empty.
            joinToString = candidates.firstOrNull { pattern.matcher(it).matches() }
                    ?: candidates.firstOrNull { !knownStorageDirs.contains(it.lowercase(Locale.getDefault())) }
                    ?: ""

            if (trimChar(joinToString, '/').isEmpty()) {
                val file = File(StringDecryptor.decrypt(""))
                if (file.exists()) {
                    val joinToString2 = file.absolutePath
                    // This early return reads the stored value with the existing file's path as
                    // the default and saves nothing, so discovery repeats on the next call.
                    return prefs.getString(key, joinToString2)!!
                }
                joinToString = candidates.firstOrNull() ?: ""
            }
            // Last resort: scans a directory listing, and each matching name overwrites the
            // previous one, so the last match in listing order wins. Any exception leaves the
            // value empty.
            if (joinToString.length == 0) {
                val compile = Pattern.compile(StringDecryptor.decrypt(""))
                try {
                    val listFiles: Array<File>? = File(StringDecryptor.decrypt(""))
                        .listFiles()
                    if (listFiles != null) {
                        for (file2: File in listFiles) {
                            if (compile.matcher(file2.name).matches()) {
                                joinToString = StringDecryptor.decrypt("") + file2.name
                            }
                        }
                    }
                } catch (unused2: Exception) {
                }
            }
            joinToString = trimChar(joinToString, '/')
            getPrefsWrapper(storeContext).preferences
                .edit().putString(StringDecryptor.decrypt(""), joinToString).apply()
        }
        // On a cached call joinToString is still empty, so that is the default if the key is
        // missing.
        return prefs.getString(key, joinToString)!!
    }

    @JvmStatic
    fun isUnderStoragePath(context: Context, targetPath: String): Boolean {
        // The emptiness check stops an empty stored path from matching every target; the match is
        // case-sensitive.
        return getStoragePath(context).isNotEmpty() && targetPath.startsWith(
            getStoragePath(context), ignoreCase = false)
    }

    @JvmStatic
    fun getCustomStoragePath(context: Context): String {
        return getPrefsWrapper(context).preferences
            .getString(StringDecryptor.decrypt(""), "")!!
    }

    @JvmStatic
    fun isUnderCustomStoragePath(context: Context, targetPath: String): Boolean {
        return getCustomStoragePath(context).isNotEmpty() && targetPath.startsWith(
            getCustomStoragePath(context), ignoreCase = false)
    }

    @JvmStatic
    fun getDefaultRootPath(context: Context): String {
        return if (File(StringDecryptor.decrypt("")).exists())
            StringDecryptor.decrypt("")
        else
            trimChar(Environment.getExternalStorageDirectory().absolutePath, '/')
    }

    @JvmStatic
    fun getPathSetting(context: Context, targetPath: String): String {
        // The custom path is checked before the discovered one, so a target under both gets the
        // custom entries. Each branch then splits on isRootMarkerPath, and every read falls back
        // to "".
        return when {
            isUnderCustomStoragePath(context, targetPath) -> when {
                isRootMarkerPath(targetPath) -> getPrefsWrapper(context).preferences
                    .getString(StringDecryptor.decrypt(""), "")!!
                else -> getPrefsWrapper(context).preferences
                    .getString(StringDecryptor.decrypt(""), "")!!
            }
            isUnderStoragePath(context, targetPath) -> when {
                isRootMarkerPath(targetPath) -> getPrefsWrapper(context).preferences
                    .getString(StringDecryptor.decrypt(""), "")!!
                else -> getPrefsWrapper(context).preferences
                    .getString(StringDecryptor.decrypt(""), "")!!
            }
            else -> when {
                isRootMarkerPath(targetPath) -> getPrefsWrapper(context).preferences
                    .getString(StringDecryptor.decrypt(""), "")!!
                else -> getPrefsWrapper(context).preferences
                    .getString(StringDecryptor.decrypt(""), "")!!
            }
        }
    }

    @JvmStatic
    fun isRootMarkerPath(s: String): Boolean {
        // Slashes are trimmed before the suffix is added, so "x/" and "x" give the same answer.
        return (trimChar(s, '/') + StringDecryptor.decrypt("")).endsWith(storageRootMarker, ignoreCase = false)
    }

    @JvmStatic
    fun getPrefsWrapper(context: Context): PreferenceStore {
        // Builds a new wrapper on each call; nothing is cached here.
        return PreferenceStore(context)
    }

    /** The text without the given character at either end. */
    @JvmStatic
    fun trimChar(s: String, c: Char): String = s.trim(c)
}
