/*
 * decrypt returns its argument as is, so null stays null.
 */
package unnamed;

/** String-hiding helper: hands back the string it is given. */
public final class StringDecryptor {
    private StringDecryptor() {
    }

    public static String decrypt(String s) {
        return s;
    }
}
