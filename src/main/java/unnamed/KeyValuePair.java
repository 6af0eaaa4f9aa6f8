/*
 * Immutable key/value pair whose identity depends on the key alone.
 */
package unnamed;

public class KeyValuePair {
    public final String key;
    public final Object value;

    public KeyValuePair(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class is compared, so a subclass instance never equals a KeyValuePair.
        if (o == null || KeyValuePair.class != o.getClass()) return false;

        KeyValuePair that = (KeyValuePair) o;

        // The value is ignored: pairs ("a", 1) and ("a", 2) are equal, and hashCode follows the
        // same rule.
        return key != null ? key.equals(that.key) : that.key == null;
    }

    @Override
    public int hashCode() {
        return key != null ? key.hashCode() : 0;
    }


    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("KeyValue{");
        sb.append("key='").append(key).append('\'');
        sb.append(", value=").append(value);
        sb.append('}');
        return sb.toString();
    }
}
