/*
 * The initializer calls StringDecryptor.decrypt once, when the object is first accessed, and
 * discards the result.
 */
package unnamed

object ConstantsHolder2 {
    init {
        StringDecryptor.decrypt("")
    }
}
