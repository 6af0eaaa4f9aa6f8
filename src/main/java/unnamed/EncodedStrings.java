/*
 * decode returns its argument unchanged, null included.
 */
package unnamed;

/** String-hiding helper: hands back the string it is given. */
public final class EncodedStrings {
    private EncodedStrings() {
    }

    public static String decode(String s) {
        return s;
    }
}
