/*
 * A single callback whose answer arrives typed as ConfigInfo, which AttributionData extends.
 */
package unnamed;

/**
 * Answer of an attribution request (AttributionManager.fetchAttribution).
 */
public interface AttributionListener {
    void onResult(ConfigInfo info);
}
