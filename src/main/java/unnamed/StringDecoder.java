/*
 * Both decode and decrypt return their argument unchanged, so callers get the same text back, null
 * included.
 */
package unnamed;

/** String-hiding helper: hands back the string it is given. */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(String s) {
        return s;
    }

    public static String decrypt(String s) {
        return s;
    }
}
