/*
 * An immutable holder of two strings; both fields are final and set only by the constructor.
 */
package unnamed;

/** Two strings that go together, e.g. a size's number and its unit. */
public class StringPair {
    public final String first;
    public final String second;

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
