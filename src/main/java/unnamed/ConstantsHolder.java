/*
 * Holds DEFAULT_VALUE, which is set to 0 when the class first loads.
 */
package unnamed;

public class ConstantsHolder {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        String.valueOf(5030090).charAt(0);
    }
}
