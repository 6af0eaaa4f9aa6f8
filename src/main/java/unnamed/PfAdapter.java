/*
 * Implements AttributionController.Listener2 without declaring members of its own; the constructor
 * ignores its manager.
 */
package unnamed;

public class PfAdapter implements AttributionController.Listener2 {
    public PfAdapter(AttributionManager manager) {
    }
}
