/*
 * Provides one shared ActivityProvider listener instance that adds no members of its own.
 */
package unnamed;

public final class DefaultListener implements ActivityProvider.ListenerInterface {
    public static final DefaultListener INSTANCE = new DefaultListener();
}
