/*
 * Abstract base that stores a fixed name given at construction.
 */
package unnamed;

public abstract class NamedBase {

    public final String name;

    public NamedBase(String name) {
        this.name = name;
    }
}
