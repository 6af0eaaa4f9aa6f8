/*
 * decode gives back the very string passed in, null included.
 */
package unnamed;

/** String-hiding helper: hands back the string it is given. */
public final class StringCodec {
    private StringCodec() {
    }

    public static String decode(String s) {
        return s;
    }
}
