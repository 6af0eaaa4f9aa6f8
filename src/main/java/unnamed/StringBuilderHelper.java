/*
 * Each method appends to the given builder and returns its whole text, so anything already in sb
 * comes first. The decode calls return their argument unchanged.
 */
package unnamed;

/**
 * Builds cache keys and log texts: the two parts joined in the given builder.
 */
public final class StringBuilderHelper {
    public static String concat(StringBuilder sb, String first, String second) {
        return sb.append(first).append(second).toString();
    }

    /**
     * Only the second part goes through StringDecoder.decode.
     */
    public static String appendEncodedPair(StringBuilder sb, String first, String second) {
        return sb.append(first).append(StringDecoder.decode(second)).toString();
    }

    /**
     * Here the prefix, not the value, is passed through decode.
     */
    public static String appendLogged(String prefix, StringBuilder sb, String value) {
        return sb.append(StringDecoder.decode(prefix)).append(value).toString();
    }
}
