/*
 * Forwards the flag unchanged to PrivacyPrefs.setAgreePermission and stores nothing itself.
 */
package unnamed

/** The privacy agreement flag of PrivacyPrefs under the name PrivacyDialogClickListener2 uses. */
object AgreementPrefs {
    @JvmStatic
    fun setAgreed(agreed: Boolean) = PrivacyPrefs.setAgreePermission(agreed)
}
