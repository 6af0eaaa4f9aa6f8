package unnamed

import android.content.Context

object AssetUtils {
    @JvmStatic
    fun readAssetAsString(context: Context, fileName: String): String {
        val assetManager = context.assets
        return assetManager.open(fileName).bufferedReader(Charsets.UTF_8).use { it.readText() }
    }
}
