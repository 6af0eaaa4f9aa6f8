/*
 * Callbacks for a drain loop: trigger draining, or report an inner error.
 */
package unnamed;

public interface QueueDrainSubscriber {

    void drain();

    void innerError(Throwable t);
}
