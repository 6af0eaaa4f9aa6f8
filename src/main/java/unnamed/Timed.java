/*
 * Immutable holder that pairs a value with a time and its TimeUnit, with equality and hashing over
 * all three fields.
 */
package unnamed;

import io.reactivex.annotations.NonNull;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class Timed<T> {
    public final T            value;
    public final long         time;
    public final TimeUnit unit;

    public Timed(@NonNull T value, long time, @NonNull TimeUnit unit) {
        this.value = value;
        this.time = time;
        // Only the unit is checked for null. The value may still be null despite the annotation,
        // and equals and hashCode both handle that.
        this.unit = Objects.requireNonNull(unit, "unit is null");
    }

    /**
     * Check another Timed instance for equality.
     * @param o the other object
     * @return true if equals
     */
    @Override public boolean equals(Object o) {
        if (o instanceof Timed) {
            Timed<?> other = (Timed<?>)o;
            return ObjectHelper.areEqual(value, other.value)
                    && time == other.time
                    && ObjectHelper.areEqual(unit, other.unit);
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = value != null ? value.hashCode() : 0;
        // XORs a shifted copy of time into itself before the int cast, so bits above the low word
        // also affect the hash.
        h = h * 31 + (int)((time >>> 31) ^ time);
        h = h * 31 + unit.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "Timed[time=" + time + ", unit=" + unit + ", value=" + value + "]";
    }
}
