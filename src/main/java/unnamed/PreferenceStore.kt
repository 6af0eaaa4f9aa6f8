/*
 * Opens a private SharedPreferences file from the given context and reads one string entry from
 * it.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

open class PreferenceStore(val context: Context) {
    val preferences: SharedPreferences =
        context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE)

    fun readString(): String = preferences.getString(StringDecoder.decode(""), "")!!
}
