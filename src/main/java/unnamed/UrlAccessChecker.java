package unnamed;

import java.util.Objects;

public class UrlAccessChecker {

    /**
     * Defaults to false, so isAllowed returns false until some code sets this.
     */
    public static boolean enabled;

    /**
     * Returns true only when enabled is set and the stored base URL contains the decoded marker
     * string. With no stored URL, the fixed default address is checked instead. A null stored URL
     * would throw at isEmpty.
     */
    public static boolean isAllowed() {
        if (enabled) {
            String baseUrl = BaseUrlStore.getBaseUrl();
            if (!baseUrl.isEmpty()) {
                return baseUrl.contains(StringDecoder.decode(""));
            } else {
                // no stored address: check the default server address
                Objects.requireNonNull(ServerConfig.getInstance());
                Objects.requireNonNull(ServerConfig.getInstance());

                return "https://service.example/".contains(StringDecoder.decode(""));
            }
        }
        return false;
    }
}
