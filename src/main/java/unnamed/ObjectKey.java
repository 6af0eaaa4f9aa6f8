/*
 * Lets any non-null object serve as a key. Equality and hashing delegate to the wrapped object,
 * and the digest is fed the bytes of its toString in CHARSET.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.security.MessageDigest;
import java.util.Objects;

/**
 * A {@link Key} implementation that wraps an arbitrary object.
 */
public final class ObjectKey implements Key {
    public final Object object;

    public ObjectKey(@NonNull Object object) {
        // Null is rejected here, which is why equals, hashCode and updateDigest can call the
        // wrapped object without checking it.
        this.object = Objects.requireNonNull(object, "Argument must not be null");
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ObjectKey) {
            ObjectKey other = (ObjectKey) o;
            return object.equals(other.object);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return object.hashCode();
    }

    @Override
    public String toString() {
        return StringHelper2.newBuilderWith("ObjectKey{object=").append(object).append('}').toString();
    }

    /**
     * Because the digest bytes come from toString, equal wrapped objects give equal digests only
     * if their toString output also matches.
     */
    @Override
    public void updateDigest(@NonNull MessageDigest messageDigest) {
        messageDigest.update(object.toString().getBytes(CHARSET));
    }
}
