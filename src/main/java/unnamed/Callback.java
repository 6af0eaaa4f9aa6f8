package unnamed;

/** Host hook for the request header (SceneAdParams.requestHeaderHandler). */
public interface Callback {
}
