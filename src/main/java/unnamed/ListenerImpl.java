/*
 * Implements AttributionController.Listener2; the constructor stores neither of its arguments.
 */
package unnamed;

public class ListenerImpl implements AttributionController.Listener2 {
    public ListenerImpl(AttributionManager manager, ConfigInfo bean) {
    }
}
