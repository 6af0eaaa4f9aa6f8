/*
 * OkHttp Authenticator shared as a singleton that never retries: returning null from authenticate
 * tells OkHttp to stop and deliver the challenge response as is.
 */
package unnamed;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

public final class NoAuthenticator implements Authenticator {
    public static final NoAuthenticator INSTANCE = new NoAuthenticator();

    @Override
    public final Request authenticate(Route route, Response response) {
        return null;
    }
}
