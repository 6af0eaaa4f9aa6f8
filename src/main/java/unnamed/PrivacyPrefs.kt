/*
 * Stores the privacy-agreement answer in MMKV under one key. Reading before any write returns
 * false, so the user counts as not agreed.
 */
package unnamed

/** Whether the user agreed to the privacy terms that the first-start permission dialog asks for. */
object PrivacyPrefs {
    const val KEY_AGREE_PERMISSION = "KEY_AGREE_PERMISSION"

    @JvmStatic
    fun setAgreePermission(agree: Boolean) {
        MmkvStore2.kv.encode(KEY_AGREE_PERMISSION, agree)
    }

    @JvmStatic
    fun isAgreePermission(): Boolean = MmkvStore2.getBool(KEY_AGREE_PERMISSION, false)
}
