package unnamed

import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference
import kotlin.jvm.JvmField

/**
 * Weak reference that keeps the referent's hash code
 */
class HashedWeakReference<T>(
    referent: T,
    queue: ReferenceQueue<T>?
) : WeakReference<T>(referent, queue) {
    @JvmField
    val hash = referent.hashCode()
}
