package unnamed;

/** The request helper that adapts the network layer's IResponse to Volley's listeners (JsonResponseAdapter). */
public class RequestHelper {
}
