/*
 * A single eager instance returned by getInstance; it holds no fields of its own.
 */
package unnamed;

/** The network layer's request settings (ApiJsonRequest's header fields read none of its values). */
public final class RequestConfig {
    private static final RequestConfig INSTANCE = new RequestConfig();

    public static RequestConfig getInstance() {
        return INSTANCE;
    }
}
