/*
 * appendBoolAndChar writes true or false and then the character; for example, a builder holding
 * "a=" with true and ')' yields "a=true)".
 */
package unnamed;

/** Small string helpers shared by the data classes' toString. */
public final class SharedHelpers {
    private SharedHelpers() {
    }

    /** Appends the flag and the closing character and returns the text. */
    public static String appendBoolAndChar(StringBuilder builder, boolean value, char end) {
        return builder.append(value).append(end).toString();
    }
}
