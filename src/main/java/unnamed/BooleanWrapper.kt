/*
 * Holds one mutable flag with value equality: equals and hashCode depend only on flag, so true
 * hashes to 1 and false to 0, and toString appends the flag and ')' to a decrypted prefix.
 */
package unnamed

class BooleanWrapper {
    @JvmField
    var flag: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BooleanWrapper) return false

        if (flag != other.flag) return false

        return true
    }

    override fun hashCode(): Int {
        return if (flag) 1 else 0
    }

    override fun toString(): String {
        return SharedHelpers.appendBoolAndChar(StringBuilder().append(StringDecryptor.decrypt("")), flag, ')')
    }
}
