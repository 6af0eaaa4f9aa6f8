/*
 * Turns a string into the decimal text of its Java hashCode; a null input throws.
 */
package unnamed;

public class HashGenerator {
    public String generate(String input) {
        return String.valueOf(input.hashCode());
    }
}
