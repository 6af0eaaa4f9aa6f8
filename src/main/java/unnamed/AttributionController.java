package unnamed;

/** Host-side attribution (SceneAdParams.customAttributionController). */
public interface AttributionController {

    /** Told of the host attribution's outcome. */
    interface Listener2 {
    }
}
