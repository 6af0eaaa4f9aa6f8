/*
 * Has one method, called with the AttributionData that the refresh produced.
 */
package unnamed;

/**
 * Answer of the attribution refresh that AttributionManager keeps as its pendingCallback.
 */
public interface AttributionCallback {
    void onResult(AttributionData data);
}
