/*
 * Reads a whole asset file as UTF-8 text; the extension lets any Context call it directly.
 */
package unnamed

import android.content.Context

object AssetUtils {
    @JvmStatic
    fun readAssetAsString(context: Context, fileName: String): String {
        val assetManager = context.assets
        return assetManager.open(fileName).bufferedReader(Charsets.UTF_8).use { it.readText() }
    }
}

fun Context.readAsset(fileName: String): String = AssetUtils.readAssetAsString(this, fileName)
