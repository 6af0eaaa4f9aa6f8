/*
 * Equality compares the target by identity and the handler with equals. The flag is volatile so
 * that a change made on one thread is seen on others.
 */
package unnamed;

/**
 * Pairs a subscriber object with one of its handlers.
 */
public final class Subscription {
    public final Object target;
    public final EventHandler handler;
    public volatile boolean active;

    public Subscription(Object target, EventHandler handler) {
        this.target = target;
        this.handler = handler;
        active = true;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof Subscription) {
            Subscription that = (Subscription) other;
            return target == that.target && handler.equals(that.handler);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Identical targets share a hash, so equal subscriptions also hash equally as long as
        // equal handlers have the same signature.
        return target.hashCode() + handler.signature.hashCode();
    }
}
