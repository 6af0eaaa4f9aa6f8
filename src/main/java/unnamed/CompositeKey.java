/*
 * Value key pairing two strings with a mode and flags. equals and hashCode compare the same four
 * fields, so it works in hash-based collections.
 */
package unnamed;

import android.os.Build;

public class CompositeKey {
    public final String first;
    public final String second;
    public int mode;
    public int flags;

    public CompositeKey(String first, String second) {
        this.first = first;
        this.second = second;
        // mode is 3 on API 24 and later and stays 0 below it, while flags always starts at 1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mode = 3;
        }
        flags = 1;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CompositeKey)) return false;

        final CompositeKey that = (CompositeKey) o;

        // The public mode and flags fields take part in equality, so changing them on a key
        // already stored in a map changes its hash and can make it unfindable.
        if (mode != that.mode) return false;
        if (flags != that.flags) return false;
        if (first != null ? !first.equals(that.first) : that.first != null) return false;
        return second != null ? second.equals(that.second) : that.second == null;

    }

    @Override
    public int hashCode() {
        // Null strings hash as 0, and each field is folded in with the usual multiply-by-31
        // scheme.
        int result = first != null ? first.hashCode() : 0;
        result = 31 * result + (second != null ? second.hashCode() : 0);
        result = 31 * result + mode;
        result = 31 * result + flags;
        return result;
    }
}
