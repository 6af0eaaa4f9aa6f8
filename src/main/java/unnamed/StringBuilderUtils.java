/*
 * Each append method writes the label, then the value, and returns the same builder so calls can
 * chain. Example: appendInt(newBuilderWith("Ad{"), 3, "id=") holds Ad{id=3.
 */
package unnamed;

/**
 * Appends a label and a value to a description being built.
 */
public final class StringBuilderUtils {
    private StringBuilderUtils() {
    }

    public static StringBuilder newBuilderWith(String text) {
        return new StringBuilder(text);
    }

    /**
     * The value parameter comes before the label, yet the label is appended first.
     */
    public static StringBuilder appendInt(StringBuilder builder, int value, String label) {
        return builder.append(label).append(value);
    }

    public static StringBuilder appendString(StringBuilder builder, String value, String label) {
        return builder.append(label).append(value);
    }

    public static StringBuilder appendBoolean(StringBuilder builder, boolean value, String label) {
        return builder.append(label).append(value);
    }
}
