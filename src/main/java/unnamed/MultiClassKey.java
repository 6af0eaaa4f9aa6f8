/*
 * Key made of three classes for hash-based lookups. equals requires the exact same class, equal
 * first and second, and third matched through ImageUtils.safeEquals. hashCode combines the same
 * three parts.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Composite key made of up to three classes; the third one may be null.
 */
public class MultiClassKey {
    /**
     * The fields are public and mutable; changing them while the key sits in a hash map strands it
     * under its old hash.
     */
    public Class<?> first, second;
    public Class<?> third;

    /**
     * first and second stay null here, and equals and hashCode dereference them, so both must be
     * set before either method is called.
     */
    public MultiClassKey() {
    }

    public MultiClassKey(@NonNull Class<?> first, @NonNull Class<?> second, @Nullable Class<?> third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // An exact class check, so an instance of a subclass never equals a MultiClassKey.
        if (o == null || MultiClassKey.class != o.getClass()) {
            return false;
        }

        MultiClassKey that = (MultiClassKey) o;

        if (!first.equals(that.first)) {
            return false;
        }
        if (!second.equals(that.second)) {
            return false;
        }
        if (!ImageUtils.safeEquals(third, that.third)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = first.hashCode();
        result = 31 * result + second.hashCode();
        // A null third contributes 0, so keys that differ only by a null third hash alike.
        result = 31 * result + (third != null ? third.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // third is not included in this text.
        return "MultiClassKey{" +
                "first=" + first +
                ", second=" + second +
                '}';
    }
}
