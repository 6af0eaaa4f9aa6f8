package unnamed;

/** Host-side attribution (SceneAdParams.customAttributionController). */
public interface AttributionController {

    /** The host decides the attribution the SDK's server answered, then tells the listener. */
    void handleAttribution(ConfigInfo info, Listener2 listener);

    /** Told of the host attribution's outcome. */
    interface Listener2 {
    }
}
