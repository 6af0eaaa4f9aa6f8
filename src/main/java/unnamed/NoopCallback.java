/*
 * Offers one shared instance of Callback that adds no members of its own.
 */
package unnamed;

public final class NoopCallback implements Callback {
    public static final NoopCallback INSTANCE = new NoopCallback();
}
